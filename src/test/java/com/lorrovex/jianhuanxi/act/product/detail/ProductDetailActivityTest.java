/*
 * Runs ProductDetailActivity under Robolectric against a local ApiServer whose state the tests
 * read and prepare under its lock. detail() starts the screen with a product id and wholesale flag
 * in the keyBundle extra, then lets the server's answers arrive. dialog() reaches a shown
 * DialogFragment by its class-name tag, and cart() reads the user's cart on the server. The tests
 * cover a logged-in user's actions, the login each action asks for when logged out, the contract a
 * wholesale purchase needs, and an unknown product.
 */
package com.lorrovex.jianhuanxi.act.product.detail;

import static com.lorrovex.jianhuanxi.AppTestSupport.await;
import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.AddressDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.BuyProductDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.QcodeProductDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.UrlDialogFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderConfirmFragment;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.State;
import cn.rongcloud.im.ui.activity.LoginActivity;

/**
 * Product detail: the merchandise and its shop from the server, a SKU and quantity chosen in the buy dialog, add to
 * cart, buy now, favourite on and off, the share dialog, the shop; without a login each action asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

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
     * setup() runs the activity to resumed, and settle() lets its product and shop requests be
     * answered before any assertion.
     */
    private static ActivityController<ProductDetailActivity> detail(int productId, boolean isXxz) {
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putBoolean("isXxz", isXxz);
        Intent intent = new Intent(context(), ProductDetailActivity.class).putExtra("keyBundle", args);
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        settle();
        return controller;
    }

    private static View dialog(ProductDetailActivity activity, Class<?> type) {
        // Dialogs are looked up by their class name as tag; if none is shown the lookup is null
        // and the cast call fails.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Quantity on the user's cart line for that SKU, or 0 when there is no such line.
     */
    private static int cart(long userId, int skuId) {
        synchronized (server.state()) {
            for (State.CartLine line : server.state().cart((int) userId)) {
                if (line.skuId == skuId) return line.quantity;
            }
            return 0;
        }
    }

    @Test
    public void chooseSkuAddToCartBuyFavouriteShareAndOpenShop() throws Exception {
        long user = AppTestSupport.login(server, "13600000001", "secret1");
        synchronized (server.state()) {
            // Two addresses, so the address dialog has two rows and the second one gives 福田区1号.
            for (String place : new String[]{"南山区", "福田区"}) {
                State.Address address = server.state().newAddress((int) user);
                address.address = place;
                address.detail = "1号";
            }
        }
        ActivityController<ProductDetailActivity> controller = detail(1, false);
        ProductDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("[天然饮用水 550ml]") && shown.contains("[24/箱]") && shown.contains("[南山便利店]"));

        // add to cart: 大箱 (value 12, SKU 102), two of them
        click(root, R.id.txv_add_cart);
        View buy = dialog(activity, BuyProductDialogFragment.class);
        assertTrue(texts(buy).contains("[选择规格：][小箱][大箱]"));
        // Each spec option's view id is 70000 plus its value, so 70000 + 12 picks 大箱.
        buy.findViewById(70000 + 12).performClick();
        // Quantity starts at 1, and one tap on add makes it 2.
        click(buy, R.id.imb_add);
        click(buy, R.id.txv_confirm);
        assertEquals(2, cart(user, 102));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The cart badge now shows the 2 units.
        assertTrue(texts(root).contains("[2]"));

        // buy now with the same choice; an emptied quantity is refused first
        click(root, R.id.txv_buy);
        View buyNow = dialog(activity, BuyProductDialogFragment.class);
        // The buy-now dialog keeps the earlier choice and quantity.
        assertTrue(texts(buyNow).contains("[2]"));
        type(buyNow, R.id.edt_product_num, "");
        // An empty quantity field is refused before anything is sent.
        click(buyNow, R.id.txv_confirm);
        assertEquals("商品数量不少于1件", ShadowToast.getTextOfLatestToast());
        type(buyNow, R.id.edt_product_num, "2");
        click(buyNow, R.id.txv_confirm);
        // Buy now does not go through the cart, so it still holds 2.
        assertEquals(2, cart(user, 102));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmFragment.class.getName(), order.getStringExtra("keyFragmentName"));
        String products = order.getBundleExtra("keyBundle").getString("orderProduct");
        // The order's lines travel as a JSON string in the bundle.
        assertTrue(products, products.contains("\"merchandise_sku_id\":102") && products.contains("\"quantity\":2"));

        // favourite on and off
        for (boolean on : new boolean[]{true, false}) {
            click(root, R.id.txv_shopping_collect);
            assertEquals(on, root.findViewById(R.id.txv_shopping_collect).isSelected());
            synchronized (server.state()) {
                assertEquals(on, server.state().favorites((int) user).containsKey(1));
            }
        }

        // share: the product's card with its QR code
        click(root, R.id.txv_share);
        View share = dialog(activity, QcodeProductDialogFragment.class);
        assertTrue(texts(share).contains("[天然饮用水 550ml]"));
        assertTrue(((android.widget.ImageView) share.findViewById(R.id.imv_pic)).getDrawable() != null);

        // the shop
        click(root, R.id.ll_index_main_shops);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailFragment.class.getName(), shop.getStringExtra("keyFragmentName"));
        assertEquals(1, shop.getBundleExtra("keyBundle").getInt("shopId"));

        // the address dialog, recreated with the screen, still lists the addresses and a tap sets one
        click(root, R.id.ll_choose_address);
        // The dialog is open when the activity is recreated, so this checks that it comes back
        // with its list.
        activity = controller.recreate().get();
        settle();
        RecyclerView addresses = dialog(activity, AddressDialogFragment.class).findViewById(R.id.recycler_view);
        assertEquals(2, addresses.getChildCount());
        // Row 1 is the second address, whose area and detail are joined in the address view.
        addresses.getChildAt(1).performClick();
        assertEquals("福田区1号", ((TextView) activity.findViewById(R.id.txv_address)).getText().toString());
    }

    @Test
    public void withoutLoginEachActionAsksForLoginAndTheCartShowsAfterIt() throws Exception {
        AppTestSupport.loggedOut();
        ActivityController<ProductDetailActivity> controller = detail(2, false);
        ProductDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains("[纯净水 1.5L]"));
        // Keeps the first login request, the one from the favourite button, to complete later.
        ShadowActivity.IntentForResult collect = null;
        for (int action : new int[]{R.id.txv_shopping_collect, R.id.txv_shopping_cart, R.id.txv_shopping_service,
                R.id.ll_choose_address, R.id.txv_add_cart, R.id.txv_buy}) {
            click(root, action);
            // Add to cart and buy first open the buy dialog, and only its confirm asks for a
            // login.
            if (action == R.id.txv_add_cart || action == R.id.txv_buy) {
                click(dialog(activity, BuyProductDialogFragment.class), R.id.txv_confirm);
            }
            ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            // Started from the activity itself, so the request code needs no mask here.
            assertEquals(369, login.requestCode);
            if (collect == null) collect = login;
        }

        // 收藏's login screen: logged in there, it answers RESULT_OK and opens nothing else (gotoMall)
        long user;
        synchronized (server.state()) {
            user = server.state().register("13600000002", "secret1").id;
            // The cart line is made before logging in, so the badge can only show it if the cart
            // is asked for after login.
            server.state().cart((int) user).add(new State.CartLine(2, 201, 3));
        }
        // Cleared so the check after login sees only what the login screen starts.
        shadowOf(activity).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, collect.intent).setup().get();
        View form = login.findViewById(R.id.scroll_view_login);
        type(form, R.id.edt_login_account, "13600000002");
        type(form, R.id.edt_login_password, "secret1");
        click(form, R.id.btn_login);
        await("logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());

        // back on the product: the action is not redone, the cart is asked for again on resume
        controller.pause();
        // Pause, then the result, then resume replays the return from the login screen in the
        // order the platform delivers it.
        shadowOf(activity).receiveResult(collect.intent, Activity.RESULT_OK, null);
        controller.resume();
        await("cart badge", () -> texts(root).contains("[3]"));
        synchronized (server.state()) {
            // The favourite that first asked for the login was not done afterwards, and the cart
            // still has only the prepared line.
            assertTrue(server.state().favorites((int) user).isEmpty());
            assertEquals(1, server.state().cart((int) user).size());
        }
    }

    @Test
    public void wholesaleBuyAsksToSignTheContractShownInAPageDialog() throws Exception {
        long user = AppTestSupport.login(server, "13600000003", "secret1");
        // isXxz true opens the wholesale view of product 13, which shows a minimum of 10 and a
        // price of 220.00.
        ProductDetailActivity activity = detail(13, true).get();
        View root = activity.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("[新鲜汇·整箱矿泉水]") && shown.contains("[满10箱享批发价，50箱一口价]")
                && shown.contains("[10]") && shown.contains("[220.00]"));

        click(root, R.id.txv_buy);
        // The first buy opens the contract page in a dialog instead of the buy dialog.
        View contract = dialog(activity, UrlDialogFragment.class);
        assertEquals(server.getBaseUrl() + "/pages/contract",
                shadowOf((WebView) contract.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(texts(contract).contains("[不同意][同意]"));
        // Declining signs nothing, and the next buy asks again.
        click(contract, R.id.txv_cancel);
        click(root, R.id.txv_buy);
        click(dialog(activity, UrlDialogFragment.class), R.id.txv_confirm);
        synchronized (server.state()) {
            assertTrue(server.state().user((int) user).signedContracts.contains(13));
        }
        // Agreeing records the signature on the server and closes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UrlDialogFragment.class.getName()));

        click(root, R.id.txv_buy);
        // Once signed, buy opens the buy dialog; confirming without changes orders the minimum 10
        // at 220.0.
        click(dialog(activity, BuyProductDialogFragment.class), R.id.txv_confirm);
        Bundle order = shadowOf(activity).getNextStartedActivity().getBundleExtra("keyBundle");
        assertTrue(order.getBoolean("isXxz"));
        assertEquals(220.0, order.getDouble("price"), 0.001);
        assertTrue(order.getString("orderProduct"), order.getString("orderProduct").contains("\"quantity\":10"));
    }

    @Test
    public void unknownProductLeavesTheScreen() {
        AppTestSupport.loggedOut();
        // Product 999 is unknown to the server, so the screen finishes itself.
        ProductDetailActivity activity = detail(999, false).get();
        assertTrue(activity.isFinishing());
    }
}
