package com.lorrovex.jianhuanxi.act.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMainFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMerchandisesFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMyFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexShopCartFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * From the launcher: StartActivity asks for adverts, counts down and opens IndexActivity, whose four tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void noServer() {
        // nothing listens there: the advert request fails and the count-down still runs
        System.setProperty("jianhuanxi.api", "http://127.0.0.1:9/api");
    }

    @Test
    public void startCountsDownToIndexWhoseTabsOpen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        ViewPager pager = index.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        Class<?>[] expected = {IndexMainFragment.class, IndexMerchandisesFragment.class,
                IndexShopCartFragment.class, IndexMyFragment.class};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = null;
            for (Fragment f : index.getSupportFragmentManager().getFragments()) {
                if (expected[i].isInstance(f)) shown = f;
            }
            assertNotNull(expected[i].getSimpleName(), shown);
            assertNotNull(shown.getView());
        }
    }
}
