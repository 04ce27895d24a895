/*
 * Checks the shop's sales statistics screen with a local API server, using helpers from
 * ShopFragmentTest to make the logged-in user a shop owner and to create customer orders there.
 * One test builds four orders for shop 1 in different states, then checks which of them the "all"
 * and "day" tabs list and that a row opens the order detail. The other test uses a shop with no
 * orders and expects an empty list.
 */
package com.lorrovex.jianhuanxi.act.my.shop;

import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.agent;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.customerOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.count;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.frg.StatisticOrderListFragment;
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.Orders;

/**
 * The shop's sales by period, computed from the orders paid at the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticOrderListActivityTest {

    /**
     * Started once for the class, so orders from one test are still there in the next; the
     * empty-shop test uses shop 2 so that shop 1's orders don't show.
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

    /**
     * Each tab's list is a StatisticOrderListFragment told apart by its "type" argument; the
     * helper fails with an AssertionError naming the type when no such fragment is attached.
     */
    private static RecyclerView list(StatisticOrderListActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticOrderListFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list " + type);
    }

    @Test
    public void paidOrdersByPeriodLeadToTheirDetail() throws Exception {
        agent(server, "13500000001", 1);
        Orders.Order today = customerOrder(server, "13500000002", 1, new Orders.Line(1, 101, 2, 28.0));
        // All four orders belong to the same customer, since customerOrder reuses a user already
        // registered under that phone.
        Orders.Order earlier = customerOrder(server, "13500000002", 1, new Orders.Line(3, 301, 1, 35.0));
        Orders.Order unpaid = customerOrder(server, "13500000002", 1, new Orders.Line(3, 301, 1, 35.0));
        Orders.Order cancelled = customerOrder(server, "13500000002", 1, new Orders.Line(3, 301, 1, 35.0));
        synchronized (server.state()) {
            today.pay("支付宝");
            earlier.pay("支付宝");
            // Moves the payment ten days back (10 * 24 * 3600 * 1000 = 864,000,000 ms) so that it
            // falls outside the day tab but stays in "all"; the L keeps the product a long.
            earlier.paidAt -= 10L * 24 * 3600 * 1000;
            cancelled.pay("支付宝");
            // Paid first and then cancelled by the shop, so being paid alone is not enough to be
            // listed.
            cancelled.cancelByShop();
        }
        StatisticOrderListActivity activity = Robolectric.buildActivity(StatisticOrderListActivity.class).setup().get();
        settle();
        RecyclerView all = list(activity, "all");
        // Only today's and the earlier order are counted; the unpaid and the cancelled ones are
        // left out.
        assertEquals(2, count(all));
        View first = all.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first), texts(first).contains("[订单号  " + today.orderSn + "]"));
        // 2 × 28.0 = 56.00 for today's order, which is listed first.
        assertTrue(texts(first), texts(first).contains("[¥56.00]"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1 holds the "day" list, which drops the order paid ten days ago.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, count(list(activity, "day")));

        // The row kept from the "all" list still opens the detail after the tab switch.
        first.performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopOrderDetailFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        // The detail fragment gets the order's id as an int in the keyBundle extra.
        assertEquals(today.id, next.getBundleExtra("keyBundle").getInt("orderId"));
        synchronized (server.state()) {
            // Listing the orders leaves the unpaid order's status unchanged on the server.
            assertEquals(Orders.UNPAID, unpaid.status);
        }
    }

    @Test
    public void aShopWithoutSalesListsNothing() throws Exception {
        agent(server, "13500000011", 2);
        StatisticOrderListActivity activity = Robolectric.buildActivity(StatisticOrderListActivity.class).setup().get();
        settle();
        assertEquals(0, count(list(activity, "all")));
    }
}
