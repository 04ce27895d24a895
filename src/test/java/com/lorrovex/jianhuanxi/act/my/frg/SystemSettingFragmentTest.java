/*
 * Runs the system settings screen against a local API server, with one logged-in user throughout.
 * It writes a file into the app's cache directory and checks the size label before and after
 * clearing. It then follows the feedback entry into the hosted complaint form and checks the
 * server's feedback list after an empty submit and after a real one.
 */
package com.lorrovex.jianhuanxi.act.my.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;
import apiserver.State;

/**
 * The system settings: clearing the cache, and the feedback it opens, which refuses an empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingFragmentTest {
    /**
     * Shared by every test in the class: started once before them and stopped once after them.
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

    @Test
    public void cacheIsClearedAndFeedbackIsSentButNotEmpty() throws Exception {
        // The returned user id is checked at the end against the user id stored with the feedback.
        long id = AppTestSupport.login(server, "13800110001", "abc12345");
        File cached = new File(context().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 = 3072 bytes, which the screen must show as 3.00KB, so the cache directory
            // is expected to hold nothing else that counts towards the size.
            out.write(new byte[3 * 1024]);
        }
        SystemSettingFragment settings = AppTestSupport.open(SystemSettingFragment.class, null);
        View root = settings.getView();
        TextView size = root.findViewById(R.id.txv_clear_cache_num);
        assertEquals("3.00KB", size.getText().toString());
        click(root, R.id.ll_clear_cache);
        // Polled with await rather than asserted at once, because the label may change after the
        // click returns; the cleared size is written as 0K, not 0.00KB.
        await("cache cleared", () -> "0K".equals(size.getText().toString()));
        assertFalse(cached.exists());

        click(root, R.id.ll_feedback);
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read only once.
        Intent next = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(ComplaintsFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        // OtherActivity shows the fragment named by the keyFragmentName extra, so building it from
        // the same intent opens the complaint form.
        OtherActivity feedback = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        View form = feedback.findViewById(R.id.fl_content);
        click(form, R.id.btn_submit_complaint);
        // An empty submit shows the hint text and nothing else; the server-side check below
        // confirms that nothing was sent.
        assertTrue(texts(feedback.getWindow().getDecorView()).contains("[输入意见反馈内容]"));
        // The state is read under its own lock, as every test here does when it touches server
        // data.
        synchronized (server.state()) {
            assertTrue(server.state().feedbacks.isEmpty());
        }
        type(form, R.id.edt_complaint, "希望增加夜间配送");
        click(form, R.id.btn_submit_complaint);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Once the server has accepted the feedback, the form closes its host activity.
        assertTrue(feedback.isFinishing());
        synchronized (server.state()) {
            State.Complaint sent = server.state().feedbacks.get(0);
            assertEquals("希望增加夜间配送", sent.content);
            assertEquals(id, sent.userId);
        }
    }
}
