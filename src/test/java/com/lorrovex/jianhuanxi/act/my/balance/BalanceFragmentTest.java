/*
 * Checks BalanceFragment's balance and its log lines against an ApiServer whose state the test
 * arranges directly. The first test makes the logged-in user own shop 3, creates a completed order
 * there by a second user and approves a refund on it. It then compares the shown total and log
 * rows with the server's wallet. The second test logs in a user without a shop and expects an
 * empty count and a failure text.
 */
package com.lorrovex.jianhuanxi.act.my.balance;

import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.Wallets;

/**
 * The shop owner's balance: the allowance the shop's completed orders earn, less what their refunds take back.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceFragmentTest {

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
    public void balanceFromTheShopsOrders() throws Exception {
        long id = AppTestSupport.login(server, "13900080041", "secret1");
        int customer;
        synchronized (server.state()) {
            // Owning shop 3 is what ties the order placed at that shop to this user's balance.
            server.state().user((int) id).ownedShopId = 3;
            customer = server.state().register("13900080042", "secret1").id;
        }
        Orders.Order order = IntegralListActivityTest.completedOrder(server, customer, 3, 1, 12, 2, 100.0);
        synchronized (server.state()) {
            // Approving the refund inside the lock adds the deduction before the fragment asks for
            // its data.
            server.state().part(Orders.class).requestRefund(order, 12, 1201, 1, "不要了", new ArrayList<>()).approve();
        }

        BalanceFragment balance = open(BalanceFragment.class, null);
        // 10.0 allowance from the order minus 5.0 taken back by the refund gives 5.00.
        assertEquals("5.00", ((TextView) balance.getView().findViewById(R.id.txv_balance_count)).getText().toString());
        String logs = texts(balance.getView().findViewById(R.id.recycler_view));
        assertTrue(logs, logs.contains("[退货（订单" + order.orderSn + "）][-5.0元]"));
        assertTrue(logs, logs.contains("[订单" + order.orderSn + "的店铺津贴][10.0元]"));
        assertTrue(logs, logs.contains("[已入账]"));
        synchronized (server.state()) {
            // The server-side available amount must match what the screen shows.
            assertEquals(5.0, server.state().part(Wallets.class).available((int) id, Wallets.AGENT, 0), 0.001);
        }
    }

    @Test
    public void noShopNoBalance() throws Exception {
        AppTestSupport.login(server, "13900080043", "secret1");
        BalanceFragment balance = open(BalanceFragment.class, null);
        // With no shop the count stays empty and the list shows the load failure.
        assertEquals("", ((TextView) balance.getView().findViewById(R.id.txv_balance_count)).getText().toString());
        assertTrue(texts(balance.getView()).contains("[加载失败]"));
    }
}
