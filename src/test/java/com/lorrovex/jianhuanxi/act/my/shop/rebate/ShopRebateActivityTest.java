/*
 * Checks the shop's allowance screen. The earned tab lists completed orders with the shop's and
 * the recommender's share, and the returned tab lists what approved returns take back. Before
 * ShopRebateActivity opens, the test seeds shop 1 with one completed order and one that is only
 * paid, and gives the buyer a superior. It also returns and approves one unit of the completed
 * order.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate;

import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.agent;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.customerOrder;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.rebate.frg.ShopRebateFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;

/**
 * The shop's allowances of the month: earned by completed orders (shop's and recommender's share), taken back by
 * approved returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRebateActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The test reads earned entries from the fragment whose "status" is 1 and returned ones from
     * -1; an unknown status fails the test.
     */
    private static View tab(ShopRebateActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopRebateFragment && f.getArguments().getInt("status") == status) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void allowancesOfCompletedOrdersAndReturns() throws Exception {
        agent(server, "13400000001", 1);
        Orders.Order done = customerOrder(server, "13400000002", 1, new Orders.Line(9, 901, 2, 100.0));
        Orders.Order open = customerOrder(server, "13400000002", 1, new Orders.Line(9, 901, 1, 100.0));
        synchronized (server.state()) {
            State.User superior = server.state().register("13400000003", "secret1");
            // The buyer's superior is the user named in the recommender line checked below.
            server.state().user(done.userId).superiorId = superior.id;
            done.pay("支付宝");
            done.completeByShop(server.state());
            open.pay("支付宝");
            server.state().part(Orders.class).requestRefund(done, 9, 901, 1, "破损", Collections.<String>emptyList()).approve();
        }
        ShopRebateActivity activity = Robolectric.buildActivity(ShopRebateActivity.class).setup().get();
        settle();
        View earned = tab(activity, 1);
        // Only the completed order counts: 2 × 100.00 of goods gives 10.00 to the shop and 4.00 to
        // the recommender, 14.00 in all, which fits 5% and 2% of the amount.
        assertEquals(1, count(earned.findViewById(R.id.recycler_view)));
        String shown = texts(earned);
        assertTrue(shown, shown.contains("[商家津贴：10.00]"));
        assertTrue(shown, shown.contains("[推荐津贴：4.00]"));
        assertTrue(shown, shown.contains("[全部津贴：14.00]"));
        assertTrue(shown, shown.contains("[订单号：" + done.orderSn + "]"));
        assertTrue(shown, shown.contains("[推荐收益：用户0003]"));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        String returned = texts(tab(activity, -1));
        // Returning one unit at 100.00 takes back 5.00 of the shop's share and 7.00 in all, the
        // recommender's 2.00 included.
        assertTrue(returned, returned.contains("[商家津贴：-5.00]"));
        assertTrue(returned, returned.contains("[-7.00]"));
    }
}
