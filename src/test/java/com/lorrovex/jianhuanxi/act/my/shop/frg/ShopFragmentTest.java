/*
 * Checks the shop screens of a user who owns a shop, against a local API server started once for
 * the class. Its public static helpers are also used by the other shop tests. agent makes the
 * logged-in user an owner, customerOrder creates unpaid orders, shopScreen and menu reach screens
 * through the real navigation, and follow, next and shown build the activity or hosted fragment
 * that a click asked for. Each test uses its own shop id, so orders and edits from one test don't
 * change what another test reads.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.invoices.InvoicesActivity;
import com.lorrovex.jianhuanxi.act.my.shop.StatisticOrderListActivity;
import com.lorrovex.jianhuanxi.act.my.shop.order.ShopOrderActivity;
import com.lorrovex.jianhuanxi.act.my.shop.rebate.ShopRebateActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import apiserver.AgentApi;
import apiserver.ApiServer;
import apiserver.Orders;
import apiserver.State;

/**
 * The shop of a user who runs one: reached from the "my" tab, its statistics and menu, editing it and its address,
 * its invoice info.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs the phone in and makes it the owner of the shop. */
    public static State.User agent(ApiServer server, String phone, int shopId) throws Exception {
        AppTestSupport.login(server, phone, "secret1");
        synchronized (server.state()) {
            State.User user = server.state().userByPhone(phone);
            user.role = 2;
            user.shopId = shopId;
            user.ownedShopId = shopId;
            return user;
        }
    }

    /** A customer of the shop with an order there (unpaid) for the lines. */
    public static Orders.Order customerOrder(ApiServer server, String phone, int shopId, Orders.Line... lines) {
        synchronized (server.state()) {
            State.User customer = server.state().userByPhone(phone);
            if (customer == null) {
                customer = server.state().register(phone, "secret1");
                customer.shopId = shopId;
            }
            return server.state().part(Orders.class).create(customer.id, shopId, 1,
                    new Orders.Address("张三", phone, "深圳市南山区", "1栋101"), "", Arrays.asList(lines));
        }
    }

    /** Starts the activity the screen asked for. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so it fails when the screen started nothing
        // and can't be used twice for the same start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() takes the activity through creation up to resumed and visible; settle then lets
        // pending loading finish.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    /** The shop screen as its owner reaches it: IndexActivity, the "my" tab, 店铺管理. */
    public static OtherActivity shopScreen() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View my = AppTestSupport.myTab(index).getView();
        // The shop entry on the "my" tab is visible only for the owner made by agent; this fails
        // before clicking when it is hidden.
        assertEquals(View.VISIBLE, my.findViewById(R.id.txv_shop_manage).getVisibility());
        click(my, R.id.txv_shop_manage);
        return follow(index, OtherActivity.class);
    }

    /** Clicks the entry of the shop's menu (商品管理, 我要进货, 销售订单, 发票管理, 我的分享). */
    public static OtherActivity menu(OtherActivity shop, int position) {
        item(shown(shop).getView().findViewById(R.id.recycler_view_shop_menu), position).performClick();
        settle();
        return shop;
    }

    /**
     * OtherActivity puts its hosted fragment into fl_content.
     */
    public static Fragment shown(OtherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The screen hosted in OtherActivity that the screen asked for. */
    public static View next(Activity from, Class<? extends Fragment> fragment) {
        OtherActivity activity = follow(from, OtherActivity.class);
        assertTrue(fragment.isInstance(shown(activity)));
        return shown(activity).getView();
    }

    /** The item view at the position (scrolled to), and the number of items. */
    public static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
        // scrolled and settled before the lookup is repeated.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            settle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        // Uses getRealItemCount of the adapter the screens use; a list with any other adapter
        // fails on the cast.
        return ((RecycleViewAdapter1<?>) list.getAdapter()).getRealItemCount();
    }

    @Test
    public void myTabOpensTheShopWithStatisticsOfItsOrdersAndItsEntries() throws Exception {
        // a shop of its own (new users belong to shop 1): its one customer is this test's
        agent(server, "13800000001", 41);
        // 2 × 28.0 = 56.00, paid and then completed by the shop so that it counts in the
        // statistics.
        Orders.Order order = customerOrder(server, "13800000002", 41, new Orders.Line(1, 101, 2, 28.0));
        synchronized (server.state()) {
            order.pay("支付宝");
            order.completeByShop(server.state());
        }
        OtherActivity shopActivity = shopScreen();
        View shop = shown(shopActivity).getView();
        String shown = texts(shop);
        // 56.00 sold today to one customer; profit (28 - 24) x 2; allowance 5% of 56
        assertTrue(shown, shown.contains("[销售总额][56.00]"));
        assertTrue(shown, shown.contains("[今日][56.00]"));
        assertTrue(shown, shown.contains("[客户总数][1]"));
        assertTrue(shown, shown.contains("[总利润][8.00]"));
        assertTrue(shown, shown.contains("[累计返利][2.80]"));
        assertTrue(shown, shown.contains("[商品管理][我要进货][销售订单][发票管理][我的分享]"));

        RecyclerView states = shop.findViewById(R.id.recycler_view_middle_content);
        // The second order-state entry opens ShopOrderActivity at page 2 (curItem 2), not page 1.
        states.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(shopActivity).getNextStartedActivity();
        assertEquals(ShopOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("keyBundle").getInt("curItem"));
        // Paired arrays: each entry is clicked and must start the activity at the same index, with
        // each intent taken off the queue before the next click.
        int[] entries = {R.id.txv_order_more, R.id.txv_rebate_more, R.id.txv_sales_amount_check};
        Class<?>[] opened = {ShopOrderActivity.class, ShopRebateActivity.class, StatisticOrderListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(shop, entries[i]);
            assertEquals(opened[i].getName(), shadowOf(shopActivity).getNextStartedActivity().getComponent().getClassName());
        }
        // Menu entry 2 (销售订单) opens the same order activity.
        menu(shopActivity, 2);
        assertEquals(ShopOrderActivity.class.getName(), shadowOf(shopActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editRefusesAnEmptyNameThenSavesWhatCustomersSee() throws Exception {
        agent(server, "13800000011", 2);
        ShopFragment shopFragment = open(ShopFragment.class, null);
        click(shopFragment.getView(), R.id.txv_right);
        OtherActivity editActivity = follow(shopFragment.getActivity(), OtherActivity.class);
        View edit = shown(editActivity).getView();
        // Shop 2 already has a name, which the form loads into the name field.
        assertEquals("福田生活超市", text(edit, R.id.edt_shop_name));

        // A name of only a space is refused, so the form stays open.
        type(edit, R.id.edt_shop_name, " ");
        click(edit, R.id.btn_confirm);
        assertFalse(editActivity.isFinishing());

        // the logo is replaced: the old one deleted, a new one picked through TakePhoto and uploaded to the Qiniu stand-in
        ViewGroup logo = edit.findViewById(R.id.ll_logo_img);
        ((ViewGroup) logo.getChildAt(0)).getChildAt(1).performClick();
        logo.getChildAt(0).findViewWithTag(0).performClick();
        settle();
        TakePhotoDialog takePhoto = (TakePhotoDialog) editActivity.getSupportFragmentManager().findFragmentByTag(TakePhotoDialog.class.getName());
        click(takePhoto.getDialog().getWindow().getDecorView(), R.id.btn_album);
        // The upload runs in the background, and the logo row has two children again once it ends.
        AppTestSupport.await("logo uploaded", () -> ((ViewGroup) logo.getChildAt(0)).getChildCount() == 2);

        // the address edited in its own screen is what the shop is then saved with
        click(edit, R.id.ll_address);
        Intent addressScreen = shadowOf(editActivity).getNextStartedActivity();
        assertEquals(ShopEditAddressFragment.class.getName(), addressScreen.getStringExtra("keyFragmentName"));
        // Delivers the address screen's result as if it had returned RESULT_OK, with the address
        // and lat/lng extras it sends back.
        shadowOf(editActivity).receiveResult(addressScreen, Activity.RESULT_OK, new Intent()
                .putExtra("address", "深圳市福田区福华路99号").putExtra("lat", 22.53).putExtra("lng", 114.05));
        type(edit, R.id.edt_shop_name, "福田好生活");
        type(edit, R.id.edt_remark, "社区小店");
        click(edit, R.id.btn_confirm);
        assertEquals("店铺资料已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(editActivity.isFinishing());
        synchronized (server.state()) {
            AgentApi.Shop shop = AgentApi.shop(server, 2);
            assertEquals("福田好生活", shop.name);
            assertEquals("社区小店", shop.description);
            assertEquals("深圳市福田区福华路99号", shop.address);
            // The longitude comes from the lng extra of that result.
            assertEquals(114.05, shop.longitude, 0.0001);
            // The WeChat Pay QR code field was never touched and stays empty.
            assertEquals("", shop.wechatpayQrcode);
            assertTrue(shop.logo, shop.logo.startsWith(server.getBaseUrl() + "/img/upload/"));
        }
        // The saved name is also served to customers who are not logged in.
        String customers = get("/shop/shops/2");
        assertTrue(customers, customers.contains("福田好生活"));
    }

    @Test
    public void addressIsSavedAndAnEmptyOneRefused() throws Exception {
        agent(server, "13800000021", 3);
        Bundle args = new Bundle();
        // The fragment reads its starting address from this JSON in the "result" argument.
        args.putString("result", "{\"result\":{\"address\":\"旧地址\",\"ad_code\":440106,\"longitude\":113.3,\"latitude\":23.1}}");
        ShopEditAddressFragment fragment = open(ShopEditAddressFragment.class, args);
        View view = fragment.getView();
        // An empty address is refused, so the screen stays open.
        type(view, R.id.edt_address, "");
        click(view, R.id.txv_confirm);
        assertFalse(fragment.getActivity().isFinishing());

        type(view, R.id.edt_address, "广州市天河区体育西路1号");
        click(view, R.id.txv_confirm);
        assertEquals("店铺地址已保存", ShadowToast.getTextOfLatestToast());
        // The saved address is also passed back in the result intent, which the edit screen reads
        // as shown above.
        assertEquals("广州市天河区体育西路1号", shadowOf(fragment.getActivity()).getResultIntent().getStringExtra("address"));
        synchronized (server.state()) {
            assertEquals("广州市天河区体育西路1号", AgentApi.shop(server, 3).address);
        }
    }

    @Test
    public void invoiceInfoIsSavedAndShownAgainButNotWithoutTaxId() throws Exception {
        State.User owner = agent(server, "13800000031", 40);
        // Menu entry 3 (发票管理) opens InvoicesActivity, built here from the intent it asked for.
        Intent intent = shadowOf(menu(shopScreen(), 3)).getNextStartedActivity();
        InvoicesActivity activity = Robolectric.buildActivity(InvoicesActivity.class, intent).setup().get();
        settle();
        View company = companyTab(activity);
        type(company, R.id.edt_company_name, "深圳某某科技有限公司");
        type(company, R.id.edt_phone, "0755-00000000");
        click(company, R.id.txv_confirm);
        synchronized (server.state()) {
            // Without a tax id nothing is saved for type 1; invoice info is stored per user and
            // then per type.
            assertFalse(server.state().part(AgentApi.Data.class).invoiceInfos.get(owner.id).containsKey(1));
        }
        type(company, R.id.edt_tax_id, "91440300000000000X");
        click(company, R.id.txv_confirm);
        assertEquals("发票信息已保存", ShadowToast.getTextOfLatestToast());

        // A new activity built from the same intent loads the saved info from the server.
        InvoicesActivity again = Robolectric.buildActivity(InvoicesActivity.class, intent).setup().get();
        settle();
        assertEquals("91440300000000000X", text(companyTab(again), R.id.edt_tax_id));
    }

    @Test
    public void aUserWhoRunsNoShopIsRefused() throws Exception {
        AppTestSupport.login(server, "13800000041", "secret1");
        ShopFragment fragment = open(ShopFragment.class, null);
        // For a user who runs no shop, the sales amount stays empty.
        assertEquals("", text(fragment.getView(), R.id.txv_sales_amount));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View companyTab(InvoicesActivity activity) {
        // The company tab is the fragment whose "type" argument is 1; findFirst().get() throws
        // when none is attached.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 1).findFirst().get().getView();
    }

    /** GET on the server, as a customer who is not logged in. */
    private static String get(String path) throws Exception {
        // The \A delimiter makes Scanner return the whole response body as one token.
        try (Scanner scanner = new Scanner(new URL(server.getBaseUrl() + path).openStream(), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
