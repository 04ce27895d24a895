/*
 * Checks NotificationsActivity against an in-process ApiServer. Each tab is a
 * NotificationsFragment whose "type" argument picks system or personal notices. Opening a notice
 * marks it read, and the title's right button marks all of them read. An empty tab and a request
 * without login each show a message. Server records are read under the state's monitor.
 */
package com.lorrovex.jianhuanxi.act.notifications;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.notifications.frg.NotificationsFragment;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

/**
 * The notification centre: each tab lists its type of notifications, one opened is marked read, "全部已读" marks
 * them all; an empty tab and a failed request say so.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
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
     * login hands back the id as a long, while the state looks users up by int.
     */
    private static List<State.Notification> notifications(long id) {
        synchronized (server.state()) {
            return server.state().notifications((int) id);
        }
    }

    /** The list of the tab whose notifications are of that type (1 system, 2 personal). */
    private static RecyclerView list(NotificationsActivity activity, int type) {
        // Fails the test when no attached tab has that type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationsFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void notificationsAreListedAndMarkedReadOneOrAll() throws Exception {
        // A new user already has system notices; the test adds a single personal notice of type 2.
        long id = AppTestSupport.login(server, "13800100001", "abc12345");
        synchronized (server.state()) {
            server.state().addNotification((int) id, 2, "订单已发货", "您的订单已发货", null, 0);
        }
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        settle();
        RecyclerView system = list(activity, 1);
        // The system tab has two rows, with the agreement update first and its unread dot showing.
        assertEquals(2, system.getChildCount());
        View newest = system.getChildAt(0);
        assertTrue(texts(newest), texts(newest).startsWith("[用户协议更新]"));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.v_is_read).getVisibility());

        // Clicking starts UrlActivity with a url ending in /pages/agreement in "keyBundle". On the
        // server it marks that notice, index 1 of the list, as read and leaves index 0 unread, and
        // it hides the row's dot.
        newest.performClick();
        settle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("keyBundle").getString("url").endsWith("/pages/agreement"));
        assertTrue(notifications(id).get(1).isRead);
        assertFalse(notifications(id).get(0).isRead);
        assertEquals(View.GONE, system.getChildAt(0).findViewById(R.id.v_is_read).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        assertTrue(texts(list(activity, 2)).startsWith("[订单已发货]"));

        // The right title button marks every notice read on the server and hides the dots on both
        // tabs.
        click(activity.findViewById(android.R.id.content), R.id.txv_right);
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
        for (State.Notification n : notifications(id)) {
            assertTrue(n.title, n.isRead);
        }
        assertEquals(View.GONE, system.getChildAt(1).findViewById(R.id.v_is_read).getVisibility());
        assertEquals(View.GONE, list(activity, 2).getChildAt(0).findViewById(R.id.v_is_read).getVisibility());
    }

    @Test
    public void emptyTabAndMissingLoginAreShown() throws Exception {
        // A fresh user's personal tab shows the empty-list text.
        AppTestSupport.login(server, "13800100002", "abc12345");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        assertEquals("[亲~暂时没有消息呦~]", texts(list(activity, 2)));

        // Without a login the list shows the load-failure text and mark-all answers with a login
        // toast.
        AppTestSupport.loggedOut();
        activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        settle();
        assertEquals("[加载失败]", texts(list(activity, 1)));
        click(activity.findViewById(android.R.id.content), R.id.txv_right);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
