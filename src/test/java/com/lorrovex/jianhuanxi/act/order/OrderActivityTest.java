/*
 * Checks the buyer's own orders in OrderActivity, whose tabs each list orders of one state, along
 * with cancel, remind, confirm receipt, the detail and the evaluation. The order helper creates an
 * order for shop 1 in the server's state and moves it through the server's own transitions, so a
 * test can start from any state. The list helpers find the page now shown by the tag a
 * FragmentPagerAdapter gives its pages, and bind rows by scrolling to them. Changes made on the
 * server behind an open screen show that stale actions are refused.
 */
package com.lorrovex.jianhuanxi.act.order;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.loggedOut;
import static com.lorrovex.jianhuanxi.AppTestSupport.login;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.order.frg.OrderDetailFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderEvaluateFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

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

/**
 * My orders (OrderActivity, OrderListFragment tabs): lists by state, cancel, remind, confirm receipt, detail, evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An order of 2 × SKU 101 (28.00) moved by the rules to the state given. */
    static Orders.Order order(int userId, int status) {
        // The steps add up: a SHIPPED order is also paid, and a COMPLETED one is also paid and
        // shipped, which needs UNPAID, PAID, SHIPPED and COMPLETED to rise in that order.
        synchronized (server.state()) {
            Orders.Order order = server.state().part(Orders.class).create(userId, 1, 1,
                    new Orders.Address("张三", "13800000000", "广东省深圳市南山区", "科技园1栋101"), "",
                    Collections.singletonList(new Orders.Line(1, 101, 2, 28.0)));
            if (status == Orders.CANCELLED) order.cancelByCustomer();
            if (status >= Orders.PAID) order.pay("支付宝");
            if (status >= Orders.SHIPPED) order.ship("顺丰速运", "SF1000000000001");
            if (status >= Orders.COMPLETED) order.complete(server.state());
            return order;
        }
    }

    /**
     * Starts on the tab given as "curItem" in the "keyBundle" extra and settles so its list has
     * loaded.
     */
    private static OrderActivity openOrders(int curItem) {
        Bundle args = new Bundle();
        args.putInt("curItem", curItem);
        Intent intent = new Intent(context(), OrderActivity.class).putExtra("keyBundle", args);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The list of the tab shown. */
    private static RecyclerView list(OrderActivity activity) {
        // The page is found by the "android:switcher:<pager id>:<position>" tag, so only the tab
        // now shown can be read.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recycler_view);
    }

    private static View item(OrderActivity activity, int position) {
        RecyclerView list = list(activity);
        // Scrolling and idling the main looper bind the row; for a row never bound,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every item of the list shown. */
    private static String allTexts(OrderActivity activity) {
        StringBuilder all = new StringBuilder();
        // Counts by the adapter, not the children, so rows off screen are read too.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            all.append(texts(item(activity, i)));
        }
        return all.toString();
    }

    private static void confirmPrompt(OrderActivity activity) {
        // The prompt is found by its class name as tag and clicked inside its dialog window, not
        // the activity.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TextPromptDialog.class.getName());
        click(dialog.getDialog().getWindow().getDecorView(), R.id.txv_confirm);
    }

    @Test
    public void listsByStateAndCancelsRemindsAndConfirmsReceipt() throws Exception {
        int userId = (int) login(server, "13700000021", "secret1");
        Orders.Order unpaid = order(userId, Orders.UNPAID);
        Orders.Order paid = order(userId, Orders.PAID);
        Orders.Order shipped = order(userId, Orders.SHIPPED);
        order(userId, Orders.COMPLETED);

        OrderActivity activity = openOrders(0);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 0 lists all four orders, and 2 × 28.00 shows as ¥56.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        String all = allTexts(activity);
        assertTrue(all, all.contains("待付款") && all.contains("待发货") && all.contains("待收货") && all.contains("已完成")
                && all.contains(unpaid.orderSn) && all.contains("¥56"));

        // the 未发货 tab lists the paid order only; remind shipping
        tabs.getTabAt(2).select();
        settle();
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertTrue(texts(item(activity, 0)).contains(paid.orderSn));
        // Remind shows a toast and raises the order's remind count to 1.
        click(item(activity, 0), R.id.txv_btn_left);
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paid.remindCount);

        // 未付款: cancel through the prompt
        tabs.getTabAt(1).select();
        settle();
        // After the cancel, the unpaid tab is empty and shows its no-data text.
        click(item(activity, 0), R.id.txv_btn_left);
        confirmPrompt(activity);
        assertEquals(Orders.CANCELLED, unpaid.status);
        assertTrue(texts(list(activity)).contains("暂无数据"));

        // 未收货: confirm receipt
        tabs.getTabAt(3).select();
        settle();
        click(item(activity, 0), R.id.txv_btn_right);
        assertEquals(Orders.COMPLETED, shipped.status);

        // Tab 4 then lists two orders: the one created completed and the one just received.
        tabs.getTabAt(4).select();
        settle();
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aStaleStateChangeIsRefusedAndAMissingLoginFailsTheList() throws Exception {
        int userId = (int) login(server, "13700000022", "secret1");
        Orders.Order unpaid = order(userId, Orders.UNPAID);
        OrderActivity activity = openOrders(1);
        assertTrue(texts(item(activity, 0)).contains("取消订单"));
        // The row loaded while unpaid still offers cancel, but confirming it is refused: the order
        // stays paid and stays listed.
        synchronized (server.state()) {
            unpaid.pay("支付宝");  // paid meanwhile
        }
        click(item(activity, 0), R.id.txv_btn_left);
        confirmPrompt(activity);
        assertEquals(Orders.PAID, unpaid.status);
        assertTrue(texts(item(activity, 0)).contains(unpaid.orderSn));

        Orders.Order shipped = order(userId, Orders.SHIPPED);
        activity = openOrders(3);
        // The order ends completed either way, and the row keeps its confirm-receipt text.
        synchronized (server.state()) {
            shipped.completeByShop(server.state());  // completed meanwhile
        }
        click(item(activity, 0), R.id.txv_btn_right);
        assertEquals(Orders.COMPLETED, shipped.status);
        assertTrue(texts(item(activity, 0)).contains("确认收货"));

        // Without a login the list shows the load-failure text.
        loggedOut();
        activity = openOrders(0);
        assertTrue(texts(list(activity)).contains("加载失败"));
    }

    @Test
    public void detailAndEvaluationOpenFromTheList() throws Exception {
        int userId = (int) login(server, "13700000023", "secret1");
        Orders.Order completed = order(userId, Orders.COMPLETED);
        OrderActivity activity = openOrders(4);

        // The row starts OrderDetailFragment in an OtherActivity, showing the number, state, pay
        // method, address, shop and goods.
        item(activity, 0).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailFragment.class.getName(), detailIntent.getStringExtra("keyFragmentName"));
        OtherActivity detail = Robolectric.buildActivity(OtherActivity.class, detailIntent).setup().get();
        settle();
        String shown = texts(detail.findViewById(R.id.fl_content));
        assertTrue(shown, shown.contains(completed.orderSn) && shown.contains("已完成") && shown.contains("支付宝")
                && shown.contains("张三") && shown.contains("科技园1栋101") && shown.contains("南山便利店")
                && shown.contains("天然饮用水 550ml"));

        click(item(activity, 0), R.id.txv_btn_right);
        Intent evaluateIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderEvaluateFragment.class.getName(), evaluateIntent.getStringExtra("keyFragmentName"));
        OtherActivity evaluate = Robolectric.buildActivity(OtherActivity.class, evaluateIntent).setup().get();
        settle();
        // Confirming without touching the rating stores 3, shows a toast and finishes the screen.
        click(evaluate.findViewById(R.id.fl_content), R.id.txv_confirm);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), completed.rating);
        assertTrue(evaluate.isFinishing());

        // evaluating twice is refused: the screen stays
        evaluate = Robolectric.buildActivity(OtherActivity.class, evaluateIntent).setup().get();
        settle();
        click(evaluate.findViewById(R.id.fl_content), R.id.txv_confirm);
        assertFalse(evaluate.isFinishing());
        assertEquals(Integer.valueOf(3), completed.rating);
    }
}
