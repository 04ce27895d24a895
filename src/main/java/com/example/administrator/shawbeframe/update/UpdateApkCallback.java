/*
 * Events that an UpdateApkManager reports from its handler during a download; onPercent receives
 * the bytes so far, then the total length.
 */
package com.example.administrator.shawbeframe.update;

import java.io.IOException;

public interface UpdateApkCallback {
    //开始下载
    void onStart();
    //下载进度条
    void onPercent(int persent,long fileLength,long contentLength);
    //下载完成
    void onDownloadComplete(String path);
    /*
    * 取消
    * */
    void cancel();
    //下载异常
    void onError(IOException e,int code);
    /*
    *保存完毕
    * */
    void onStop();
}
