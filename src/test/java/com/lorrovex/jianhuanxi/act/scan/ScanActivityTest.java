/*
 * Checks that the scan entry on the home tab of IndexActivity starts ScanActivity, and that the
 * scan screen's back icon finishes it. A local API server runs for the class.
 */
package com.lorrovex.jianhuanxi.act.scan;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The home tab's scan entry opens ScanActivity, the stand-in screen for the camera scanner; its back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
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
    public void homeScanEntryOpensTheScanScreen() {
        AppTestSupport.loggedOut();
        // Built without an intent while logged out, then settled so the home tab's fragment has a
        // view.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        View home = null;
        // Picks the home tab's view from the attached fragments; if none is an IndexMainFragment,
        // home stays null and the click fails.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexMainFragment) home = f.getView();
        }
        click(home, R.id.txv_index_qr);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());

        // The scan screen is built from the captured intent, so it gets the same extras the app
        // sent.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        View root = scan.getWindow().getDecorView();
        // The screen's title text comes first in the view tree's text, so the texts start with it.
        assertTrue(texts(root), texts(root).startsWith("[扫一扫]"));
        click(root, R.id.imv_inc_head_left);
        // isFinishing() being true shows that the back icon called finish() on the screen.
        assertTrue(scan.isFinishing());
    }
}
