/*
 * Downloads one file over HTTP GET on a worker thread and reports to an UpdateApkCallback through
 * a WeakHandler. start resets the byte count, posts the start event and launches
 * DownloadFileThread, which streams the response body into apkPath while adding to count. The
 * thread and the handler share count, fileLength and state. The first IS_DOWNLOADING message makes
 * the handler report a percentage and post itself again each second until a completion, error or
 * cancel message clears its queue. The worker ends by sending the final state, unless an error
 * message was already sent.
 */
package com.example.administrator.shawbeframe.update;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.shawbeframe.util.WeakHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApkManager {
    /*
     * 开始下载
     * */
    public static final int iS_START = 0;
    /*
     * 正在下载
     * */
    public static final int IS_DOWNLOADING = 1;
    /*
     * 下载完毕
     * */
    public static final int IS_COMPLETE = 2;
    /*
     * 下载错误
     * */
    public static final int IS_ERROR = 3;
    /*
     * 关闭
     * */
    public static final int IS_CANCEL = 4;

    private DownloadFileThread downloadFileThread;
    /**
     * Bytes written so far; the worker thread adds to it and the handler reads it for progress.
     */
    private int count = 0;
    /**
     * Total length from the response's Content-Length; stays -1 until a 200 response arrives.
     */
    private int fileLength = -1;
    private UpdateApkCallback updateApkCallback;
    /*
     * 需要写入的文件路径
     * */
    private String apkPath;
    /*
     * 需要下载的网址
     * */
    private String downUrl;

    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case iS_START://开始下载
                    if (null != updateApkCallback) {
                        updateApkCallback.onStart();
                    }
                    break;
                case IS_DOWNLOADING://正在下载
                    if (null != updateApkCallback) {
                        // Bytes so far divided by the total, for example 512 of 2048 bytes gives
                        // 0.25 * 100 = 25.
                        int percent = (int) ((count / ((float) fileLength) * 100));
                        updateApkCallback.onPercent(percent, count, fileLength);
                    }
                    // The hasMessages check keeps only one pending tick, so the worker's extra
                    // IS_DOWNLOADING posts don't start parallel one-second loops.
                    if (!handler.hasMessages(IS_DOWNLOADING)) {
                        handler.sendEmptyMessageDelayed(IS_DOWNLOADING, 1*1000);
                    }
                    break;
                case IS_COMPLETE://下载完毕
                    if (null != updateApkCallback) {
                        updateApkCallback.onDownloadComplete(apkPath);
                    }
                    // Clearing the queue stops the one-second progress loop; the error and cancel
                    // cases do the same.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case IS_ERROR://下载错误
                    if (null != updateApkCallback) {
                        IOException ioException = null;
                        if (null != msg.obj) {
                            ioException = (IOException) msg.obj;
                        }
                        // arg1 holds the HTTP status when the server answered non-OK, and msg.obj
                        // is null then; for a thrown exception, arg1 stays 0.
                        updateApkCallback.onError(ioException, msg.arg1);
                    }
                    handler.removeCallbacksAndMessages(null);
                    break;
                case IS_CANCEL://关闭管理器
                    if (null != updateApkCallback) {
                        updateApkCallback.cancel();
                    }
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
            return true;
        }
    });

    private int state;

    public UpdateApkManager(String downUrl, String apkPath, UpdateApkCallback updateApkCallback) {
        this.downUrl = downUrl;
        this.apkPath = apkPath;
        this.updateApkCallback = updateApkCallback;
    }

    public void cancel() {
        // Setting state makes the read loop stop at its next check, because the loop only goes on
        // while state is IS_DOWNLOADING.
        state = IS_CANCEL;
        handler.sendEmptyMessage(IS_CANCEL);
    }

    public void start() {
        state = iS_START;
        count = 0;
        handler.sendEmptyMessage(iS_START);
        downloadFileThread = new DownloadFileThread();
        downloadFileThread.start();
    }


    private class DownloadFileThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(downUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Content-type", "application/json; charset=UTF-8");
                conn.setConnectTimeout(10*1000);
                conn.setReadTimeout(30*1000);
                conn.setRequestMethod("GET");
                conn.connect();
                // A non-200 answer is reported with its status code, and no body is read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {//响应异常
                    state = IS_ERROR;
                    Message message = Message.obtain();
                    message.what = IS_ERROR;
                    message.arg1 = conn.getResponseCode();
                    handler.sendMessage(message);
                } else {
                    state = IS_DOWNLOADING;//开始下载
                    fileLength = conn.getContentLength();
                    //创建写文件路径,并删除旧文件..
                    File outFile = new File(apkPath);
                    // Any earlier file at the path is deleted, and an empty one is created before
                    // writing.
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    outFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                    //读取下载中的文件
                    InputStream is = conn.getInputStream();
                    byte[] buffer = new byte[1024];
                    //发空状态,回调进度0
                    handler.sendEmptyMessage(IS_DOWNLOADING);
                    //开始读取数据并回写数据
                    while (true) {
                        int line = is.read(buffer);
                        if (line != -1) {
                            count += line;
                            fileOutputStream.write(buffer, 0, line);
                        } else {//下载完成,回调百分百
                            // At end of stream one more progress post lets the handler report the
                            // final count, and the state change then ends the loop.
                            handler.sendEmptyMessage(IS_DOWNLOADING);
                            state = IS_COMPLETE;//下载完毕
                        }
                        if (state != IS_DOWNLOADING) {
                            break;
                        }
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    is.close();
                }
            } catch (IOException e) {
                state = IS_ERROR;
                Message message = Message.obtain();
                message.what = IS_ERROR;
                // The exception rides along so that onError can choose a message by its type.
                message.obj = e;
                handler.sendMessage(message);
            } finally {
                if (null != conn) {
                    conn.disconnect();
                }
                // Error paths have already posted IS_ERROR, so after a normal finish this posts
                // IS_COMPLETE, and after cancel() it posts IS_CANCEL.
                if (state != IS_DOWNLOADING && state != IS_ERROR) {
                    handler.sendEmptyMessage(state);
                }
            }
        }
    }
}
