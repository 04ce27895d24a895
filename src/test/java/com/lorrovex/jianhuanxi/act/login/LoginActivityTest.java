/*
 * Drives the app's login flows under Robolectric against a local ApiServer that is started once
 * for the class and shared by every test, so each test uses phone numbers no other test touches.
 * loginScreen reaches LoginActivity the way a logged-out user does, from the index screen's "my"
 * tab. follow then opens the register or forgotten-password fragment from its link. Each test
 * types into the real views and clicks, then checks both the screen (toasts, enabled state,
 * finishing) and the server's State, read under its lock. The password change starts from
 * AppTestSupport.login instead of the login screen.
 */
package com.lorrovex.jianhuanxi.act.login;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.login.frg.ChangePwFragment;
import com.lorrovex.jianhuanxi.act.login.frg.ForgetPwFragment;
import com.lorrovex.jianhuanxi.act.login.frg.RegisterFragment;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import apiserver.State;
import cn.rongcloud.im.im.IMManager;
import cn.rongcloud.im.ui.activity.LoginActivity;
import cn.rongcloud.im.ui.activity.MainActivity;

/**
 * The login screen the app opens (the chat module's LoginActivity showing LoginFragment: login, register,
 * forgotten password) and the password change: a registered user logs in, a changed password is the one that works next.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Its State outlives each test method, which is why no phone number is reused across tests.
     */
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
     * Creates a user straight in the server's State, skipping the SMS flow; holding the State's
     * lock keeps this write from interleaving with other code that synchronizes on the same
     * object.
     */
    private static State.User register(String phone, String password) {
        synchronized (server.state()) {
            return server.state().register(phone, password);
        }
    }

    /**
     * Answers from the server's stored password, so it shows what the server accepted rather than
     * what the app believes. userByPhone can return null (the register test relies on that), and
     * this would then throw.
     */
    private static boolean passwordIs(String phone, String password) {
        synchronized (server.state()) {
            return server.state().userByPhone(phone).passwordIs(password);
        }
    }

    /** The login screen as the app opens it: logged out, the "my" tab's 在线客服. */
    private static LoginActivity loginScreen() {
        // The session is cleared first, so the chat entry leads to the login screen and not to the
        // chat.
        AppTestSupport.loggedOut();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(myTab(index).getView(), R.id.txv_chat);
        // The click only records the intent; the login activity is built from that same intent, so
        // it gets whatever extras the index screen set.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Opens the fragment that the login screen's link leads to. */
    private static View follow(LoginActivity login, int link, Class<? extends Fragment> target) {
        click(login.findViewById(R.id.scroll_view_login), link);
        // Fragments are tagged with their class name, so a link that opened nothing fails here.
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(target.getName());
        assertNotNull(fragment);
        return fragment.getView();
    }

    @Test
    public void registerThenResetThePasswordThenLoginOpensTheChat() {
        LoginActivity login = loginScreen();
        View register = follow(login, R.id.txv_login_register, RegisterFragment.class);
        type(register, R.id.edt_register_phone, "13800060001");
        click(register, R.id.txv_register_get_verification);
        TextView getCode = register.findViewById(R.id.txv_register_get_verification);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(getCode.isEnabled());
        assertEquals("60秒后可再次获取", getCode.getText().toString());
        // Advancing the main looper's clock by two seconds must step the label from 60 to 58, one
        // per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("58秒后可再次获取", getCode.getText().toString());

        // The code is the one the server recorded as sent to this phone.
        type(register, R.id.edt_register_code, server.lastSmsCode("13800060001"));
        type(register, R.id.edt_register_password, "abc12345");
        type(register, R.id.edt_register_password_again, "abc12345");
        click(register, R.id.btn_register);
        assertTrue(passwordIs("13800060001", "abc12345"));
        // the screen says so and the login form is back
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertNull(login.getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getName()));

        // forgotten password: a new one with an SMS code
        View forget = follow(login, R.id.txv_forget_password, ForgetPwFragment.class);
        type(forget, R.id.edt_register_phone, "13800060001");
        click(forget, R.id.txv_register_get_verification);
        assertFalse(forget.findViewById(R.id.txv_register_get_verification).isEnabled());
        type(forget, R.id.edt_register_verification, server.lastSmsCode("13800060001"));
        type(forget, R.id.edt_enter_password, "new12345");
        type(forget, R.id.edt_enter_password_again, "new12345");
        click(forget, R.id.btn_complete);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(passwordIs("13800060001", "new12345"));
        assertNull(login.getSupportFragmentManager().findFragmentByTag(ForgetPwFragment.class.getName()));

        // login with the new password keeps what the user centre and the chat need; the conversations open
        View root = login.findViewById(R.id.scroll_view_login);
        type(root, R.id.edt_login_account, "13800060001");
        type(root, R.id.edt_login_password, "new12345");
        click(root, R.id.btn_login);
        // Nothing is checked right after the click; await holds the test until the activity
        // finishes.
        await("logged in", login::isFinishing);
        long id;
        synchronized (server.state()) {
            id = server.state().userByPhone("13800060001").id;
        }
        // The app's stored id and phone, and the chat module's current id (the same id as a
        // decimal string), must all match the server's record.
        assertEquals(Long.valueOf(id), UserHelper.getUserId(context()));
        assertEquals("13800060001", UserHelper.getUserPhone(context()));
        assertEquals(String.valueOf(id), IMManager.getInstance().getCurrentId(context()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesEmptyCodeMismatchWrongCodeAndAKnownPhone() {
        register("13800060002", "abc12345");
        View register = follow(loginScreen(), R.id.txv_login_register, RegisterFragment.class);
        TextView getCode = register.findViewById(R.id.txv_register_get_verification);
        // the phone is registered: the server sends nothing and the count-down ends at once
        type(register, R.id.edt_register_phone, "13800060002");
        click(register, R.id.txv_register_get_verification);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
        // Null shows the server recorded no code for an already registered phone.
        assertNull(server.lastSmsCode("13800060002"));

        type(register, R.id.edt_register_phone, "13800060003");
        type(register, R.id.edt_register_password, "abc12345");
        // The repeat differs only in its last character, and the mismatch is reported before the
        // empty-code check that follows.
        type(register, R.id.edt_register_password_again, "abc12346");
        click(register, R.id.btn_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_register_password_again, "abc12345");
        click(register, R.id.btn_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(register, R.id.txv_register_get_verification);
        String code = server.lastSmsCode("13800060003");
        // Picks a code that is sure to differ from the one sent: if the server sent 000000 the
        // test types 111111, otherwise 000000.
        type(register, R.id.edt_register_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register);
        synchronized (server.state()) {
            assertNull(server.state().userByPhone("13800060003"));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsNoToken() {
        register("13800060005", "abc12345");
        LoginActivity login = loginScreen();
        View root = login.findViewById(R.id.scroll_view_login);
        // A seven-digit account fails the app's phone check; the toast is asserted at once, with
        // no await.
        type(root, R.id.edt_login_account, "1380006");
        type(root, R.id.edt_login_password, "abc12345");
        click(root, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(root, R.id.edt_login_account, "13800060005");
        type(root, R.id.edt_login_password, "wrong-pw");
        click(root, R.id.btn_login);
        // The server's refusal text becomes the toast, so the test waits for that text.
        await("refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserHelper.isTokenNull(context()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneThatWorks() throws Exception {
        // The check just below relies on this leaving a user with this phone and password on the
        // server.
        AppTestSupport.login(server, "13800060007", "abc12345");
        ChangePwFragment fragment = open(ChangePwFragment.class, null);
        View change = fragment.getView();
        type(change, R.id.edt_enter_old_password, "not-mine");
        type(change, R.id.edt_enter_password, "new12345");
        type(change, R.id.edt_enter_password_again, "new12345");
        click(change, R.id.btn_complete);
        // A wrong old password leaves the stored password as it was and the screen open.
        assertTrue(passwordIs("13800060007", "abc12345"));
        assertFalse(fragment.requireActivity().isFinishing());

        // Only the old password is retyped; the two new-password fields still hold what was typed
        // above.
        type(change, R.id.edt_enter_old_password, "abc12345");
        click(change, R.id.btn_complete);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(passwordIs("13800060007", "new12345"));
        assertTrue(fragment.requireActivity().isFinishing());
    }
}
