/*
 * Runs an APK download in the background and reports how it ended to whichever activity is in
 * front. onStartCommand reads the URL from the intent and hands it to ShawBeUpdateAPk with
 * MyUpdateApkCallback. That callback draws the progress notification, starts installation when the
 * download is done, and turns failures into readable messages. Results go out as local broadcasts
 * whose action is the current activity's class name. A local receiver keyed to this service's
 * class name lets that side ask for a retry with the stored URL, and on O and later the service
 * stays in the foreground while alive.
 */
package com.example.administrator.shawbeframe.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.manager.AppManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

public class ApkUpdateService extends Service {
    private NFDownloadApk notification;
    private LocalBroadcastManager localBroadcastManager;

    //广播类型键
    public final static String SHAW_BE_APK_SERVICE_TYPE="bd_apk_service_type";
    public static final int DOWNLOAD_FINISH=6001;//app下载完毕
    public static final int DOWNLOAD_ERROR=6002;//下载异常
    public static final int DOWNLOAD_AGAIN=6003;//重新下载

    private ApkUpdateServiceReceiver receiver;
    /**
     * Kept from the last start command so that a DOWNLOAD_AGAIN broadcast can restart the same
     * download.
     */
    private String downloadUrl;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBroadcast();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知,将service设置为前台服务
            NotificationChannel channel = null;
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            channel = manager.getNotificationChannel("download_apk");
            if (channel == null) {
                channel = new NotificationChannel("download_apk", "软件更新", NotificationManager.IMPORTANCE_HIGH);
            }
            manager.createNotificationChannel(channel);
            //构建通知
            Notification notification = new Notification.Builder(ApkUpdateService.this, "download_apk").build();
            // This empty notification only holds foreground status under id 111, apart from the
            // progress notification that NFDownloadApk posts with id 0.
            startForeground(111, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service itself, because the default
        // onStartCommand result is sticky; in that case no download is started.
        if (null != intent) {
            downloadUrl = intent.getStringExtra("downloadUrl");
            ShawBeUpdateAPk.apkUpdateDownload(downloadUrl, ShawBeApkUtil.getInstallApkPath(this), MyUpdateApkCallback);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        if(null!=receiver&&null!=localBroadcastManager){
            localBroadcastManager.unregisterReceiver(receiver);
            localBroadcastManager=null;
        }
    }


    private UpdateApkCallback MyUpdateApkCallback = new UpdateApkCallback() {
        @Override
        public void onStart() {
            if (null == notification) {
                notification = new NFDownloadApk(getApplicationContext(), 0);
            }
        }

        @Override
        public void onPercent(int percent, long fileLength, long contentLength) {
            // The argument order differs from onPercent: contentLength (the total) goes in as the
            // size, and fileLength (bytes received so far) as the downloaded amount.
            notification.showNotification("apk更新", percent, contentLength, fileLength);
        }

        @Override
        public void onDownloadComplete(String path) {
            // The activity is told first, then installation of the saved file is started.
            sendBroadcast(DOWNLOAD_FINISH,null);
            ShawBeApkUtil.installAPK(getApplicationContext(), path);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void onError(IOException ioException, int code) {
            if (null != notification) {
                notification.removeDownloadNotification();
            }
            // A null exception means the server answered with a non-OK status, which is passed in
            // code; for example, a 404 gives "下载异常,错误编码:404". Any other IOException type keeps the
            // generic text.
            String errorInfo = "下载异常";
            if (null != ioException) {
                if (ioException instanceof MalformedURLException) {
                    errorInfo = "请求链接错误";
                } else if (ioException instanceof SSLException) {
                    errorInfo = "https请求错误,请检查当前网络是否可用网络";
                } else if (ioException instanceof SocketTimeoutException) {
                    errorInfo = "请求超时,请稍后重试";
                } else if (ioException instanceof SocketException) {
                    errorInfo = "网络连接异常,请检查网络后重试";
                }
            } else {
                errorInfo = "下载异常" + ",错误编码:" + code;
            }
            sendBroadcast(DOWNLOAD_ERROR,errorInfo);
        }

        @Override
        public void onStop() {
            if(null!=notification){
                notification.removeDownloadNotification();
            }
        }
    };

    /**
     * 发送广播
     */
    private void sendBroadcast(int type,String errorInfo) {
        // Only the activity on top of the AppManager stack is addressed, and if there is none the
        // result is dropped; only a receiver registered under that activity's class name gets it.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (null != activity) {
            String keyName = activity.getClass().getName();
            Intent intent = new Intent();
            intent.putExtra(SHAW_BE_APK_SERVICE_TYPE, type);
            intent.putExtra("errorInfo", errorInfo);
            intent.setAction(keyName);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

   //重新下载广播接收器
    private class ApkUpdateServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
                if(null!=intent){
                    // Only DOWNLOAD_AGAIN triggers work: it starts a fresh download with the last
                    // URL, written to the same install path.
                    int actionType=intent.getIntExtra(SHAW_BE_APK_SERVICE_TYPE, -1);
                    if(-1!=actionType){
                        if(actionType==DOWNLOAD_AGAIN){
                            ShawBeUpdateAPk.apkUpdateDownload(downloadUrl, ShawBeApkUtil.getInstallApkPath(context), MyUpdateApkCallback);
                        }
                    }
                }
        }
    }

    /**
     * 初始化广播监听事件
     */
    protected void initBroadcast(){
        localBroadcastManager= LocalBroadcastManager.getInstance(this);
        receiver=new ApkUpdateServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // A sender asks for a retry by broadcasting with this service's class name as the action
        // and DOWNLOAD_AGAIN under SHAW_BE_APK_SERVICE_TYPE.
        intentFilter.addAction(getClass().getName());
        intentFilter.setPriority(Integer.MAX_VALUE);
        localBroadcastManager.registerReceiver(receiver,intentFilter);
    }
}
