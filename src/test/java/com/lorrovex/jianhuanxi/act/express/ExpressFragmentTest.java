/*
 * Opens the express tracking screen for an order built straight into the server state, then paid
 * and shipped, and checks that the rendered text shows the shipping status, the courier and
 * number, the delivery address and both timeline steps.
 */
package com.lorrovex.jianhuanxi.act.express;

import static com.lorrovex.jianhuanxi.AppTestSupport.login;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lorrovex.jianhuanxi.AppTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;
import apiserver.Orders;

/**
 * Tracking a shipped order in ExpressFragment, opened as "查看物流" in my orders opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressFragmentTest {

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
    public void showsTheCourierTimelineAndAddress() throws Exception {
        int userId = (int) login(server, "13700000041", "secret1");
        Orders.Order order;
        // Order creation, payment and shipping all run while holding the state's monitor, the same
        // lock every test here takes before touching server state.
        synchronized (server.state()) {
            order = server.state().part(Orders.class).create(userId, 1, 1,
                    new Orders.Address("张三", "13800000000", "广东省深圳市南山区", "科技园1栋101"), "",
                    Collections.singletonList(new Orders.Line(1, 101, 1, 28.0)));
            // Payment comes before shipping because both steps are expected in the timeline:
            // "订单已付款，等待商家发货" from this call and "商家已发货" from the next.
            order.pay("微信支付");
            // The courier and number given here must come back as "顺丰速运:  SF1000000000001", with
            // the two spaces the screen puts after the colon.
            order.ship("顺丰速运", "SF1000000000001");
        }
        Bundle args = new Bundle();
        args.putInt("orderId", order.id);
        args.putInt("from", 0);
        args.putString("productName", "天然饮用水 550ml");
        // The fragment finds its order through "orderId". The "from" and "productName" arguments
        // go in the same bundle.
        String shown = texts(open(ExpressFragment.class, args).getView());
        // The whole shown text is the failure message, so a missing piece can be spotted in the
        // report.
        assertTrue(shown, shown.contains("运输中") && shown.contains("顺丰速运:  SF1000000000001")
                && shown.contains("[收货地址]广东省深圳市南山区科技园1栋101") && shown.contains("商家已发货")
                && shown.contains("订单已付款，等待商家发货"));
    }
}
