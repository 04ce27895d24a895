/*
 * Opens XxzFragment with no user logged in, and checks the list it builds from the local server's
 * answer. The check covers the item count, the texts shown, the price sort order, and the bundle
 * sent when an item is clicked. A second test points the API property at an unreachable address
 * and expects the list's error hint, then restores the property in a finally block.
 */
package com.lorrovex.jianhuanxi.act.xxz;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * 消销赚: the 新鲜汇 merchandises from the server, sorted, each opening its wholesale product detail; a failed
 * request shows the list's error hint.
 */
@RunWith(RobolectricTestRunner.class)
public class XxzFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listSortedAndOpeningTheWholesaleDetail() {
        // Clears any login left by another test, so the request goes out without a user.
        AppTestSupport.loggedOut();
        XxzFragment xxz = open(XxzFragment.class, null);
        View root = xxz.getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // The server's catalogue answers with 3 merchandises.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("[新鲜汇·整箱矿泉水]") && texts(list).contains("[42人付款]"));
        // After the sort, adapter position 0 must hold the dearest item.
        click(root, R.id.txv_pai_money); // price, high to low
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("[新鲜汇·家庭装大米]"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(xxz.getActivity()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The item at position 0 is product 14; the detail is told through the isXxz flag to show
        // the wholesale variant.
        assertEquals(14, next.getBundleExtra("keyBundle").getInt("productId"));
        assertTrue(next.getBundleExtra("keyBundle").getBoolean("isXxz"));
    }

    @Test
    public void failedRequestShowsTheErrorHint() {
        AppTestSupport.loggedOut();
        String api = System.getProperty("jianhuanxi.api");
        System.setProperty("jianhuanxi.api", "http://127.0.0.1:9/api"); // nothing listens there
        try {
            XxzFragment xxz = open(XxzFragment.class, null);
            // Let the failed request's callback run, so the hint is in the list before its texts
            // are read.
            AppTestSupport.settle();
            String shown = texts(xxz.getView().findViewById(R.id.recycler_view));
            assertTrue(shown, shown.contains("[加载失败，请稍后重试]"));
        } finally {
            System.setProperty("jianhuanxi.api", api);
        }
    }
}
