/*
 * Drives StartActivity with Robolectric through both launch paths, using one local ApiServer
 * shared by the class. On the first launch, the privacy prompt is declined and then accepted, and
 * the guide pages are stepped to the last page to reach IndexActivity. On later launches,
 * preferences are seeded with seenBefore so the advert and countdown show at once. Each check
 * waits on visible state: the prompt fragment, the countdown view, Glide's request tag, or the
 * next started activity. The last test points the API property at an unreachable address for its
 * duration, and restores the saved value in a finally block.
 */
package com.lorrovex.jianhuanxi.act.start;

import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.YinsiPromptDialog;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * From the launcher: the first start asks to accept the privacy terms and shows the guide, which leads to
 * IndexActivity; a later start shows a start advert, counts down (or is skipped) to IndexActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Shared by every test in the class; it is started once before the first test and stopped once
     * after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A later start: the terms were accepted and the guide of this version was seen. */
    private static void seenBefore() {
        // Marks the terms as accepted and stores the current version code as the version whose
        // guide was seen, so StartActivity skips both the prompt and the guide.
        UserHelper.setIsAccept(context());
        SharePreferenceUtil.setPrefInt(context(), KeyHelper.getKey(9), VersionUtil.getVersionCode(context()));
    }

    /**
     * The prompt lives in a DialogFragment's own window, not in the activity's view tree, so its
     * views are searched from the dialog's decor view; the dialog is found by the tag that equals
     * YinsiPromptDialog's class name.
     */
    private static View prompt(Activity start) {
        DialogFragment dialog = (DialogFragment) ((StartActivity) start).getSupportFragmentManager()
                .findFragmentByTag(YinsiPromptDialog.class.getName());
        assertNotNull(dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void firstStartAsksForTermsThenGuideLeadsToIndex() {
        // declined: the app closes and asks again on the next start
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Run pending work so the dialog fragment is in place before prompt asserts that it
        // exists.
        settle();
        prompt(start).findViewById(R.id.txv_cancel).performClick();
        // Declining finishes the start screen, leaves acceptance unset and starts nothing.
        assertTrue(start.isFinishing());
        assertFalse(UserHelper.getIsAccept(context()));
        assertNull(shadowOf(start).getNextStartedActivity());

        // A fresh StartActivity on the same preferences: acceptance is still false, so the prompt
        // must appear again.
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle();
        View prompt = prompt(start);
        String shown = texts(prompt);
        // The whole text shown is passed as the failure message, so a failing check prints what
        // the prompt really contained.
        assertTrue(shown, shown.contains("[温馨提示]") && shown.contains("《隐私政策》") && shown.contains("[不同意]") && shown.contains("[同意]"));
        assertNull(shadowOf(start).getNextStartedActivity());

        // Accepting stores acceptance, hands over to GuidePagesActivity and finishes the start
        // screen.
        prompt.findViewById(R.id.txv_confirm).performClick();
        assertTrue(UserHelper.getIsAccept(context()));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GuidePagesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The guide is built from the intent StartActivity sent, so any extras it carries reach
        // the guide.
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages; passing false switches without smooth scrolling.
        pager.setCurrentItem(2, false); // the third page: its button starts the app
        // Let the page-change work posted to the main looper run before checking the dot
        // indicator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, guide.findViewById(R.id.lil_start_point).getVisibility());
        // The open flag is still false here; only the start button on the last page sets it.
        assertFalse(UserHelper.getIsOpen(context()));
        AppTestSupport.click(guide.getWindow().getDecorView(), R.id.imb_start_app);
        assertTrue(UserHelper.getIsOpen(context()));
        assertEquals(IndexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartShowsAdvertAndCountsDownToIndex() throws Exception {
        seenBefore();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View countDown = start.findViewById(R.id.rel_count_down);
        // The countdown becomes visible only after the advert request is answered, so this wait
        // polls until then.
        AppTestSupport.await("advert answered", () -> countDown.getVisibility() == View.VISIBLE);
        assertEquals("跳过", ((android.widget.TextView) start.findViewById(R.id.txv_advert_count_down)).getText().toString());
        // the advert's image, loaded from the server, is shown
        View advert = start.findViewById(R.id.imv_advert);
        // Glide keeps its Request on the target view under this tag; the wait ends when the tag is
        // present and the image load has completed.
        AppTestSupport.await("advert shown", () -> advert.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && ((Request) advert.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        Intent next = null;
        // The clock advances one second per round, for up to 5 rounds, and stops early at the
        // first started activity; if nothing starts within 5 seconds, next stays null and the
        // assertion below fails.
        for (int second = 0; next == null && second < 5; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

    }

    @Test
    public void failedAdvertRequestStillCountsDownAndSkipLeadsToIndex() {
        seenBefore();
        String api = System.getProperty("jianhuanxi.api");
        System.setProperty("jianhuanxi.api", "http://127.0.0.1:9/api"); // nothing listens there
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            View countDown = start.findViewById(R.id.rel_count_down);
            AppTestSupport.await("advert request failed", () -> countDown.getVisibility() == View.VISIBLE);
            // Clicking the countdown skips the rest of the count and goes straight to
            // IndexActivity.
            AppTestSupport.click(countDown, R.id.rel_count_down);
            assertEquals(IndexActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            assertTrue(start.isFinishing());
        } finally {
            // Restore the saved address so later tests in this JVM reach the local server again.
            System.setProperty("jianhuanxi.api", api);
        }
    }
}
