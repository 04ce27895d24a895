/*
 * Tests for the integral mall and exchange screens against a shared local ApiServer, covering the
 * successful exchange and the cases the screen or the server refuse. A completed order first gives
 * the user integral (one integral per unit of order amount), and an address is added through the
 * server's HTTP route. The screens are then driven by clicks, and each OtherActivity the app
 * starts is built from its recorded intent. After every action the test checks the toast, whether
 * the screen finished, and the Wallets and user state on the server.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.IntegralListActivity;
import com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;
import apiserver.State;
import apiserver.Wallets;

/**
 * The integral mall, an exchange with the default address, the exchange order's detail from the integral logs,
 * and the exchanges the screen or the server refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeFragmentTest {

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

    /** Adds an address through the server's address route with the token the app keeps (the first is the default). */
    private static void addAddress() throws Exception {
        // The address route needs the app's login token as a Bearer header; an empty string is
        // used when no token has been stored.
        String token = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.context()).getString("key_token", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/shop/addresses").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"name\":\"张三\",\"phone\":\"13800000000\",\"address\":\"深圳市南山区\",\"detail\":\"科苑路1号\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The response code must be 200, so a failed add fails here and not later as a
        // missing-address prompt.
        assertEquals(200, connection.getResponseCode());
    }

    /** Follows the OtherActivity the screen started. */
    private static <T extends Fragment> T follow(Fragment from, Class<T> type) {
        // Robolectric only records started intents, so follow checks that keyFragmentName names
        // the expected class, builds OtherActivity from that intent, and returns the fragment it
        // placed in fl_content.
        Intent next = shadowOf(from.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    @Test
    public void exchangeFromTheMallAndOpenItsDetail() throws Exception {
        long id = AppTestSupport.login(server, "13900080011", "secret1");
        // 2 × 89.0 gives 178 integral, enough for two exchanges of 28 each.
        IntegralListActivityTest.completedOrder(server, id, 1, 1, 9, 2, 89.0);
        // The address is added before the exchange so that it exists as the default when the order
        // is confirmed.
        addAddress();

        IntegralMerchandisesFragment mall = open(IntegralMerchandisesFragment.class, null);
        RecyclerView list = mall.getView().findViewById(R.id.recycler_view);
        // The first mall item costs 28 integral and has 500 in stock; both figures are shown again
        // on the exchange screen.
        assertTrue(texts(list), texts(list).startsWith("[天然饮用水 550ml][24/箱][28][库存:500]"));
        click(list.getChildAt(0), R.id.txv_exchange);

        IntegralExchangeFragment exchange = follow(mall, IntegralExchangeFragment.class);
        assertTrue(texts(exchange.getView()).contains("[天然饮用水 550ml][28][剩余:500]"));
        click(exchange.getView(), R.id.imb_add);
        click(exchange.getView(), R.id.btn_confirm);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.getActivity().isFinishing());
        synchronized (server.state()) {
            Wallets wallets = server.state().part(Wallets.class);
            Wallets.IntegralOrder order = wallets.integralOrders.get(0);
            assertEquals(2, order.quantity);
            // 2 × 28 = 56 integral spent, and 178 − 56 = 122 remains; exchanged counts 2 for item
            // 1.
            assertEquals(56, order.totalIntegral());
            assertEquals(122, server.state().user((int) id).remainIntegral);
            assertEquals(2, (int) wallets.exchanged.get(1));
        }

        Bundle args = new Bundle();
        // curItem 2 asks the logs screen to open on the used tab; page() selects that tab in any
        // case.
        args.putInt("curItem", 2);
        IntegralListActivity logs = IntegralListActivityTest.start(IntegralListActivity.class, args);
        RecyclerView used = IntegralListActivityTest.page(logs, 2).findViewById(R.id.recycler_view);
        assertTrue(texts(used), texts(used).startsWith("[使用][兑换天然饮用水 550ml x2][-56]"));
        // Tapping the log row starts the exchange order's detail screen, which shows the order
        // waiting for shipment at 56 integral.
        used.getChildAt(0).performClick();
        Intent next = shadowOf(logs).getNextStartedActivity();
        assertEquals(IntegralOrderDetailFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity host = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        String detail = texts(host.findViewById(R.id.fl_content));
        assertTrue(detail, detail.contains("待发货") && detail.contains("[天然饮用水 550ml]") && detail.contains("[56积分]"));
    }

    @Test
    public void exchangesRefused() throws Exception {
        long id = AppTestSupport.login(server, "13900080012", "secret1");
        IntegralListActivityTest.completedOrder(server, id, 1, 1, 10, 1, 8.5);
        Bundle args = new Bundle();
        // The fragment is opened directly with the item passed as JSON under "result";
        // remain_quantity 1 is what makes a quantity of 2 fail.
        args.putString("result", "{\"id\":1,\"name\":\"天然饮用水 550ml\",\"integral\":28,\"remain_quantity\":1,\"banners\":[]}");

        // 数量超过库存：界面先拒绝
        IntegralExchangeFragment exchange = open(IntegralExchangeFragment.class, args);
        // A quantity of 2 is more than the stock of 1, so the screen refuses it before sending
        // anything.
        click(exchange.getView(), R.id.imb_add);
        click(exchange.getView(), R.id.btn_confirm);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // 没有地址：提示去设置
        click(exchange.getView(), R.id.imb_less);
        // With the quantity back at 1 and no address on the server yet, the screen shows a prompt
        // dialog found by the dialog's class name.
        click(exchange.getView(), R.id.btn_confirm);
        TextPromptDialog prompt = (TextPromptDialog) exchange.getFragmentManager().findFragmentByTag(TextPromptDialog.class.getName());
        assertNotNull(prompt);
        assertTrue(texts(prompt.getView()).contains("地址暂未设置，请前往设置。"));
        prompt.dismiss();

        // 积分不足（8 积分换 28）：服务端拒绝，不生成订单、不扣积分
        addAddress();
        // Now that an address exists the request is sent, and the server refuses it because 8 <
        // 28; the screen stays open.
        click(exchange.getView(), R.id.btn_confirm);
        assertFalse(exchange.getActivity().isFinishing());
        synchronized (server.state()) {
            State.User user = server.state().user((int) id);
            assertEquals(8, user.remainIntegral);
            // Orders from the other test remain in the shared state, so the check is that none of
            // the orders belongs to this user, not that the list is empty.
            for (Wallets.IntegralOrder order : server.state().part(Wallets.class).integralOrders) {
                assertTrue(order.userId != user.id);
            }
        }
    }
}
