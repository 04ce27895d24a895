/*
 * Handles a tap on a JPush notification by opening one of two activities, chosen by whether
 * SystemHelper.isRun returns true for the given context. When it does, the notifications screen
 * opens directly; otherwise the start screen opens with an extra bundle carrying an
 * openNotifications entry.
 */
package com.lorrovex.jianhuanxi.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.lorrovex.jianhuanxi.act.notifications.NotificationsActivity;
import com.lorrovex.jianhuanxi.act.start.StartActivity;
import com.lorrovex.jianhuanxi.helper.SystemHelper;

public class JGPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        if (SystemHelper.isRun(context)) {
            Intent intent = new Intent(context, NotificationsActivity.class);
            // A broadcast receiver's context is not an activity, so starting an activity from it
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("openNotifications", 0);
            // The bundle is stored under whatever key KeyHelper.getKey(0) returns, so the
            // receiving side must look it up with that same call.
            intent.putExtra(KeyHelper.getKey(0), bundle);
            context.startActivity(intent);
        }

    }
}
