/*
 * Drives the product detail screen under Robolectric against a local API server and checks where
 * its contact button leads. The server starts once for the class. open() puts the product id and
 * temporary flag into a bundle under the app's bundle key, runs the activity through setup and
 * settles before returning. The first test compares the chat target and title that RongIM records
 * with the shop record that shop() fetches straight from the server. The second test covers the
 * logged-out path and the temporary-product path, and both tests read the same RongIM singleton.
 */
package com.lorrovex.jianhuanxi.act.product.detail;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.google.gson.JsonObject;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import cn.rongcloud.im.ui.activity.LoginActivity;
import io.rong.imkit.RongIM;

/**
 * "Contact" on product detail opens a private chat with the customer service of the shop the screen shows
 * (the user's own shop when it sells the product); without login it asks for the login; a temporary product dials.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailContactTest {
    /**
     * One server for every test in the class; it is started before the first test and stopped
     * after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static ProductDetailActivity open(int productId, boolean isTemp) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        bundle.putBoolean("isTemp", isTemp);
        Intent intent = new Intent(context(), ProductDetailActivity.class)
                .putExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE), bundle);
        // setup() carries the activity through create, start and resume, and settle() lets the
        // detail load finish before any click.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void contactChatsWithTheShownShopsCustomerService() throws Exception {
        AppTestSupport.login(server, "13900000201", "abc12345");
        // the user belongs to shop 2 (the "my" tab keeps it from the user centre)
        SharePreferenceUtil.setPrefInt(context(), KeyHelper.getKey(KeyHelper.KEY_SHOP_ID), 2);
        ProductDetailActivity detail = open(1, false);
        View root = detail.getWindow().getDecorView();

        click(root, R.id.txv_shopping_service);
        // The title must be shop 2's name because the stored shop id was set to 2, not because the
        // product names a shop.
        String shown = ((TextView) root.findViewById(R.id.txv_item_shops_title)).getText().toString();
        JsonObject shop = shop(2);
        assertEquals(shop.get("name").getAsString(), shown);
        // The chat goes to the shop's customer_service_id from the server, not to the shop id
        // itself.
        assertEquals(shop.get("customer_service_id").getAsString(), RongIM.getInstance().getLastPrivateChatTargetId());
        assertEquals(shown, RongIM.getInstance().getLastPrivateChatTitle());
    }

    @Test
    public void withoutLoginContactAsksForLoginAndATemporaryProductDials() throws Exception {
        AppTestSupport.loggedOut();
        // Records a chat with a null target first, so the later null checks show that no click
        // opened a chat and do not depend on the other test's chat.
        RongIM.getInstance().startPrivateChat(context(), null, null);
        ProductDetailActivity detail = open(1, false);
        click(detail.getWindow().getDecorView(), R.id.txv_shopping_service);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen gets gotoMall set in the same bundle key the app uses.
        assertTrue(next.getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE)).getBoolean("gotoMall"));
        assertNull(RongIM.getInstance().getLastPrivateChatTargetId());

        AppTestSupport.login(server, "13900000202", "abc12345");
        // With isTemp true the same button dials even while logged in, and no chat target is
        // recorded.
        ProductDetailActivity temp = open(1, true);
        click(temp.getWindow().getDecorView(), R.id.txv_shopping_service);
        assertEquals(Intent.ACTION_DIAL, shadowOf(temp).getNextStartedActivity().getAction());
        assertNull(RongIM.getInstance().getLastPrivateChatTargetId());
    }

    /** The shop as the server answers it. */
    private static JsonObject shop(int id) throws Exception {
        // Reads the shop straight over HTTP rather than through the app, so the expected values
        // are the server's own data.
        java.net.URL url = new java.net.URL(server.getBaseUrl() + "/shop/shops/" + id);
        try (java.util.Scanner scanner = new java.util.Scanner(url.openStream(), "UTF-8")) {
            // The "\\A" delimiter makes the scanner return the whole body as one token, and the
            // "result" object is unwrapped from it.
            return com.google.gson.JsonParser.parseString(scanner.useDelimiter("\\A").next())
                    .getAsJsonObject().getAsJsonObject("result");
        }
    }
}
