/*
 * Sends JPush's notification-opened broadcast to the app and reads which activity the receiver
 * starts. If a faked running task exists, the receiver opens NotificationsActivity directly.
 * Otherwise it opens StartActivity with a bundle whose openNotifications is 0. That bundle then
 * passes through the countdown, or the skip, to IndexActivity, which opens NotificationsActivity.
 * Each test logs in with its own phone number against the shared local server. The last test
 * checks that the manifest registers JGCommonService for JPush's service action.
 */
package com.lorrovex.jianhuanxi.jpush;

import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.notifications.NotificationsActivity;
import com.lorrovex.jianhuanxi.act.start.StartActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import apiserver.ApiServer;

/**
 * A push notification opened (the broadcast JPush sends, delivered to the receiver the manifest registers) opens
 * the notifications when the app runs, else the app from its start, which goes on to the notifications;
 * JGCommonService is registered for JPush's service action.
 */
@RunWith(RobolectricTestRunner.class)
public class JGPushMessageReceiverTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * The broadcast carries the app's package as its category, as JPush's broadcasts do, so the
     * manifest-registered receiver matches it. Idling the main looper runs the receiver before the
     * started activity is read from the application.
     */
    private static Intent openNotification() {
        Application app = (Application) context();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单已发货")
                .putExtra("cn.jpush.android.ALERT", "您的订单已发货"));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appRunningOpensTheNotifications() throws Exception {
        AppTestSupport.login(server, "13900000501", "abc12345");
        // A task with IndexActivity on top, set on the shadow ActivityManager, is what tells the
        // receiver that the app is running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context(), IndexActivity.class);
        task.baseActivity = new ComponentName(context(), StartActivity.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        Intent next = openNotification();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void appNotRunningStartsTheAppWhichOpensTheNotifications() throws Exception {
        AppTestSupport.login(server, "13900000502", "abc12345");
        // a returning user: the privacy terms accepted and the guide pages of this version seen
        UserHelper.setIsAccept(context());
        SharePreferenceUtil.setPrefInt(context(), KeyHelper.getKey(KeyHelper.KEY_IS_CUR_VERSION),
                VersionUtil.getVersionCode(context()));
        Intent next = openNotification();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE));
        // -1 is the default, so reading 0 proves the key is present with the value 0.
        assertEquals(0, bundle.getInt("openNotifications", -1));

        // the start screen counts down to the home, handing the bundle on; the home opens the notifications
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        AppTestSupport.await("advert answered", () ->
                start.findViewById(R.id.rel_count_down).getVisibility() == View.VISIBLE);
        // Four seconds lets the countdown run out, so StartActivity moves on to the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent toIndex = shadowOf(start).getNextStartedActivity();
        assertNotNull(toIndex);
        assertEquals(IndexActivity.class.getName(), toIndex.getComponent().getClassName());
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, toIndex).setup().get();
        // IndexActivity opens the notifications during setup, on page 0, because of the bundle it
        // was given.
        Intent toNotifications = shadowOf(index).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), toNotifications.getComponent().getClassName());
        assertEquals(0, toNotifications.getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE)).getInt("curItem", -1));

        // 跳过 hands the bundle on as well
        StartActivity skipped = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        AppTestSupport.await("advert answered", () ->
                skipped.findViewById(R.id.rel_count_down).getVisibility() == View.VISIBLE);
        skipped.findViewById(R.id.rel_count_down).performClick();
        Intent skippedToIndex = shadowOf(skipped).getNextStartedActivity();
        assertEquals(0, skippedToIndex.getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE)).getInt("openNotifications", -1));
    }

    @Test
    public void commonServiceIsRegisteredForJPushsAction() {
        // The lookup is limited to the app's own package, so only its manifest entries can answer.
        ResolveInfo info = context().getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(context().getPackageName()), 0);
        assertEquals(JGCommonService.class.getName(), info.serviceInfo.name);
        assertNotNull(Robolectric.buildService(JGCommonService.class).create().get());
    }
}
