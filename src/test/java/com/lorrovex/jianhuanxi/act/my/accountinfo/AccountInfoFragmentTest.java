/*
 * Checks the account info screen and the nickname edit against the local ApiServer. Both fragments
 * are hosted in OtherActivity, which is told which fragment to show through the keyFragmentName
 * extra. The first test also logs the chat module in as the user so the saved name can be checked
 * in its user table; it then pauses and resumes the info screen to see the new name. The second
 * test checks that a blank name and an overlong one leave the server's nickname untouched.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;
import apiserver.State;
import cn.rongcloud.im.db.DbManager;
import cn.rongcloud.im.db.model.UserInfo;
import cn.rongcloud.im.im.IMManager;

/**
 * The account info screen shows the server's profile; EditNameFragment saves a new name through
 * UserInfoViewModel on the server and in the chat module's user table, and refuses what the code or server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoFragmentTest {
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
     * State.user takes an int, so the long id from login is narrowed; the read holds the State's
     * lock.
     */
    private static State.User user(long id) {
        synchronized (server.state()) {
            return server.state().user((int) id);
        }
    }

    /** The edit-name screen that the account info's name opens. */
    private static OtherActivity editName(OtherActivity accountInfo) {
        // Clicking the name only records the next intent; its target is asserted before the edit
        // activity is built from it.
        click(accountInfo.findViewById(R.id.fl_content), R.id.txv_name);
        Intent next = shadowOf(accountInfo).getNextStartedActivity();
        assertEquals(EditNameFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity edit = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        return edit;
    }

    @Test
    public void profileIsShownAndANewNameIsSavedOnTheServerAndInTheChatUserTable() throws Exception {
        long id = AppTestSupport.login(server, "13800080001", "abc12345");
        // Done before the edit, so the chat module is logged in as this user when the name is
        // saved.
        IMManager.getInstance().login(context(), String.valueOf(id), user(id).imToken);
        Intent intent = new Intent(context(), OtherActivity.class)
                .putExtra("keyFragmentName", AccountInfoFragment.class.getName());
        ActivityController<OtherActivity> controller = Robolectric.buildActivity(OtherActivity.class, intent).setup();
        settle();
        View info = controller.get().findViewById(R.id.fl_content);
        String shown = texts(info);
        // For this phone the expected default nickname is 用户0001; it is followed by the phone, the
        // invite code and the label 消费者.
        assertTrue(shown, shown.contains("[用户0001][13800080001][" + user(id).inviteCode + "][消费者]"));

        OtherActivity edit = editName(controller.get());
        type(edit.findViewById(R.id.fl_content), R.id.edt_name, "欢 喜");
        click(edit.findViewById(R.id.fl_content), R.id.txv_confirm);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("欢 喜", user(id).nickname);
        UserInfo chatUser = DbManager.getInstance(context()).getUserDao().getUserByIdSync(String.valueOf(id));
        assertEquals("欢 喜", chatUser.getName());
        // Besides the name, the chat table keeps a spelling of it without the space.
        assertEquals("huanxi", chatUser.getNameSpelling());

        // After pausing and resuming, the info screen must show the new name.
        controller.pause().resume();
        settle();
        assertTrue(texts(info).contains("[欢 喜]"));
    }

    @Test
    public void emptyNameAndANameTheServerRefusesAreNotSaved() throws Exception {
        long id = AppTestSupport.login(server, "13800080002", "abc12345");
        Intent intent = new Intent(context(), OtherActivity.class)
                .putExtra("keyFragmentName", AccountInfoFragment.class.getName());
        OtherActivity edit = editName(Robolectric.buildActivity(OtherActivity.class, intent).setup().get());
        View root = edit.findViewById(R.id.fl_content);

        // Two spaces count as an empty name.
        type(root, R.id.edt_name, "  ");
        click(root, R.id.txv_confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // This name is 21 characters long; it gets the failure toast and the nickname stays the
        // default 用户0002.
        type(root, R.id.edt_name, "一二三四五六七八九十一二三四五六七八九十一");
        click(root, R.id.txv_confirm);
        assertEquals("昵称更改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("用户0002", user(id).nickname);
    }
}
