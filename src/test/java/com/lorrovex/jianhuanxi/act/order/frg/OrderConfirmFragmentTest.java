/*
 * Drives the order confirm screen end to end against a local ApiServer started once for the class,
 * reached either from the cart or through buy-now on the product detail. Each test uses its own
 * phone number, so the orders and cart lines it reads back belong to that test alone. Helpers seed
 * the server state under its monitor, open the cart, and follow each started intent into a freshly
 * built OtherActivity. The tests then cover the cashier and its payment plug-in, whose paid answer
 * is a static switch reset after every test, and the direct pre-pay screen.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.login;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.AddressDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.BuyProductDialogFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexShopCartFragment;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksPrePayFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;

/**
 * OrderConfirmFragment from the cart or buy-now, the cashier it opens (ShopStocksPrePayFragment, type 1) paying
 * through the stand-ins, and OrderPrePayFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmFragmentTest {

    /**
     * Shared by every test in the class; each test reads and writes its state only while holding
     * that state's monitor.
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

    @After
    public void unpaid() {
        // Puts the payment plug-in back to answering unpaid, so one test switching it to paid does
        // not carry over into the tests that follow.
        UnifyPayPlugin.answerPaidForTests(false);
    }

    /** A saved address of the user (the first one is the default), as the address screens save it. */
    private static int addAddress(String phone, String name) {
        // The server state is also used by the server while it answers requests, so it is changed
        // only under its lock.
        synchronized (server.state()) {
            int userId = server.state().userByPhone(phone).id;
            State.Address address = server.state().newAddress(userId);
            address.name = name;
            address.phone = phone;
            address.address = "广东省深圳市南山区";
            address.detail = "科技园1栋101" + name;
            // The flag is checked after newAddress has run, so it is true only while the user's
            // list holds exactly one entry; a second call for the same phone saves a non-default
            // address.
            address.isDefault = server.state().addresses(userId).size() == 1;
            return address.id;
        }
    }

    /** The confirm screen as the cart opens it after choosing all lines. */
    private static Fragment confirmFromCart(String phone, int[]... lines) throws Exception {
        // Logs in first because the cart lines are keyed by the user id it returns. The cast
        // narrows a long id to the int that State uses.
        int userId = (int) login(server, phone, "secret1");
        synchronized (server.state()) {
            for (int[] line : lines) {
                // Each int[] goes to the CartLine constructor in order; in the first test
                // {1,101,2} and {2,202,1} give the "共3件商品" count, so the third value adds up as
                // the quantity.
                server.state().cart(userId).add(new State.CartLine(line[0], line[1], line[2]));
            }
        }
        Bundle args = new Bundle();
        args.putBoolean("fromActivity", true);
        IndexShopCartFragment cart = open(IndexShopCartFragment.class, args);
        settle();
        // Selects every line and then orders. The cart answers by starting an activity, not by
        // replacing itself, so the next started intent is what leads to the confirm screen.
        click(cart.getView(), R.id.txv_checked_all);
        click(cart.getView(), R.id.txv_order);
        return start(shadowOf(cart.getActivity()).getNextStartedActivity());
    }

    /**
     * Turns a started intent into the fragment it hosts: setup() runs the activity through create,
     * start and resume, and settle lets pending loads finish before the fragment in fl_content is
     * read.
     */
    private static Fragment start(Intent intent) {
        assertNotNull(intent);
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static List<Orders.Order> orders(String phone) {
        synchronized (server.state()) {
            return server.state().part(Orders.class).ofUser(server.state().userByPhone(phone).id);
        }
    }

    @Test
    public void submitsChosenLinesWithTheDefaultAddress() throws Exception {
        String phone = "13700000011";
        login(server, phone, "secret1");
        // The address id saved here is stored as the app-side default, which is what the confirm
        // screen shows and submits.
        UserHelper.setDefaultAddress(context(), addAddress(phone, "张三"));
        Fragment confirm = confirmFromCart(phone, new int[]{1, 101, 2}, new int[]{2, 202, 1});
        View root = confirm.getView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("张三") && shown.contains("科技园1栋101") && shown.contains("共3件商品")
                && shown.contains("91") && shown.contains("天然饮用水 550ml"));

        type(root, R.id.edt_remark, "请放门口");
        click(root, R.id.txv_order_confirm);
        // get(0) is this test's order, because the phone number is not used by any other test in
        // the class.
        Orders.Order order = orders(phone).get(0);
        assertEquals(Orders.UNPAID, order.status);
        // 91 is the total of both cart lines together, the same figure the confirm screen showed
        // before submitting.
        assertEquals(91.0, order.totalPrice(), 0.001);
        assertEquals("请放门口", order.remark);
        assertEquals("张三", order.address.name);
        synchronized (server.state()) {
            // Submitting clears the ordered lines from the server cart.
            assertTrue(server.state().cart(order.userId).isEmpty());
        }
        Intent cashier = shadowOf(confirm.getActivity()).getNextStartedActivity();
        assertEquals(ShopStocksPrePayFragment.class.getName(), cashier.getStringExtra("keyFragmentName"));
        // The cashier is reached through OtherActivity, which receives the fragment's class name
        // and a bundle carrying the new order's id.
        assertEquals(order.id, cashier.getBundleExtra("keyBundle").getInt("orderId"));
    }

    @Test
    public void withoutAnAddressTheOrderIsRefused() throws Exception {
        String phone = "13700000012";
        login(server, phone, "secret1");
        // With no default stored, the confirm screen has no address to submit, so the confirm
        // click must stop before any order is created.
        UserHelper.clearDefaultAddress(context());
        Fragment confirm = confirmFromCart(phone, new int[]{3, 301, 1});
        click(confirm.getView(), R.id.txv_order_confirm);
        assertEquals("请选收货择地址", ShadowToast.getTextOfLatestToast());
        assertTrue(orders(phone).isEmpty());
    }

    @Test
    public void buyNowWithTheAddressChosenInTheDialog() throws Exception {
        String phone = "13700000015";
        login(server, phone, "secret1");
        // Both addresses belong to the user; only the first becomes the default, which is why the
        // product screen shows it before the dialog changes the choice.
        addAddress(phone, "李四");
        addAddress(phone, "王五");
        Bundle args = new Bundle();
        args.putInt("productId", 6);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("keyBundle", args)).setup().get();
        settle();
        assertTrue(texts(product.findViewById(R.id.ll_choose_address)).contains("科技园1栋101李四"));

        click(product.getWindow().getDecorView(), R.id.ll_choose_address);
        DialogFragment addresses = (DialogFragment) product.getSupportFragmentManager()
                .findFragmentByTag(AddressDialogFragment.class.getName());
        RecyclerView list = addresses.getDialog().findViewById(R.id.recycler_view);
        // Position 1 is the second saved address; choosing it in the dialog must replace the shown
        // address on the product screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertTrue(texts(product.findViewById(R.id.ll_choose_address)).contains("科技园1栋101王五"));

        click(product.getWindow().getDecorView(), R.id.txv_buy);
        DialogFragment buy = (DialogFragment) product.getSupportFragmentManager()
                .findFragmentByTag(BuyProductDialogFragment.class.getName());
        click(buy.getDialog().getWindow().getDecorView(), R.id.txv_confirm);
        Fragment confirm = start(shadowOf(product).getNextStartedActivity());
        assertTrue(texts(confirm.getView()).contains("王五"));
        click(confirm.getView(), R.id.txv_order_confirm);
        Orders.Order order = orders(phone).get(0);
        assertEquals("王五", order.address.name);
        // Buy-now carries exactly one line, for the merchandise of the product opened with id 6.
        assertEquals(6, order.lines.get(0).merchandiseId);
        assertEquals(39.0, order.totalPrice(), 0.001);
    }

    @Test
    public void cashierPaysOnlyWhenThePaymentPluginAnswersPaid() throws Exception {
        String phone = "13700000013";
        login(server, phone, "secret1");
        UserHelper.setDefaultAddress(context(), addAddress(phone, "赵六"));
        Fragment confirm = confirmFromCart(phone, new int[]{5, 501, 2});
        click(confirm.getView(), R.id.txv_order_confirm);
        Intent cashierIntent = shadowOf(confirm.getActivity()).getNextStartedActivity();
        // Keeps the controller so the test can pause and resume the cashier, since the payment
        // result is checked when the screen comes back to the front.
        ActivityController<OtherActivity> controller =
                Robolectric.buildActivity(OtherActivity.class, cashierIntent).setup();
        settle();
        View root = controller.get().findViewById(R.id.fl_content);
        assertTrue(texts(root), texts(root).contains("19.8"));
        Orders.Order order = orders(phone).get(0);

        // Alipay (the default choice) goes through the UMS plug-in, which answers unpaid; checking on return
        click(root, R.id.txv_confirm);
        // Pausing and resuming stands in for returning from the payment app; the check that runs
        // then finds the order still unpaid, with one pay request recorded.
        controller.pause().resume();
        settle();
        assertEquals(Orders.UNPAID, order.status);
        assertEquals(1, order.payRequests.size());

        // the plug-in answers paid: checking on return asks the replacement, which asks the plug-in
        UnifyPayPlugin.answerPaidForTests(true);
        // Re-enables the confirm button so the second click is not ignored if the first payment
        // attempt left it disabled.
        root.findViewById(R.id.txv_confirm).setEnabled(true);
        click(root, R.id.txv_confirm);
        controller.pause().resume();
        settle();
        // After the plug-in answers paid, the same pause and resume marks the order paid and
        // stores the name of the default payment method.
        assertEquals(Orders.PAID, order.status);
        assertEquals("支付宝", order.paymentName);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(TextPromptDialog.class.getName());
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("恭喜您已经购买成功！"));
    }

    @Test
    public void prePayShowsTheShopAndConfirmsPaid() throws Exception {
        String phone = "13700000014";
        int userId = (int) login(server, phone, "secret1");
        Orders.Order order;
        synchronized (server.state()) {
            // Creates the order directly on the server, so the pre-pay screen is reached without
            // going through the cart.
            order = server.state().part(Orders.class).create(userId, 2, 1,
                    new Orders.Address("钱七", phone, "广东省深圳市福田区", "1号"), "",
                    Collections.singletonList(new Orders.Line(7, 701, 2, 15.8)));
        }
        Bundle args = new Bundle();
        args.putInt("orderId", order.id);
        OrderPrePayFragment prePay = open(OrderPrePayFragment.class, args);
        String shown = texts(prePay.getView());
        // 31.6 is 2 × 15.8 from the single line. The text also names the shop that the order pays
        // to.
        assertTrue(shown, shown.contains(order.orderSn) && shown.contains("31.6") && shown.contains("向代理商【福田生活超市】支付"));

        click(prePay.getView(), R.id.txv_order_confirm);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment closes the screen.
        assertTrue(prePay.getActivity().isFinishing());
        assertEquals(Orders.PAID, order.status);

        // paying again is refused by the replacement: the screen stays
        OrderPrePayFragment again = open(OrderPrePayFragment.class, args);
        click(again.getView(), R.id.txv_order_confirm);
        assertFalse(again.getActivity().isFinishing());
        assertEquals(Orders.PAID, order.status);
    }
}
