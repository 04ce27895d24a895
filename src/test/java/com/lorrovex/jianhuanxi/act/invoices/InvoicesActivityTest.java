/*
 * Tests for InvoicesActivity against a shared local ApiServer. One test saves company invoice info
 * without an order and checks that it is filled in again when the screen reopens. The other builds
 * a completed order and applies for its invoice, with fields missing first and then filled.
 * Activities are started with the app's "keyBundle" extra, and the company page is read from the
 * pager. Results are checked in the toasts, in whether the screen finished, and in the Orders part
 * of server state.
 */
package com.lorrovex.jianhuanxi.act.invoices;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.login;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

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
 * InvoicesActivity: the last info of a type filled in, saved ("my" tab), asked for an order; missing fields refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesActivityTest {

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
     * Starts the activity the way the app does, with the args under "keyBundle", and settles it so
     * the pages hold their loaded data.
     */
    private static InvoicesActivity openInvoices(Bundle args) {
        InvoicesActivity activity = Robolectric.buildActivity(InvoicesActivity.class,
                new Intent(context(), InvoicesActivity.class).putExtra("keyBundle", args)).setup().get();
        settle();
        return activity;
    }

    /**
     * Unlike IntegralListActivityTest.page, this does not select the tab first, so it can only
     * read pages already created; the tests read position 0 only.
     */
    private static View page(InvoicesActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    private static Orders orders() {
        return server.state().part(Orders.class);
    }

    @Test
    public void savesTheCompanyInfoAndFillsItInNextTime() throws Exception {
        int userId = (int) login(server, "13700000051", "secret1");
        Bundle args = new Bundle();
        args.putInt("from", 0);
        // saveOnly with no orderId opens the screen only to save info; two tabs are expected.
        args.putBoolean("saveOnly", true);
        InvoicesActivity activity = openInvoices(args);
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        View company = page(activity, 0);
        type(company, R.id.edt_company_name, "深圳某某科技有限公司");
        type(company, R.id.edt_tax_id, "91440300000000000X");
        type(company, R.id.edt_phone, "0755-00000000");
        type(company, R.id.edt_product_name, "饮用水");
        click(company, R.id.txv_confirm);
        assertEquals("开票信息已保存", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals("91440300000000000X", orders().invoiceInfo(userId, 1).taxId);
            assertNull(orders().invoiceInfo(userId, 2));
        }

        // A fresh screen with the same args must be filled in with the saved company info.
        String shown = texts(page(openInvoices(args), 0));
        assertTrue(shown, shown.contains("深圳某某科技有限公司") && shown.contains("91440300000000000X") && shown.contains("饮用水"));
    }

    @Test
    public void asksForACompletedOrdersInvoiceAndRefusesMissingFields() throws Exception {
        int userId = (int) login(server, "13700000052", "secret1");
        Orders.Order order;
        synchronized (server.state()) {
            // The order is shipped and then completed; 2 units × 28.0 gives the 56.00 amount.
            order = orders().create(userId, 1, 1, new Orders.Address("张三", "13800000000", "广东省深圳市南山区", "1号"), "",
                    Collections.singletonList(new Orders.Line(1, 101, 2, 28.0)));
            order.pay("支付宝");
            order.ship("顺丰速运", "SF1");
            order.complete(server.state());
        }
        // as my orders opens it for the order
        Bundle args = new Bundle();
        args.putInt("orderId", order.id);
        args.putInt("from", 0);
        // The caller passes the amount as "¥56.00", and the amount field shows 56.00 without the
        // sign.
        args.putString("amount", "¥56.00");
        InvoicesActivity activity = openInvoices(args);
        View company = page(activity, 0);
        assertEquals("56.00", ((android.widget.TextView) company.findViewById(R.id.edt_amount)).getText().toString());

        // Only the phone is filled, so the request is refused: the screen stays open and the
        // order's invoice status stays INVOICE_NONE.
        type(company, R.id.edt_phone, "0755-00000000");
        click(company, R.id.txv_confirm);
        assertFalse(activity.isFinishing());
        assertEquals(Orders.INVOICE_NONE, order.invoiceStatus);

        // With the company name and tax id also filled, the application goes through: the screen
        // finishes, the status becomes INVOICE_APPLYING, and one invoice of 56.00 is stored.
        type(company, R.id.edt_company_name, "深圳某某科技有限公司");
        type(company, R.id.edt_tax_id, "91440300000000000X");
        click(company, R.id.txv_confirm);
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Orders.INVOICE_APPLYING, order.invoiceStatus);
        synchronized (server.state()) {
            assertEquals(1, orders().invoices.size());
            assertEquals("56.00", orders().invoices.get(0).amount);
        }

        // a second application for the same order is refused
        activity = openInvoices(args);
        // Only the open screen and the unchanged invoice count are checked.
        click(page(activity, 0), R.id.txv_confirm);
        assertFalse(activity.isFinishing());
        synchronized (server.state()) {
            assertEquals(1, orders().invoices.size());
        }
    }
}
