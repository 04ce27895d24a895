/*
 * Covers the shop list and its sorting, a shop's detail, the cart quantities on its class pages,
 * and the complaint form, all against the shared local server. shop() opens ShopDetailFragment
 * with the given arguments and settles. classList() finds the current pager page by its fragment
 * tag. cart() reads one SKU's quantity straight from the server cart and gives 0 when the SKU is
 * absent. Screens open through intents that carry the fragment class name under keyFragmentName
 * and its arguments under keyBundle, and the tests reopen them from those extras.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.await;
import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.State;

/**
 * Shops: the list and its sorting, a shop's detail with its merchandises by class and their cart quantities
 * (changed with +/-, shown through the EventBus cart events), and a complaint about the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ShopDetailFragment shop(Bundle args) {
        ShopDetailFragment shop = open(ShopDetailFragment.class, args);
        settle();
        return shop;
    }

    private static Bundle shopId(int id) {
        Bundle args = new Bundle();
        args.putInt("shopId", id);
        return args;
    }

    /** The merchandise list of the class page now shown. */
    private static RecyclerView classList(ShopDetailFragment shop) {
        ViewPager pager = shop.getView().findViewById(R.id.view_pager);
        Fragment page = shop.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static int cart(long user, int skuId) {
        synchronized (server.state()) {
            for (State.CartLine line : server.state().cart((int) user)) {
                // Gives the quantity of the first cart line with that SKU; the scan runs under the
                // lock.
                if (line.skuId == skuId) return line.quantity;
            }
            return 0;
        }
    }

    @Test
    public void shopsSortedOpenAShopWhoseMerchandisesAreListedByClass() {
        AppTestSupport.loggedOut();
        ShopsFragment shops = open(ShopsFragment.class, null);
        View root = shops.getView();
        assertTrue(texts(root), texts(root).contains("[南山便利店]"));
        // Sorted by rating, the list runs 福田生活超市, then 南山便利店, then 天河社区店.
        click(root, R.id.sort_rating);
        RecyclerView list = root.findViewById(R.id.recycler_view_shops);
        assertTrue(texts(list).indexOf("福田生活超市") < texts(list).indexOf("南山便利店"));
        assertTrue(texts(list).indexOf("南山便利店") < texts(list).indexOf("天河社区店"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(shops.getActivity()).getNextStartedActivity();
        assertEquals(ShopDetailFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        // After sorting, row 0 is shop 2, and clicking it also stores 2 as the current shop id.
        assertEquals(2, (int) UserHelper.getShopId(context()));

        ShopDetailFragment shop = shop(next.getBundleExtra("keyBundle"));
        String shown = texts(shop.getView());
        assertTrue(shown, shown.contains("[福田生活超市]") && shown.contains("[广东省深圳市福田区福华路88号]")
                && shown.contains("[全部][饮料][零食][粮油][日用]"));
        // Page 0 is the 全部 class and lists all 8 merchandises of shop 2.
        assertEquals(8, classList(shop).getAdapter().getItemCount()); // all of the shop's merchandises

        RecyclerView classes = shop.getView().findViewById(R.id.recycler_view_classify);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick(); // 饮料
        settle();
        // Choosing the class also moves the pager to page 1.
        assertEquals(1, ((ViewPager) shop.getView().findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView drinks = classList(shop);
        assertEquals(3, drinks.getAdapter().getItemCount());
        // The drinks page holds 3 merchandises, and index 2 is the orange juice.
        assertEquals("鲜橙汁 1L", ((MerchandisesAdapter) drinks.getAdapter()).getItem(2).getName());
    }

    @Test
    public void classListShowsAndChangesCartQuantitiesOnlyWithLogin() throws Exception {
        AppTestSupport.loggedOut();
        ShopDetailFragment shop = shop(shopId(1));
        RecyclerView list = classList(shop);
        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.imb_add);
        // Logged out, "+" starts LoginActivity for a result instead of changing the cart.
        ShadowActivity.IntentForResult login = shadowOf(shop.getActivity()).getNextStartedActivityForResult();
        assertEquals(cn.rongcloud.im.ui.activity.LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        long user = AppTestSupport.login(server, "13400000001", "secret1");
        synchronized (server.state()) {
            // Puts SKU 102 into the server cart at quantity 2 before the detail is reopened.
            server.state().cart((int) user).add(new State.CartLine(1, 102, 2));
        }
        // The detail is reopened after login so that it loads the seeded cart quantity.
        shop = shop(shopId(1));
        list = classList(shop);
        View water = list.findViewHolderForAdapterPosition(0).itemView;
        // Waits until the row shows both the water's name and the quantity 2, as the quantity
        // arrives after the list itself.
        await("cart quantity", () -> texts(water).contains("[天然饮用水 550ml]") && texts(water).contains("[2]"));
        click(water, R.id.imb_add);
        // 2 plus one press of "+" gives 3 on the server and on the row.
        assertEquals(3, cart(user, 102));
        assertTrue(texts(water), texts(water).contains("[3]"));
        click(water, R.id.imb_less);
        click(water, R.id.imb_less);
        // Three presses of "-" take the quantity from 3 to 0.
        click(water, R.id.imb_less);
        assertEquals(0, cart(user, 102));
        assertTrue(texts(water), texts(water).contains("[0]"));
        click(water, R.id.imb_less); // nothing left to take away
        assertEquals(0, cart(user, 102));

        // "+" on goods not yet in the cart adds the merchandise's first SKU, "+" again one more
        View pure = list.findViewHolderForAdapterPosition(1).itemView;
        click(pure, R.id.imb_add);
        // The first "+" creates SKU 201 at quantity 1.
        assertEquals(1, cart(user, 201));
        assertTrue(texts(pure), texts(pure).contains("[纯净水 1.5L]") && texts(pure).contains("[1]"));
        click(pure, R.id.imb_add);
        assertEquals(2, cart(user, 201));
    }

    @Test
    public void complaintIsSentAndAnEmptyOneRefused() throws Exception {
        long user = AppTestSupport.login(server, "13400000002", "secret1");
        ShopDetailFragment shop = shop(shopId(3));
        // Logged in, the complaint button starts the complaint screen for shop 3.
        click(shop.getView(), R.id.txv_complaint);
        Intent next = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals(ShopComplaintsFragment.class.getName(), next.getStringExtra("keyFragmentName"));

        ShopComplaintsFragment complaint = open(ShopComplaintsFragment.class, next.getBundleExtra("keyBundle"));
        View root = complaint.getView();
        // An empty submit shows a prompt and leaves the server with no complaint.
        click(root, R.id.btn_submit_complaint);
        assertTrue(texts(complaint.getActivity().getWindow().getDecorView()).contains("[输入意见反馈内容]"));
        synchronized (server.state()) {
            assertTrue(server.state().complaints.isEmpty());
        }

        type(root, R.id.edt_complaint, "送货太慢");
        click(root, R.id.btn_submit_complaint);
        // A non-empty complaint shows a toast and finishes the screen.
        assertEquals("投诉已提交，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.getActivity().isFinishing());
        synchronized (server.state()) {
            State.Complaint sent = server.state().complaints.get(0);
            assertEquals(user, sent.userId);
            // The shop id is 3 because shopId(3) reached the complaint screen through the intent's
            // bundle.
            assertEquals(3, sent.shopId);
            assertEquals("送货太慢", sent.content);
        }
    }
}
