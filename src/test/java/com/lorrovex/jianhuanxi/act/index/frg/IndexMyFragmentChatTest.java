/*
 * Drives the chat entry and logout on the "my" tab of IndexActivity. Each test first logs into the
 * shop server, which gives a shop token. The first test goes through the chat's own LoginActivity
 * and then checks that the chat id and token are cached from the server's user record. The second
 * test logs the chat in directly. Unread counts pushed through RongIM show or hide the tab's badge
 * and the conversations' count text. Logging out clears the chat login, the chat's user database,
 * the badge and the shop token, after which the entry again opens the chat login.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.await;
import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.myTab;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;
import cn.rongcloud.im.db.DbManager;
import cn.rongcloud.im.im.IMManager;
import cn.rongcloud.im.ui.activity.LoginActivity;
import cn.rongcloud.im.ui.activity.MainActivity;
import io.rong.imkit.RongIM;

/**
 * The chat entry of the "my" tab: SplashViewModel's auto-login result picks the chat's MainActivity or its
 * LoginActivity; the unread count reaches the badge; logging out (UserHelper.logout) logs the chat out too.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexMyFragmentChatTest {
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
     * Returns the next activity the given one started, or an empty Intent when the queue is empty.
     * It is also called just to drain earlier starts so that a later read sees only the newest
     * one.
     */
    private static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }

    @Test
    public void chatEntryLogsIntoChatThenOpensConversations() throws Exception {
        // The returned id is the shop user's id, which the chat later reports as its current id in
        // string form.
        long userId = AppTestSupport.login(server, "13900000101", "abc12345");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View my = myTab(index).getView();

        // a shop token but no chat login yet: the chat's login screen
        click(my, R.id.txv_chat);
        // The app has a shop token but no chat login, so the entry must start the chat's
        // LoginActivity.
        Intent toLogin = nextStarted(index);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The login screen is built from the intent the entry started, so it receives whatever
        // extras the entry attached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_login_account, "13900000101");
        type(root, R.id.edt_login_password, "abc12345");
        click(root, R.id.btn_login);
        // The chat login answers asynchronously. The login screen finishing marks that the answer
        // has arrived and been handled.
        await("chat login answered", () -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(String.valueOf(userId), IMManager.getInstance().getCurrentId(context()));
        // The cached chat token must equal the one the server keeps for this user. It is read
        // under the state lock.
        synchronized (server.state()) {
            assertEquals(server.state().user((int) userId).imToken, context()
                    .getSharedPreferences("im_user_cache", 0).getString("im_token", null));
        }

        // logged into the chat: the entry goes straight to the conversations
        click(my, R.id.txv_chat);
        Intent toMain = nextStarted(index);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Building MainActivity creates its unread-count view, which the notification below
        // updates.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        // the unread count shows on the badge and in the conversations
        RongIM.getInstance().notifyUnreadCountChanged(3);
        // A count of 3 shows the badge on the "my" tab and the text "未读消息 3 条" in the
        // conversations. A count of 0 hides the badge again.
        assertEquals(View.VISIBLE, my.findViewById(R.id.v_is_read).getVisibility());
        assertEquals("未读消息 3 条", ((TextView) main.findViewById(R.id.txv_chat_unread_count)).getText().toString());
        RongIM.getInstance().notifyUnreadCountChanged(0);
        assertEquals(View.GONE, my.findViewById(R.id.v_is_read).getVisibility());
    }

    @Test
    public void logoutEndsTheChatAndTheEntryAsksForLoginAgain() throws Exception {
        AppTestSupport.login(server, "13900000102", "abc12345");
        long userId;
        synchronized (server.state()) {
            // The user id is looked up by phone under the state lock. This test does not use
            // login's return value.
            userId = server.state().userByPhone("13900000102").id;
        }
        // Logs the chat in directly with a literal token, so this test starts already logged in
        // without the login screen.
        IMManager.getInstance().login(context(), String.valueOf(userId), "im-token");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View my = myTab(index).getView();
        // The badge is made visible first, so that its hiding on logout can be observed.
        RongIM.getInstance().notifyUnreadCountChanged(5);
        assertEquals(View.VISIBLE, my.findViewById(R.id.v_is_read).getVisibility());

        // One logout click must show its toast and clear the chat's current id, the chat's user
        // DAO, the badge and the shop token.
        click(my, R.id.txv_logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNull(IMManager.getInstance().getCurrentId(context()));
        assertNull(DbManager.getInstance(context()).getUserDao());
        assertEquals(View.GONE, my.findViewById(R.id.v_is_read).getVisibility());
        assertTrue(UserHelper.isTokenNull(context()));

        // no token: the entry opens the chat's login screen without asking the chat module
        nextStarted(index);
        // Without a shop token the entry goes straight to the chat login screen. The drained queue
        // ensures this intent comes from this click.
        click(my, R.id.txv_chat);
        assertEquals(LoginActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }
}
