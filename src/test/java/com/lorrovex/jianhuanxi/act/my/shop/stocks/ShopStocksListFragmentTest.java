/*
 * Runs the shop's stock purchase from the platform through its screens: the stock list, confirm,
 * pay, the stock orders, their detail, the refund form and the refund orders. Each screen after
 * the first is an OtherActivity built from the Intent the previous screen started, and its
 * "keyFragmentName" extra must name the expected fragment. The pay plug-in is set to answer paid
 * only inside a try/finally, and is set back again after the class. Stock records live in
 * AgentApi.Data in the server's state and are read under its monitor.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.agent;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.customerOrder;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.follow;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.menu;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.shopScreen;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.AgentApi;
import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;

/**
 * Stock from the platform: choosing quantities, confirming, paying (the pay plug-in answers unpaid unless the test
 * makes it answer paid; "check paid" asks the replacement), the stock orders, their detail and refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopStocksListFragmentTest {

    /**
     * Shared by the three tests; each uses its own agent phone and shop id.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        UnifyPayPlugin.answerPaidForTests(false);
        server.stop();
    }

    /**
     * The row at that adapter position of the screen's recycler_view.
     */
    private static View item(View screen, int position) {
        return ShopFragmentTest.item(screen.findViewById(R.id.recycler_view), position);
    }

    /** The SKU row of the item. */
    private static View sku(View item, int index) {
        return ((ViewGroup) item.findViewById(R.id.ll_category_attributes_values)).getChildAt(index);
    }

    /**
     * Fails unless the last started Intent names the fragment, then builds, sets up and settles
     * its OtherActivity; the controller is returned so the test can pause, resume or check
     * finishing.
     */
    private static ActivityController<OtherActivity> next(Activity from, Class<? extends Fragment> fragment) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(fragment.getName(), next.getStringExtra("keyFragmentName"));
        ActivityController<OtherActivity> controller = Robolectric.buildActivity(OtherActivity.class, next).setup();
        settle();
        return controller;
    }

    private static View screen(ActivityController<OtherActivity> controller) {
        return shown(controller.get()).getView();
    }

    /**
     * Callers hold the state's monitor while reading or changing these records.
     */
    private static AgentApi.Data data() {
        return server.state().part(AgentApi.Data.class);
    }

    @Test
    public void chooseConfirmAndPayStock() throws Exception {
        agent(server, "13700000001", 1);
        ShopStocksListFragment list = (ShopStocksListFragment) shown(follow(menu(shopScreen(), 1), OtherActivity.class));
        View screen = list.getView();
        // Ticking the first row and adding twice gives 2 units at 24.00, shown as ¥48.00.
        click(item(screen, 0), R.id.imv_checked);
        View water = item(screen, 0);
        assertTrue(texts(water), texts(water).contains("[天然饮用水 550ml]"));
        sku(water, 0).findViewById(R.id.imb_add).performClick();
        sku(water, 0).findViewById(R.id.imb_add).performClick();
        assertTrue(texts(screen), texts(screen).contains("[¥48.00]"));
        click(screen, R.id.txv_order);

        // Confirming stores an unpaid stock of 48.00 with the remark, finishes the confirm screen
        // and starts the pay screen.
        ActivityController<OtherActivity> confirm = next(list.getActivity(), ShopStocksConfirmFragment.class);
        assertTrue(texts(screen(confirm)), texts(screen(confirm)).contains("[共2件商品]"));
        type(screen(confirm), R.id.edt_remark, "尽快发货");
        click(screen(confirm), R.id.txv_order_confirm);
        AgentApi.Stock stock;
        synchronized (server.state()) {
            stock = data().stocks.get(data().stocks.size() - 1);
            assertEquals("尽快发货", stock.remark);
            assertEquals(48.0, stock.totalPrice(), 0.001);
            assertFalse(stock.paid);
        }
        assertTrue(confirm.get().isFinishing());

        ActivityController<OtherActivity> pay = next(confirm.get(), ShopStocksPrePayFragment.class);
        assertTrue(texts(screen(pay)), texts(screen(pay)).contains("[¥48.00]"));
        // Pause and resume stand for coming back from the plug-in, which answers unpaid here: the
        // stock stays unpaid and the pay screen stays open.
        click(screen(pay), R.id.txv_confirm);
        pay.pause().resume();
        settle();
        synchronized (server.state()) {
            assertFalse(stock.paid);
        }
        assertFalse(pay.get().isFinishing());

        // With a paid answer the same round trip marks the stock paid, shows a toast, finishes the
        // screen and starts the stock orders; the finally block resets the plug-in even if a step
        // throws.
        UnifyPayPlugin.answerPaidForTests(true);
        try {
            click(screen(pay), R.id.txv_confirm);
            pay.pause().resume();
            settle();
        } finally {
            UnifyPayPlugin.answerPaidForTests(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.get().isFinishing());
        ShopFragmentTest.next(pay.get(), ShopStocksOrdersFragment.class);
        synchronized (server.state()) {
            assertTrue(stock.paid);
            // Shop 1 now holds 2 units of SKU 101, the ones just paid for.
            assertEquals(2, AgentApi.remainQuantity(server, AgentApi.shop(server, 1), 1, 101));
        }
    }

    @Test
    public void nothingChosenOrMoreThanThePlatformHasIsRefused() throws Exception {
        agent(server, "13700000002", 2);
        Bundle args = new Bundle();
        // Opens the list directly with "fromActivity" set, instead of through the shop screen as
        // the first test does.
        args.putBoolean("fromActivity", true);
        ShopStocksListFragment list = open(ShopStocksListFragment.class, args);
        View screen = list.getView();
        // With nothing ticked, the order button only shows a toast and starts no screen.
        click(screen, R.id.txv_order);
        assertEquals("请选择商品下单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list.getActivity()).getNextStartedActivity());

        click(item(screen, 0), R.id.imv_checked);
        // 301 units get past the list to the confirm screen, but confirming there adds no stock
        // and the screen stays open.
        type(sku(item(screen, 0), 0), R.id.txv_product_num, "301");
        click(screen, R.id.txv_order);
        ActivityController<OtherActivity> confirm = next(list.getActivity(), ShopStocksConfirmFragment.class);
        int before;
        synchronized (server.state()) {
            before = data().stocks.size();
        }
        click(screen(confirm), R.id.txv_order_confirm);
        synchronized (server.state()) {
            assertEquals(before, data().stocks.size());
        }
        assertFalse(confirm.get().isFinishing());
    }

    @Test
    public void stockOrderDetailRefundAndRefundOrders() throws Exception {
        State.User owner = agent(server, "13700000003", 3);
        AgentApi.Stock stock;
        synchronized (server.state()) {
            // The paid stock is built straight in the state: 5 × 24.00 of SKU 101 and 3 × 38.00 of
            // SKU 801, 8 units in all.
            stock = data().addStock(3, owner.id, "");
            stock.lines.add(new AgentApi.StockLine(1, 101, 5, 24.0));
            stock.lines.add(new AgentApi.StockLine(8, 801, 3, 38.0));
            stock.paid = true;
        }
        // two of the water sold to a customer: only three can go back
        Orders.Order sold = customerOrder(server, "13700000004", 3, new Orders.Line(1, 101, 2, 28.0));
        synchronized (server.state()) {
            sold.pay("支付宝");
        }
        ShopStocksOrdersFragment orders = open(ShopStocksOrdersFragment.class, null);
        View record = item(orders.getView(), 0);
        assertTrue(texts(record), texts(record).contains("[订单号  " + stock.serialNumber + "]"));
        assertTrue(texts(record), texts(record).contains("[共8件]"));
        record.performClick();
        settle();

        ActivityController<OtherActivity> detail = next(orders.getActivity(), ShopStocksOrderDetailFragment.class);
        String shown = texts(screen(detail));
        assertTrue(shown, shown.contains("[简欢喜供应链]"));
        // The water line shows 3, the 5 bought less the 2 sold.
        assertTrue(shown, shown.contains("[天然饮用水 550ml][3]"));
        click(screen(detail), R.id.txv_refund);

        ActivityController<OtherActivity> refunds = next(detail.get(), ShopStocksRefundsFragment.class);
        View refundScreen = screen(refunds);
        // Ordering with no row ticked only shows a toast.
        click(refundScreen, R.id.txv_order);
        assertEquals("请选择退货商品", ShadowToast.getTextOfLatestToast());
        click(item(refundScreen, 0), R.id.imv_checked);
        type(sku(item(refundScreen, 0), 0), R.id.txv_product_num, "1");
        // ticking again redraws the rows: the quantity typed stays, and the total counts it
        click(item(refundScreen, 0), R.id.imv_checked);
        click(item(refundScreen, 0), R.id.imv_checked);
        // One unit of water at 24.00 gives ¥24.00.
        assertEquals("¥24.00", ((ShopStocksRefundsFragment) shown(refunds.get())).txvPrice.getText().toString());
        // The refund is only sent once the prompt is confirmed; the screen then toasts and sets
        // RESULT_OK for the detail that started it.
        click(refundScreen, R.id.txv_order);
        TextPromptDialog prompt = (TextPromptDialog) refunds.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TextPromptDialog).findFirst().get();
        click(prompt.getView(), R.id.txv_confirm);
        assertEquals("退货申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(refunds.get()).getResultCode());
        synchronized (server.state()) {
            // One line of one unit, so SKU 101 drops from the 3 left after the sale to 2.
            AgentApi.StockRefund refund = data().stockRefunds.get(0);
            assertEquals(1, refund.lines.size());
            assertEquals(1, refund.lines.get(0).quantity);
            assertEquals(2, AgentApi.remainQuantity(server, AgentApi.shop(server, 3), 1, 101));
        }

        click(screen(detail), R.id.txv_refund_orders);
        String listed = texts(ShopFragmentTest.next(detail.get(), ShopStocksRefundOrdersFragment.class));
        // Refund order numbers start with SR and show the 24.00 returned.
        assertTrue(listed, listed.contains("[退货单号  SR"));
        assertTrue(listed, listed.contains("[¥24.00]"));
    }
}
