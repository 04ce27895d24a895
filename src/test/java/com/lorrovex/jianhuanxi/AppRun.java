package com.lorrovex.jianhuanxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.act.start.StartActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * The app's start under Robolectric, its host here (README's start command:
 * {@code mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false}): from the launcher activity through
 * the advert count-down to IndexActivity and each of its tabs, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The server is started first so its address properties are set before StartActivity makes
        // any request.
        ApiServer server = AppTestSupport.startServer();
        // a later start (terms accepted, this version's guide seen); AppStartTest runs the first start
        UserHelper.setIsAccept(AppTestSupport.context());
        SharePreferenceUtil.setPrefInt(AppTestSupport.context(), KeyHelper.getKey(9), VersionUtil.getVersionCode(AppTestSupport.context()));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = null;
        // This steps the count-down one second at a time, up to 10 times, printing the start
        // screen each time. If nothing is started in that time, next stays null and building the
        // next activity throws NullPointerException.
        for (int second = 0; next == null && second < 10; second++) {
            settle();
            print(start);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(start).getNextStartedActivity();
        }
        // The activity is built from the started intent itself, so its extras reach IndexActivity.
        FragmentActivity index = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(FragmentActivity.class), next).setup().get();
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // The two settles, about 1.8 s in all, give the selected tab's requests time to answer
            // before printing.
            settle();
            settle();
            for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
                // Only the visible tab's fragment is printed. The manager also keeps other tabs'
                // fragments, which have their menus hidden.
                if (fragment.isMenuVisible() && fragment.getView() != null) {
                    System.out.println("== " + tabs.getTabAt(i).getText() + " (" + fragment.getClass().getSimpleName() + "): "
                            + AppTestSupport.texts(fragment.getView()));
                }
            }
        }
        server.stop();
    }

    /** Lets Volley's thread answer and the main looper deliver it (about a second). */
    private static void settle() {
        // Each call sleeps 15 × 30 ms, so the pair sleeps about 900 ms, plus the looper idling.
        AppTestSupport.settle();
        AppTestSupport.settle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppTestSupport.texts(activity.getWindow().getDecorView()));
    }
}
