/*
 * Checks the contact button on the order detail screen: for the user's own order it opens a
 * private chat through RongIM with the order's shop, and for another user viewing the same order
 * it opens nothing. Which chat was opened is read back from the last target and title recorded by
 * RongIM.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import io.rong.imkit.RongIM;

/**
 * "Contact" on the order detail opens a private chat with the customer service of the order's shop; while the
 * detail is not answered (here: not the user's order) it opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailContactTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Opens the detail screen for the given order id as whichever user is logged in when it is
     * called.
     */
    private static View detail(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        return AppTestSupport.open(OrderDetailFragment.class, bundle).getView();
    }

    @Test
    public void contactChatsWithTheOrdersShopAndNothingWithoutTheDetail() throws Exception {
        int userId = (int) AppTestSupport.login(server, "13900000301", "abc12345");
        Orders.Order order;
        synchronized (server.state()) {
            // The order belongs to the first user; the second half of the test views the same id
            // while logged in as someone else.
            order = server.state().part(Orders.class).create(userId, 2, 1,
                    new Orders.Address("张三", "13900000301", "广东省深圳市南山区", "科技园1栋101"), "",
                    Collections.singletonList(new Orders.Line(1, 101, 1, 28.0)));
        }
        View detail = detail(order.id);
        // The order number shown in brackets shows that the detail was answered before the contact
        // button is pressed.
        assertTrue(texts(detail), texts(detail).contains("[" + order.orderSn + "]"));
        click(detail, R.id.txv_btn_third);
        assertEquals("10002", RongIM.getInstance().getLastPrivateChatTargetId());
        assertEquals("福田生活超市", RongIM.getInstance().getLastPrivateChatTitle());

        // Starts a chat with a null target so the recorded last target is null again; without it
        // the final assertNull would still see the first chat.
        RongIM.getInstance().startPrivateChat(context(), null, null);
        // Switching to a second user makes the same order id someone else's order, so its detail
        // is not answered.
        AppTestSupport.login(server, "13900000302", "abc12345");
        View other = detail(order.id);
        click(other, R.id.txv_btn_third);
        assertNull(RongIM.getInstance().getLastPrivateChatTargetId());
    }
}
