/*
 * Drives the shop owner's order screens under Robolectric against one in-process ApiServer, which
 * is started once for the class and stopped after it. Each test seeds users and orders straight
 * into the server's state and opens ShopOrderActivity on a chosen tab. It then clicks rows and
 * buttons and checks both the texts shown and the order or refund records. Every read or write of
 * the server's state happens while holding the state object's monitor.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.agent;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.customerOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.count;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.item;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.next;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.ExpressFragment;
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderListFragment;
import com.lorrovex.jianhuanxi.act.order.frg.ExchangeOrderListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import apiserver.ApiServer;
import apiserver.Orders;
import io.rong.imkit.RongIM;

/**
 * The orders customers placed at the shop: lists by state, confirming delivery, cancelling, the detail with tracking,
 * contacting the customer, and approving or rejecting returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderActivityTest {

    /**
     * Shared by all the tests, so records of one test stay for the next; each test uses its own
     * phones and shop id to keep the counts apart.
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
     * Passes the tab index as "curItem" inside the "keyBundle" extra, then settles so the lists
     * have loaded before the caller reads them.
     */
    private static ShopOrderActivity orders(int curItem) {
        Bundle args = new Bundle();
        args.putInt("curItem", curItem);
        ShopOrderActivity activity = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent(AppTestSupport.context(), ShopOrderActivity.class).putExtra("keyBundle", args)).setup().get();
        settle();
        return activity;
    }

    /**
     * Searches every attached fragment, not just the page on screen, and fails the test when no
     * list has that status.
     */
    private static RecyclerView list(ShopOrderActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopOrderListFragment && f.getArguments().getInt("status") == status) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list " + status);
    }

    /**
     * Takes the first TextPromptDialog among the fragments; Optional.get throws
     * NoSuchElementException when no prompt was shown.
     */
    private static void confirmPrompt(FragmentActivity activity) {
        TextPromptDialog prompt = (TextPromptDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TextPromptDialog).findFirst().get();
        click(prompt.getView(), R.id.txv_confirm);
    }

    @Test
    public void listsByStateConfirmDeliveryAndCancel() throws Exception {
        // Orders of shop 1 belong to this agent; the third order is of shop 2 and must stay out of
        // these lists.
        agent(server, "13600000001", 1);
        Orders.Order paid = customerOrder(server, "13600000002", 1, new Orders.Line(1, 101, 1, 28.0));
        Orders.Order waiting = customerOrder(server, "13600000002", 1, new Orders.Line(3, 301, 2, 35.0));
        Orders.Order other = customerOrder(server, "13600000003", 2, new Orders.Line(2, 201, 1, 20.0));
        synchronized (server.state()) {
            paid.pay("支付宝");
            other.pay("支付宝");
        }
        // The -123 tab shows shop 1's two orders newest first: the unpaid one created second is
        // row 0, and the paid one is row 1. A second activity's status-2 tab lists only the paid
        // order.
        ShopOrderActivity activity = orders(0);
        RecyclerView all = list(activity, -123);
        assertEquals(2, count(all));
        assertTrue(texts(item(all, 0)), texts(item(all, 0)).contains("[待付款]"));
        assertTrue(texts(item(all, 1)), texts(item(all, 1)).contains("[待发货]"));
        assertTrue(texts(item(all, 1)), texts(item(all, 1)).contains("[确认送达]"));
        assertEquals(1, count(list(orders(2), 2)));

        // Confirming delivery completes the order on the server and redraws the row with the
        // tracking button.
        click(item(all, 1), R.id.txv_btn_right);
        synchronized (server.state()) {
            assertEquals(Orders.COMPLETED, paid.status);
        }
        assertTrue(texts(item(all, 1)), texts(item(all, 1)).contains("[查看物流]"));

        // Only the confirmed prompt cancels, and only this shop's order changes; the other shop's
        // order stays paid.
        click(item(all, 0), R.id.txv_btn_left);
        confirmPrompt(activity);
        synchronized (server.state()) {
            assertEquals(Orders.CANCELLED, waiting.status);
            assertEquals(Orders.PAID, other.status);
        }
    }

    @Test
    public void cancellingAnOrderTheCustomerClosedFirstIsRefused() throws Exception {
        agent(server, "13600000011", 3);
        Orders.Order order = customerOrder(server, "13600000012", 3, new Orders.Line(1, 101, 1, 28.0));
        // The list loads before the customer cancels, so the row still offers cancel; the attempt
        // leaves the row listed and the customer's cancel in place.
        ShopOrderActivity activity = orders(1);
        RecyclerView unpaid = list(activity, 1);
        synchronized (server.state()) {
            order.cancelByCustomer();
        }
        click(item(unpaid, 0), R.id.txv_btn_left);
        confirmPrompt(activity);
        assertEquals(1, count(unpaid));
        synchronized (server.state()) {
            assertEquals(Orders.CANCELLED, order.status);
        }
    }

    @Test
    public void detailTrackingContactAndReturnsApprovedOrRejected() throws Exception {
        // One two-line order, paid, completed by the shop and given one return request per line.
        agent(server, "13600000021", 40);
        Orders.Order order = customerOrder(server, "13600000022", 40,
                new Orders.Line(1, 101, 2, 28.0), new Orders.Line(5, 501, 3, 10.0));
        Orders.Refund water;
        Orders.Refund chips;
        synchronized (server.state()) {
            order.pay("支付宝");
            order.completeByShop(server.state());
            Orders orders = server.state().part(Orders.class);
            water = orders.requestRefund(order, 1, 101, 1, "包装破损", Collections.<String>emptyList());
            chips = orders.requestRefund(order, 5, 501, 3, "不想要了", Collections.<String>emptyList());
        }
        ShopOrderActivity activity = orders(0);
        RecyclerView all = list(activity, -123);
        // The chat target is the customer's id as a string.
        click(item(all, 0), R.id.txv_shopping_service);
        assertEquals(String.valueOf(order.userId), RongIM.getInstance().getLastPrivateChatTargetId());
        item(all, 0).performClick();
        settle();

        View detail = next(activity, ShopOrderDetailFragment.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("[" + order.orderSn + "]"));
        assertTrue(shown, shown.contains("[已完成]"));
        assertTrue(shown, shown.contains("[深圳市南山区1栋101]"));
        assertTrue(shown, shown.contains("[用户0022]"));

        // The left detail button starts the tracking page, which the detail's own activity
        // launches, as it does the returns list below.
        click(detail, R.id.txv_btn_left);
        Activity detailActivity = (Activity) detail.getContext();
        String tracking = texts(next(detailActivity, ExpressFragment.class));
        assertTrue(tracking, tracking.contains("已签收"));

        // Returns are listed in request order: row 0 is the water, approved with the right button,
        // and row 1 is the chips, rejected with the left; each choice shows a toast and is stored
        // on the refund.
        click(detail, R.id.txv_btn_right);
        RecyclerView returns = next(detailActivity, ExchangeOrderListFragment.class).findViewById(R.id.recycler_view);
        assertEquals(2, count(returns));
        click(item(returns, 0), R.id.txv_btn_right);
        assertEquals("已同意退货", ShadowToast.getTextOfLatestToast());
        click(item(returns, 1), R.id.txv_btn_left);
        assertEquals("已拒绝退货", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals(Orders.REFUND_PASS, water.status);
            assertEquals(Orders.REFUND_FAIL, chips.status);
        }
        // The approved row is redrawn with the status name the server gives REFUND_PASS.
        assertTrue(texts(item(returns, 0)), texts(item(returns, 0)).contains("[" + Orders.statusName(Orders.REFUND_PASS) + "]"));
    }
}
