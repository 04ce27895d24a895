/*
 * Checks that the third button of ShopOrderDetailFragment opens a private chat with the customer
 * who placed the order, as recorded by RongIM's last chat target and title. The test logs a user
 * in and makes that user the owner of shop 3 in the server's state. It then registers a customer
 * and creates and pays an order there, all while holding the state's monitor. Last, it opens the
 * detail fragment by the order's id.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;
import io.rong.imkit.RongIM;

/**
 * "Contact" on the shop order detail opens a private chat with the customer who placed the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderDetailContactTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void contactChatsWithTheCustomer() throws Exception {
        AppTestSupport.login(server, "13900000401", "abc12345");
        Orders.Order order;
        State.User customer;
        synchronized (server.state()) {
            // The logged-in user gets the role and both shop ids set to shop 3, the shop the order
            // below is placed at.
            State.User agent = server.state().userByPhone("13900000401");
            agent.role = 2;
            agent.shopId = 3;
            agent.ownedShopId = 3;
            customer = server.state().register("13900000402", "abc12345");
            order = server.state().part(Orders.class).create(customer.id, 3, 1,
                    new Orders.Address("李四", "13900000402", "广东省深圳市南山区", "科技园2栋202"), "",
                    Collections.singletonList(new Orders.Line(1, 101, 1, 28.0)));
            order.pay("支付宝");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", order.id);
        View detail = AppTestSupport.open(ShopOrderDetailFragment.class, bundle).getView();
        // The detail has loaded the right order before its button is tried.
        assertTrue(texts(detail), texts(detail).contains("[" + order.orderSn + "]"));

        // The target is the customer's id as a string and the title the customer's nickname, not
        // the agent's.
        click(detail, R.id.txv_btn_third);
        assertEquals(String.valueOf(customer.id), RongIM.getInstance().getLastPrivateChatTargetId());
        assertEquals(customer.nickname, RongIM.getInstance().getLastPrivateChatTitle());
    }
}
