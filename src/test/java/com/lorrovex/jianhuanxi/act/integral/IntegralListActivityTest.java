/*
 * Tests for the integral details screen, which also provide helpers that the other integral, share
 * and inferiors tests call. completedOrder puts a paid and completed order into server state,
 * start launches an activity with the app's "keyBundle" extra and waits for it to settle, and page
 * selects a ViewPager position and returns that page's fragment view. Integral equals the order
 * amount: 2 × 89.0 earns 178, and an approved refund of one 28.0 unit takes 28 back. The tests
 * check both what the screen shows and the user's totals held on the server.
 */
package com.lorrovex.jianhuanxi.act.integral;

import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;

/**
 * Integral details: the summary and the logs of each tab, earned by completed orders and taken back by refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralListActivityTest {

    /**
     * The rule from AppTestSupport.beijingTime() wraps every test in this class.
     */
    @ClassRule
    public static final TestRule beijingTime = AppTestSupport.beijingTime();

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An order of one line, paid and completed by its shop as the order routes complete one. */
    public static Orders.Order completedOrder(ApiServer server, long userId, int shopId, int mallId,
                                              int merchandiseId, int quantity, double price) {
        // The lock is held for the whole create, pay and complete sequence so the order is built
        // in one step with respect to other code that takes the same lock.
        synchronized (server.state()) {
            Orders orders = server.state().part(Orders.class);
            Orders.Order order = orders.create((int) userId, shopId, mallId,
                    new Orders.Address("张三", "13800000000", "广东省深圳市南山区", "科苑路1号"), "",
                    new ArrayList<>(Collections.singletonList(new Orders.Line(merchandiseId, merchandiseId * 100 + 1, quantity, price))));
            order.pay("微信支付");
            // Completing the order is what earns the integral: the test below reads 178 for 2
            // units at 89.0.
            order.completeByShop(server.state());
            return order;
        }
    }

    /** Starts the activity with the extras bundle the app hands on. */
    public static <T extends FragmentActivity> T start(Class<T> type, Bundle args) {
        // The args go under "keyBundle" inside the intent. setup() runs the activity through
        // create, start and resume, and settle() runs before the activity is returned because
        // every caller asserts on loaded content straight away.
        Intent intent = new Intent(AppTestSupport.context(), type).putExtra("keyBundle", args);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The view of the pager's page at that position. */
    public static View page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page is selected first so that its fragment exists, because a ViewPager creates only
        // pages near the current one. The tag "android:switcher:<pager id>:<position>" is the one
        // FragmentPagerAdapter gives each page fragment; if no fragment has that tag, getView() is
        // called on null.
        pager.setCurrentItem(position, false);
        settle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    @Test
    public void summaryAndLogsByTab() throws Exception {
        long id = AppTestSupport.login(server, "13900080001", "secret1");
        // 2 units × 89.0 = 178 integral, which shows as both the remaining and the available
        // figure.
        Orders.Order order = completedOrder(server, id, 1, 1, 9, 2, 89.0);

        IntegralListActivity activity = start(IntegralListActivity.class, new Bundle());
        assertEquals("178", ((TextView) activity.findViewById(R.id.txv_remain_integral)).getText().toString());
        assertEquals("178", ((TextView) activity.findViewById(R.id.txv_integral_available)).getText().toString());
        String earned = texts(page(activity, 0));
        assertTrue(earned, earned.contains("[获取][购物获得积分（订单" + order.orderSn + "）][+178]"));
        assertTrue(earned, earned.contains("[总计：178]"));
        // The refund tab (1) and the used tab (2) are empty because this user has neither refunds
        // nor exchanges.
        assertTrue(texts(page(activity, 1)).contains("[暂无数据]"));
        assertTrue(texts(page(activity, 2)).contains("[暂无数据]"));
        // The server's totals are read under the state lock and must match what the screen showed.
        synchronized (server.state()) {
            State.User user = server.state().user((int) id);
            assertEquals(178, user.totalIntegral);
            assertEquals(178, user.remainIntegral);
        }
    }

    @Test
    public void approvedRefundTakesIntegralBack() throws Exception {
        long id = AppTestSupport.login(server, "13900080002", "secret1");
        Orders.Order order = completedOrder(server, id, 1, 1, 1, 3, 28.0);
        synchronized (server.state()) {
            Orders orders = server.state().part(Orders.class);
            orders.requestRefund(order, 1, 101, 1, "破损", new ArrayList<>()).approve();
        }

        IntegralListActivity activity = start(IntegralListActivity.class, new Bundle());
        assertEquals("56", ((TextView) activity.findViewById(R.id.txv_integral_available)).getText().toString());
        String refunds = texts(page(activity, 1));
        assertTrue(refunds, refunds.contains("[退货][退货（订单" + order.orderSn + "）][-28]"));
        assertTrue(refunds, refunds.contains("[总计：28]"));
    }

    @Test
    public void loggedOutShowsLoadError() {
        // With no logged-in user, the summary stays empty and the first tab shows the load
        // failure.
        AppTestSupport.loggedOut();
        IntegralListActivity activity = start(IntegralListActivity.class, new Bundle());
        assertEquals("", ((TextView) activity.findViewById(R.id.txv_remain_integral)).getText().toString());
        assertTrue(texts(page(activity, 0)).contains("[加载失败]"));
    }
}
