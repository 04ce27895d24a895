/*
 * Covers returns started from the order detail screen: the whole-order return form with its reason
 * and uploaded picture, the list of exchange orders it creates, and the detail of one return.
 * Orders are created straight in the server state and moved through pay and, optionally, ship and
 * complete. The tests then open the detail screen and follow each started intent into a new
 * OtherActivity. Refusals are checked by the form staying open and the refund count not changing.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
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
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apiserver.ApiServer;
import apiserver.Orders;

/**
 * Returns from OrderDetailFragment: OrderRefundFragment (reason, picture), ExchangeOrderListFragment, OrderRefundDetailFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A completed order of 2 × 纯净水 1.5L (201) and 1 × 柠檬茶 (301). */
    private static Orders.Order completedOrder(String phone, boolean complete) throws Exception {
        // Each call logs the phone in again and creates a new order, so one test can make two
        // orders for the same user.
        int userId = (int) login(server, phone, "secret1");
        synchronized (server.state()) {
            Orders.Order order = server.state().part(Orders.class).create(userId, 1, 1,
                    new Orders.Address("张三", phone, "广东省深圳市南山区", "科技园1栋101"), "",
                    Arrays.asList(new Orders.Line(2, 201, 2, 18.5), new Orders.Line(3, 301, 1, 36.0)));
            // Paying always happens; shipping and completing run only when requested, leaving a
            // paid-only order otherwise.
            order.pay("支付宝");
            if (complete) {
                order.ship("顺丰速运", "SF1");
                order.complete(server.state());
            }
            return order;
        }
    }

    private static OrderDetailFragment detail(Orders.Order order) {
        Bundle args = new Bundle();
        args.putInt("orderId", order.id);
        return open(OrderDetailFragment.class, args);
    }

    /**
     * Besides building the next screen, it checks that the intent names the expected fragment, so
     * a wrong screen fails here rather than later.
     */
    private static Fragment follow(Fragment from, String fragmentName) {
        Intent intent = shadowOf(from.getActivity()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(fragmentName, intent.getStringExtra("keyFragmentName"));
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void returnsTheWholeOrderAndShowsItsExchangeOrders() throws Exception {
        Orders.Order order = completedOrder("13700000031", true);
        OrderDetailFragment detail = detail(order);
        click(detail.getView(), R.id.txv_refund_all);
        Fragment refund = follow(detail, OrderRefundFragment.class.getName());
        View root = refund.getView();

        // a picture: TakePhoto hands one back, uploaded with the replacement's token to its Qiniu stand-in
        ViewGroup images = root.findViewById(R.id.lil_imgs);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        settle();
        DialogFragment takePhoto = (DialogFragment) refund.getFragmentManager().findFragmentByTag(TakePhotoDialog.class.getName());
        click(takePhoto.getDialog().getWindow().getDecorView(), R.id.btn_album);
        // Waits because the upload finishes off the main thread; the row is expected to hold two
        // children once the picture has been added.
        AppTestSupport.await("picture uploaded", () -> images.getChildCount() == 2);

        type(root, R.id.edt_reason, "包装破损");
        click(root, R.id.btn_confirm);
        assertEquals("退货申请已提交，请等待商家审核", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.getActivity().isFinishing());
        // A whole-order return makes one refund per order line, so the two lines give two refunds.
        assertEquals(2, order.refunds().size());
        assertEquals(Orders.REFUNDING, order.subStatus());
        assertEquals("包装破损", order.refunds().get(0).description);
        // The first refund covers the 2 × 18.5 line, which the exchange list shows as ¥37.
        assertEquals(2, order.refunds().get(0).quantity);
        // The stored picture address points at the test server's upload path.
        assertTrue(order.refunds().get(0).images.get(0).startsWith(server.getBaseUrl() + "/img/upload/"));

        // the detail now offers the exchange orders
        detail = detail(order);
        String shown = texts(detail.getView());
        // Once a return exists, the detail screen shows the return state instead of offering a
        // whole-order return.
        assertTrue(shown, shown.contains("退货详情") && shown.contains("退款申请中") && !shown.contains("整单退货"));
        click(detail.getView(), R.id.txv_btn_right);
        Fragment exchanges = follow(detail, ExchangeOrderListFragment.class.getName());
        RecyclerView list = exchanges.getView().findViewById(R.id.recycler_view);
        // One exchange order per refund, so the two lines give two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first), texts(first).contains("退款申请中") && texts(first).contains("包装破损")
                && texts(first).contains("¥37"));

        first.performClick();
        Fragment refundDetail = follow(exchanges, OrderRefundDetailFragment.class.getName());
        shown = texts(refundDetail.getView());
        assertTrue(shown, shown.contains("退款申请中") && shown.contains("包装破损") && shown.contains("纯净水 1.5L"));
    }

    @Test
    public void refundsNeedAReasonACompletedOrderAndALineNotReturnedYet() throws Exception {
        Orders.Order paid = completedOrder("13700000032", false);
        // An order that is only paid, not completed, offers no return at all.
        assertFalse(texts(detail(paid).getView()).contains("退货"));

        Orders.Order order = completedOrder("13700000032", true);
        OrderDetailFragment detail = detail(order);
        click(detail.getView(), R.id.txv_refund_all);
        Fragment refund = follow(detail, OrderRefundFragment.class.getName());
        // Confirming with an empty reason is refused: the form stays open and no refund is made.
        click(refund.getView(), R.id.btn_confirm);
        assertFalse(refund.getActivity().isFinishing());
        assertTrue(order.refunds().isEmpty());

        // one line returned meanwhile: the whole-order return is refused and nothing more is asked
        synchronized (server.state()) {
            server.state().part(Orders.class).requestRefund(order, 3, 301, 1, "不想要了", java.util.Collections.emptyList());
        }
        type(refund.getView(), R.id.edt_reason, "包装破损");
        click(refund.getView(), R.id.btn_confirm);
        assertFalse(refund.getActivity().isFinishing());
        // The count stays at the single line returned directly, so the refused whole-order return
        // added nothing.
        assertEquals(1, order.refunds().size());
    }
}
