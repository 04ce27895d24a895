/*
 * Tests the favourites fragment against a shared local API server whose in-memory state the test
 * seeds and reads directly. The test logs in, stores two favourites with different times in the
 * server state, opens the fragment and checks their order and the empty view. remove() presses a
 * row's swipe-menu delete entry, checks the prompt text and confirms it. serverFavorites() then
 * reads back the product ids still kept. Each use of server.state() happens inside synchronized on
 * that same object.
 */
package com.lorrovex.jianhuanxi.act.product.favorites.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * My favourites: the list from the server, newest first; one removed through its swipe menu and the prompt, until
 * none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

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
     * Depth-first walk of the view tree that returns the first TextView whose text equals text
     * exactly. It returns null when nothing matches, and the caller then fails on null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Removes the item through its swipe menu, confirming the prompt. */
    private static void remove(FavoritesFragment favorites, int position) {
        RecyclerView list = favorites.getView().findViewById(R.id.recycler_view);
        // Clicks the menu entry found by its label without swiping the row; settle() lets the
        // prompt appear before it is looked up.
        findText(list.findViewHolderForAdapterPosition(position).itemView, "删除").performClick();
        settle();
        // The prompt is found by a tag equal to TextPromptDialog's class name.
        DialogFragment prompt = (DialogFragment) favorites.getFragmentManager().findFragmentByTag(TextPromptDialog.class.getName());
        assertTrue(texts(prompt.getDialog().getWindow().getDecorView()).contains("[确定要取消关注该商品吗？]"));
        click(prompt.getDialog().getWindow().getDecorView(), R.id.txv_confirm);
    }

    private static ArrayList<Integer> serverFavorites(long user) {
        synchronized (server.state()) {
            // Copies the keys while holding the lock, so the caller gets a snapshot of the product
            // ids.
            return new ArrayList<>(server.state().favorites((int) user).keySet());
        }
    }

    @Test
    public void listedNewestFirstAndRemovedWithTheSwipeMenuUntilEmpty() throws Exception {
        long user = AppTestSupport.login(server, "13300000001", "secret1");
        synchronized (server.state()) {
            // Product 5 is stored at 2000 and product 1 at 1000, so newest first puts product 5 at
            // position 0 and its chips name before the water name.
            server.state().favorites((int) user).put(1, 1000L);
            server.state().favorites((int) user).put(5, 2000L);
        }
        FavoritesFragment favorites = open(FavoritesFragment.class, null);
        View root = favorites.getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("[原味薯片 100g]") < shown.indexOf("[天然饮用水 550ml]"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_no_data).getVisibility());

        // Removing position 0 removes product 5, so product 1 is the only id left on the server.
        remove(favorites, 0);
        assertEquals("[1]", serverFavorites(user).toString());
        // The same adapter shrinks to one row without the fragment being reopened.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("[天然饮用水 550ml]"));

        remove(favorites, 0);
        assertTrue(serverFavorites(user).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // Once the last favourite is gone the empty view is shown instead of being GONE.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_data).getVisibility());
    }
}
