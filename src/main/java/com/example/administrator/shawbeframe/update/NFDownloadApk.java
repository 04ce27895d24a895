/*
 * Builds and updates a custom progress notification for an APK download. The constructor sets up a
 * RemoteViews layout and a builder once. On O and later it first makes sure a silent channel with
 * no vibration exists, named after the package; before O it sets maximum priority with no sound.
 * Each showNotification call rewrites the texts and the bar in that layout and posts again under
 * the same id, replacing the earlier one. removeDownloadNotification then takes it away.
 */
package com.example.administrator.shawbeframe.update;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.administrator.shawbeframe.R;

import java.text.DecimalFormat;

/**
 * 下载apk通知栏
 */
public class NFDownloadApk {
    private int notificationID;   //通知id
    private Context mContext;

    private NotificationManager nm;
    private NotificationCompat.Builder builder;
    private String channelId = null;

    private RemoteViews contentView;

    public NFDownloadApk(Context context, int notificationID) {
        mContext = context;
        // The channel id is the package name, so every instance in the app shares one channel.
        channelId = context.getPackageName();
        this.notificationID = notificationID;
        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_apk_progress_view);
        contentView.setImageViewResource(R.id.imv_large_icon, R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = createNotification_26(context);
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setVibrate(new long[]{0});
            builder.setSound(null);
        }
        builder.setContent(contentView);
        //设置Notification的ContentView
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(false);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationCompat.Builder createNotification_26(Context context) {
        NotificationChannel channel = nm.getNotificationChannel(channelId);
        if (null == channel) {
            channel = new NotificationChannel(channelId, "下载进度通知", NotificationManager.IMPORTANCE_HIGH);
        }
        channel.setDescription("下载进度通知栏渠道");
        channel.enableLights(false);
        channel.setLightColor(Color.RED);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setSound(null, null);
        nm.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        return builder;
    }

    /**
     * 显示并更新进度状态
     */
    public void showNotification(String title, int progress, long apkSize, long speed) {
        contentView.setTextViewText(R.id.txv_title, title);
        contentView.setTextViewText(R.id.txv_apk_size,mContext.getString(R.string.shaw_be_apk_size,getSize(apkSize)));
        contentView.setTextViewText(R.id.txv_speed, mContext.getString(R.string.shaw_be_have_download_size,getSize(speed)));
        // The bar's maximum is 100, so progress is a percentage, and false makes the bar
        // determinate.
        contentView.setProgressBar(R.id.press_bar_download_press, 100, progress, false);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        Intent intent = new Intent();
        // The intent has no action or extras; the request code is the notification id, and
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent across updates.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        nm.notify(notificationID, notification);
    }

    //删除通知栏
    public void removeDownloadNotification() {
        // On O and later the whole channel is deleted, which also removes any notification posted
        // on it; before O only this id is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.deleteNotificationChannel(channelId);
        } else {
            nm.cancel(notificationID);
        }
    }


    /**
     * Picks the unit from the size's range and formats with two decimals. For example, 1536 is at
     * least 1024 but under 1048576, so 1536/1024.0 = 1.5 gives "1.50KB", while 500 gives
     * "500.00B".
     */
    private String getSize(long size) {
        String string = "";
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (size == 0) {
            string = "0B";
        } else if (size < 1024) {
            string = decimalFormat.format(size) + "B";
        } else if (size < 1048576) {
            string = decimalFormat.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            string = decimalFormat.format(size / 1048576.0) + "MB";
        } else {
            string = decimalFormat.format(size / 1073741824.0) + "GB";
        }
        return string;
    }
}
