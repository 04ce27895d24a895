/*
 * Drives IndexActivity under Robolectric against one local ApiServer that is started before the
 * tests and stopped after them. Each test builds the activity, finds its tab fragment with tab(),
 * waits with await until server answers reach the views, and compares the views' joined texts with
 * the server's seed data. pull() fakes touch drags to trigger refresh and load-more. next() and
 * fragmentOf() check which screen a click started, because OtherActivity hosts the fragment whose
 * class name is in the keyFragmentName extra. Tests that change server state lock server.state()
 * first.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.await;
import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.act.notifications.NotificationsActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.act.scan.ScanActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopDetailFragment;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopsFragment;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.helper.UrlLinkHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/**
 * IndexActivity's home tab (config, banners, categories, the timed offer and the merchandises from the server,
 * refresh and load-more, the nearest shop, its entries) and merchandises tab (categories, their merchandises paged
 * and sorted; a category chosen on the home tab opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {

    /**
     * Shared by every test in the class, so one test's logins, notifications and shop ids can
     * still be in the state when a later test runs.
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

    /**
     * Returns the first fragment of the requested type among the activity's fragments; if none is
     * attached it fails with the type's simple name as the message.
     */
    private static <T extends Fragment> T tab(FragmentActivity index, Class<T> type) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Drags the refresh layout's content past its top (down) or, scrolled to its end, past its bottom. */
    private static void pull(View refreshLayout, boolean down) {
        ((ViewGroup) refreshLayout).getChildAt(0).scrollBy(0, down ? -1000000 : 1000000);
        // The content is first scrolled far past either end, so the drag starts at its top
        // (refresh) or at its end (load-more).
        long t = SystemClock.uptimeMillis();
        // Both gestures start at y 200 and travel 700 px: down ends at 900 (+700), up ends at -500
        // (-700).
        float to = down ? 900 : -500;
        // The three events share one downTime t, so the layout reads them as one gesture.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
        // Lets the request the gesture starts be answered and its result reach the views before
        // the caller asserts.
        settle();
    }

    /**
     * Takes the next queued started intent and asserts its target class; with nothing queued the
     * intent is null and the test fails there.
     */
    private static Intent next(FragmentActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String fragmentOf(Intent next) {
        return next.getStringExtra("keyFragmentName");
    }

    @Test
    public void homeShowsServerContentPagesAndOpensItsEntries() {
        // Logged out, so the notifications icon must ask for a login at the end of this test.
        AppTestSupport.loggedOut();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View root = tab(index, IndexMainFragment.class).getView();
        Banner banner = root.findViewById(R.id.index_main_banner);
        // each part of the home answers its own request
        await("home content", () -> texts(root).contains("挂面 1kg") && texts(root).contains("[日用]")
                && texts(root).contains("[¥6.9]") && banner.getChildCount() == 4
                && !UrlLinkHelper.getCompany(context()).isEmpty() && !UserHelper.isInviteCodeNull(context()));
        // One snapshot, taken once every part has arrived, so each assertion message shows the
        // full text.
        String shown = texts(root);
        assertTrue(shown, shown.contains("[饮料][零食][粮油][日用]") && shown.contains("[天然饮用水 550ml]")
                && shown.contains("[原味薯片 100g][¥6.9]"));
        // Only the first page is loaded yet, so the second-page item must be absent.
        assertFalse(shown, shown.contains("抽纸 3层"));
        assertEquals(3, banner.getChildCount() - 1); // three home adverts and their indicator
        assertEquals(server.getBaseUrl() + "/pages/company", UrlLinkHelper.getCompany(context()));
        assertEquals("NS0001", UserHelper.getInviteCode(context()));

        // load more: the second page; refresh: the first page again
        View refresh = root.findViewById(R.id.refresh_layout);
        // Load-more appends the second page, and refresh then replaces the list with the first
        // page alone.
        pull(refresh, false);
        assertTrue(texts(root).contains("[抽纸 3层]") && texts(root).contains("[洗衣液 2kg]"));
        pull(refresh, true);
        assertFalse(texts(root).contains("抽纸 3层"));

        // entries
        banner.getChildAt(0).performClick();
        // The first banner child is the first advert; it opens product 1 through the productId
        // entry of the keyBundle extra.
        assertEquals(1, next(index, ProductDetailActivity.class).getBundleExtra("keyBundle").getInt("productId"));
        click(root, R.id.txv_search);
        assertEquals(SearchFragment.class.getName(), fragmentOf(next(index, OtherActivity.class)));
        click(root, R.id.txv_top_shop);
        // Only the hosted fragment is checked here, not the started activity's class.
        assertEquals(ShopsFragment.class.getName(), fragmentOf(shadowOf(index).getNextStartedActivity()));
        click(root, R.id.txv_index_qr);
        next(index, ScanActivity.class);
        click(root, R.id.ll_main_company);
        // The intent is replayed into a real UrlActivity to check which address its WebView loads.
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, next(index, UrlActivity.class)).setup().get();
        assertEquals(server.getBaseUrl() + "/pages/company", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // notifications need a login
        click(root, R.id.imv_index_main_info);
        ShadowActivity.IntentForResult login = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(cn.rongcloud.im.ui.activity.LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A request started from a fragment carries extra bits above the low 16; the mask keeps
        // only the request code.
        assertEquals(369, login.requestCode & 0xffff);
    }

    @Test
    public void loggedInHomeMarksUnreadNotificationsAndOpensThemAndTheOwnShop() throws Exception {
        // The returned id is used to add a notification that belongs to this user.
        long id = AppTestSupport.login(server, "13500000001", "secret1");
        // The server answers on its own threads, so its shared state is changed only while locked.
        synchronized (server.state()) {
            server.state().addNotification((int) id, 2, "订单已发货", "您的订单已发货", null, 0);
        }
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View root = tab(index, IndexMainFragment.class).getView();
        await("unread mark", () -> root.findViewById(R.id.v_is_read).getVisibility() == View.VISIBLE);

        click(root, R.id.imv_index_main_info);
        next(index, NotificationsActivity.class);
        // no shop kept yet: the profile is asked for and its shop (a new user's: the first shop) opened
        click(root, R.id.txv_top_shop);
        Intent[] shop = {null};
        // The array carries the intent out of the lambda; once it is set, the first clause keeps
        // the condition true without taking another intent.
        await("profile answered", () -> shop[0] != null || (shop[0] = shadowOf(index).getNextStartedActivity()) != null);
        assertEquals(ShopDetailFragment.class.getName(), fragmentOf(shop[0]));
        // After the profile answer, the shop id is kept locally as well.
        assertEquals(1, (int) UserHelper.getShopId(context()));
        View page = Robolectric.buildActivity(OtherActivity.class, shop[0]).setup().get().findViewById(R.id.fl_content);
        await("shop page", () -> texts(page).contains("[天然饮用水 550ml]") && texts(page).contains("[南山便利店]"));
        assertTrue(texts(page), texts(page).contains("[南山便利店]") && texts(page).contains("[广东省深圳市南山区科技园科苑路15号]"));
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view_merchandises_selection);
    }

    /**
     * Texts of the row at adapter position 0; this needs that row to be laid out, or the holder is
     * null.
     */
    private static String first(View root) {
        return texts(list(root).findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void categoryChosenOnHomeOpensMerchandisesTabPagedAndSorted() {
        AppTestSupport.loggedOut();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView homeCategories = tab(index, IndexMainFragment.class).getView()
                .findViewById(R.id.recycler_view_index_main_merchandises_categories);
        View root = tab(index, IndexMerchandisesFragment.class).getView();
        // 4 is the home tab's category count and 10 is one page of all merchandises on the second
        // tab.
        await("both tabs loaded", () -> homeCategories.getAdapter().getItemCount() == 4 && list(root).getAdapter().getItemCount() == 10);
        homeCategories.findViewHolderForAdapterPosition(1).itemView.performClick(); // 零食
        settle();
        // Page 1 of the ViewPager is the merchandises tab.
        assertEquals(1, ((ViewPager) index.findViewById(R.id.view_pager)).getCurrentItem());
        // The category filter leaves 3 items.
        await("零食", () -> list(root).getAdapter().getItemCount() == 3);
        assertTrue(texts(root).contains("[全部][饮料][零食][粮油][日用]"));
        assertTrue(first(root).contains("原味薯片 100g"));
        click(root, R.id.txv_pai_money); // price, high to low
        // The first click sorts by price high to low, so the dearest item moves to the top.
        assertTrue(first(root), first(root).contains("牛肉干 200g"));
        click(root, R.id.txv_pai_money); // low to high
        // The second click reverses the order, so with 3 items the same one ends at index 2.
        assertEquals("牛肉干 200g", ((MerchandisesAdapter) list(root).getAdapter()).getItem(2).getName());

        RecyclerView categories = root.findViewById(R.id.recycler_view_categories_selection);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick(); // 全部, paged
        settle();
        // Back to 全部, only the first page of 10 is listed.
        assertEquals(10, list(root).getAdapter().getItemCount());
        pull(root.findViewById(R.id.refresh_layout), false);
        // Load-more adds the remaining 2: 10 + 2 = 12.
        assertEquals(12, list(root).getAdapter().getItemCount());
    }
}
