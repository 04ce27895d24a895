/*
 * Tests the cart fragment as opened with "fromActivity". Each test logs in and overwrites the
 * user's server cart with given lines before opening the fragment. The test then acts on the list
 * items, the SKU dialog and the delete prompt, and checks both the screen and the server cart.
 * Settling starts an OrderConfirmFragment screen whose bundle carries the chosen lines as JSON in
 * "orderProduct". The checks cover quantity bounds, SKU change, deletion that keeps other ticks,
 * and refusal when nothing is chosen.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.login;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.BuyProductDialogFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderConfirmFragment;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

/**
 * The cart as product detail opens it (fromActivity): lines, quantity, choosing and total, SKU change, delete, settle.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexShopCartFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = com.lorrovex.jianhuanxi.AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each int[] supplies the three CartLine arguments in order. The tests read the second back as
     * the SKU id and the third as the quantity.
     */
    private IndexShopCartFragment openCart(String phone, int[]... lines) throws Exception {
        int userId = (int) login(server, phone, "secret1");
        synchronized (server.state()) {
            List<State.CartLine> cart = server.state().cart(userId);
            // Clearing first makes the cart hold exactly the given lines, whatever this user had
            // before.
            cart.clear();
            for (int[] line : lines) {
                cart.add(new State.CartLine(line[0], line[1], line[2]));
            }
        }
        Bundle args = new Bundle();
        // "fromActivity" opens the cart the way product detail does.
        args.putBoolean("fromActivity", true);
        IndexShopCartFragment cart = open(IndexShopCartFragment.class, args);
        // Lets the cart list load before items are looked up.
        settle();
        return cart;
    }

    /**
     * Returns a copy taken under the lock, so the assertions read a snapshot rather than the live
     * server list.
     */
    private List<State.CartLine> serverCart(String phone) {
        synchronized (server.state()) {
            return new java.util.ArrayList<>(server.state().cart(server.state().userByPhone(phone).id));
        }
    }

    /**
     * Works only for positions the RecyclerView has laid out.
     */
    private static View item(IndexShopCartFragment cart, int position) {
        RecyclerView recycler = cart.getView().findViewById(R.id.recycler_view);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text exactly; it returns null when none matches. contentEquals compares against any
     * CharSequence, including styled text.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Finds a shown dialog by its class-name tag and returns its window's root view for clicks.
     */
    private static View dialogView(IndexShopCartFragment cart, Class<?> type) {
        DialogFragment dialog = (DialogFragment) cart.getFragmentManager().findFragmentByTag(type.getName());
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void listsChangesChoosesDeletesAndSettles() throws Exception {
        String phone = "13700000001";
        IndexShopCartFragment cart = openCart(phone, new int[]{1, 101, 2}, new int[]{2, 201, 1});
        View root = cart.getView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("天然饮用水 550ml") && shown.contains("纯净水 1.5L") && shown.contains("小箱"));

        // quantity up on the first line
        click(item(cart, 0), R.id.imb_add);
        // The server already holds the new quantity, 2 + 1 = 3, when the click returns.
        assertEquals(3, serverCart(phone).get(0).quantity);
        assertTrue(texts(item(cart, 0)).contains("[3]"));

        // choose the first line: 3 × 28.00
        click(item(cart, 0), R.id.imv_checked);
        // Ticking the line adds it to the total: 3 × 28.00 = 84.
        assertTrue(texts(root).contains("84"));

        // change its SKU to 大箱 (id 102, value 12) in the buy dialog
        click(item(cart, 0), R.id.txv_product_format_cart);
        View dialog = dialogView(cart, BuyProductDialogFragment.class);
        // The option's view id is 70000 plus the 大箱 value 12 from the comment above.
        dialog.findViewById(70000 + 12).performClick();
        click(dialog, R.id.txv_confirm);
        // After the change the server still has two lines, but the changed line, SKU 102 with
        // quantity 3, is now the second, while the screen still shows it first.
        List<State.CartLine> lines = serverCart(phone);
        assertEquals(2, lines.size());
        assertEquals(102, lines.get(1).skuId);
        assertEquals(3, lines.get(1).quantity);
        assertTrue(texts(item(cart, 0)).contains("大箱"));

        // one more of the other line: it keeps its own SKU
        click(item(cart, 1), R.id.imb_add);
        // The other line is ticked with quantity 2, so the order JSON must carry SKU 201 with
        // quantity 2. It is unticked again so that the final settle holds only the first line.
        click(item(cart, 1), R.id.imv_checked);
        click(root, R.id.txv_order);
        String both = shadowOf(cart.getActivity()).getNextStartedActivity().getBundleExtra("keyBundle").getString("orderProduct");
        assertTrue(both, both.contains("\"merchandise_sku_id\":201,\"quantity\":2"));
        click(item(cart, 1), R.id.imv_checked);

        // delete the second line through its swipe menu and the prompt
        findText(item(cart, 1), "删除").performClick();
        // Lets the delete prompt appear before its confirm button is clicked.
        settle();
        click(dialogView(cart, TextPromptDialog.class), R.id.txv_confirm);
        // One server line and one list item remain, and the remaining line is the changed SKU 102.
        lines = serverCart(phone);
        assertEquals(1, lines.size());
        assertEquals(102, lines.get(0).skuId);
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // settle the chosen line
        click(root, R.id.txv_order);
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(OrderConfirmFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        String products = next.getBundleExtra("keyBundle").getString("orderProduct");
        // Only the ticked line goes into the order, with its SKU 102 and quantity 3.
        assertTrue(products, products.contains("\"merchandise_sku_id\":102") && products.contains("\"quantity\":3"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void deletingALineKeepsTheOtherTicksAndTotal() throws Exception {
        // Three lines, with positions 1 and 2 ticked. Deleting position 0 shifts the ticked ones
        // up, and their ticks must follow them.
        IndexShopCartFragment cart = openCart("13700000003", new int[]{1, 101, 1}, new int[]{3, 301, 1},
                new int[]{4, 401, 1});
        View root = cart.getView();
        click(item(cart, 1), R.id.imv_checked);
        click(item(cart, 2), R.id.imv_checked);
        findText(item(cart, 0), "删除").performClick();
        settle();
        click(dialogView(cart, TextPromptDialog.class), R.id.txv_confirm);
        // 81.00 is the total the two still-ticked lines must show after the delete.
        assertTrue(texts(root), texts(root).contains("81.00"));
        click(root, R.id.txv_order);
        String products = shadowOf(cart.getActivity()).getNextStartedActivity().getBundleExtra("keyBundle")
                .getString("orderProduct");
        // Both surviving ticked SKUs reach the order.
        assertTrue(products, products.contains("\"merchandise_sku_id\":301") && products.contains("\"merchandise_sku_id\":401"));
    }

    @Test
    public void quantityBoundsAndNoLineChosenAreRefused() throws Exception {
        String phone = "13700000002";
        IndexShopCartFragment cart = openCart(phone, new int[]{3, 301, 1}, new int[]{4, 401, 60});
        View root = cart.getView();

        // Lowering a quantity of 1 is refused with a toast, and the server keeps 1.
        click(item(cart, 0), R.id.imb_less);
        assertEquals("商品数量不少于1件", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverCart(phone).get(0).quantity);

        // 鲜橙汁 has 60 in stock
        click(item(cart, 1), R.id.imb_add);
        // Raising past the stock of 60 is refused, and the quantity stays 60 both on the server
        // and on screen.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(60, serverCart(phone).get(1).quantity);
        assertTrue(texts(item(cart, 1)).contains("[60]"));

        // With no line ticked, settling shows a toast and starts no activity.
        click(root, R.id.txv_order);
        assertEquals("请选择商品下单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart.getActivity()).getNextStartedActivity());
    }
}
