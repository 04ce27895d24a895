/* Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver), not served here. There is no push service:
 * the receiver turns a "notification opened" broadcast (action cn.jpush.android.intent.NOTIFICATION_OPENED, with
 * the title / content / extras extras JPush uses) into onNotifyMessageOpened, the callback the app overrides. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * @Description 推送消息接收
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
            message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
            onNotifyMessageOpened(context, message);
        }
    }

    /**
     * 用户点击了通知
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
