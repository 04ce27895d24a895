/*
 * Tests MerchandisesManagerFragment against ApiServer's shop 1. The fragment holds one child
 * MerchandisesFragment per tab, told apart by its type argument (all, no_empty, empty), and list()
 * picks one by that argument. Each click on a row button is followed by a check of the server's
 * record through merchandise(), and by a check of the public merchandise endpoint through
 * customersSee() to see what customers get. Helpers borrowed from ShopFragmentTest make the user
 * an agent of the shop and open its screens.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.count;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.agent;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.follow;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.menu;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.shopScreen;
import static com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksListFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import apiserver.AgentApi;
import apiserver.ApiServer;
import apiserver.State;

/**
 * The shop's merchandises by tab (all, in stock, out of stock): taking off and shelving, recommending, 库存 to buy stock.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchandisesManagerFragmentTest {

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
     * Finds the child fragment whose type argument equals the given tab type; get() fails when
     * that tab's fragment does not exist yet.
     */
    private static RecyclerView list(MerchandisesManagerFragment manager, String type) {
        return manager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MerchandisesFragment && type.equals(f.getArguments().getString("type")))
                .findFirst().get().getView().findViewById(R.id.recycler_view);
    }

    private static View item(MerchandisesManagerFragment manager, int position) {
        // Rows are always taken from the all tab, so positions follow the full list.
        return ShopFragmentTest.item(list(manager, "all"), position);
    }

    private static AgentApi.ShopMerchandise merchandise(int id) {
        // Read under the state lock because the server thread changes the same records.
        synchronized (server.state()) {
            return AgentApi.shop(server, 1).merchandises.get(id);
        }
    }

    /** What a customer sees of the shop's merchandises. */
    private static String customersSee() throws Exception {
        try (Scanner scanner = new Scanner(new URL(server.getBaseUrl() + "/shop/merchandises?equal[shop_id]=1&per_page=50").openStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream one token, so next() returns the full body.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void takeOffShelveRecommendAndTheStockTabs() throws Exception {
        State.User owner = agent(server, "13900000001", 1);
        synchronized (server.state()) {
            // Paid stock for shop 1 gives its first merchandise the 库存：5 that the row must show.
            AgentApi.Stock stock = server.state().part(AgentApi.Data.class).addStock(1, owner.id, "");
            stock.lines.add(new AgentApi.StockLine(1, 101, 5, 24.0));
            stock.paid = true;
        }
        MerchandisesManagerFragment manager = (MerchandisesManagerFragment) shown(follow(menu(shopScreen(), 0), OtherActivity.class));
        assertEquals(8, count(list(manager, "all")));
        assertTrue(texts(item(manager, 0)), texts(item(manager, 0)).contains("[天然饮用水 550ml]"));
        assertTrue(texts(item(manager, 0)), texts(item(manager, 0)).contains("[库存：5]"));

        // The right button takes the merchandise off the shelf, and the row then reads 已下架.
        click(item(manager, 0), R.id.txv_btn_right);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AgentApi.STATUS_OFF_SHELF, merchandise(1).status);
        assertTrue(texts(item(manager, 0)), texts(item(manager, 0)).contains("[已下架]"));
        assertFalse(customersSee().contains("天然饮用水"));
        // The third button shelves it again, which is allowed because there is stock.
        click(item(manager, 0), R.id.txv_btn_third);
        assertEquals(AgentApi.STATUS_SHELVED, merchandise(1).status);
        assertTrue(customersSee().contains("天然饮用水"));

        // The left button toggles recommending: on with the first click, off with the second.
        click(item(manager, 0), R.id.txv_btn_left);
        assertTrue(merchandise(1).recommend);
        assertTrue(texts(item(manager, 0)), texts(item(manager, 0)).contains("[取消推荐]"));
        click(item(manager, 0), R.id.txv_btn_left);
        assertFalse(merchandise(1).recommend);

        TabLayout tabs = manager.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        // Only the one merchandise that has stock shows in the in-stock tab.
        assertEquals(1, count(list(manager, "no_empty")));
        tabs.getTabAt(2).select();
        settle();
        // a merchandise with any SKU out of stock is listed there too
        assertEquals(8, count(list(manager, "empty")));
    }

    @Test
    public void withoutStockNoShelvingAndOffTheShelfNoRecommending() throws Exception {
        // This user owns shop 1 but has bought no stock.
        agent(server, "13900000002", 1);
        MerchandisesManagerFragment manager = open(MerchandisesManagerFragment.class, null);
        // Row 1 is merchandise 2; taking it off needs no stock.
        click(item(manager, 1), R.id.txv_btn_right);
        assertEquals(AgentApi.STATUS_OFF_SHELF, merchandise(2).status);

        // Shelving without stock is refused, and the status stays off the shelf.
        click(item(manager, 1), R.id.txv_btn_third);
        assertEquals("库存不足，请尽快进货", ShadowToast.getTextOfLatestToast());
        assertEquals(AgentApi.STATUS_OFF_SHELF, merchandise(2).status);
        // The stock button opens the stock list for buying.
        click(item(manager, 1), R.id.txv_btn_stock);
        ShopFragmentTest.next(manager.getActivity(), ShopStocksListFragment.class);

        // An off-shelf merchandise cannot be recommended, so the flag stays false and the button
        // still reads 推荐.
        click(item(manager, 1), R.id.txv_btn_left);
        assertFalse(merchandise(2).recommend);
        assertTrue(texts(item(manager, 1)), texts(item(manager, 1)).contains("[推荐]"));
    }
}
