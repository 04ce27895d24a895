/*
 * Tests the search fragment for the record type given as curRecordType: 0 searches merchandises
 * and 1 searches shops, both against the shared local server. search() opens a fresh fragment with
 * that argument and settles. shown() finds a result fragment by its class-name tag and returns it
 * only while it is visible. history() gives the list of kept keywords. Keywords stay in
 * SearchRecordTable across fragments and are kept apart by record type, which lets a second
 * fragment show what the first one searched.
 */
package com.lorrovex.jianhuanxi.act.search.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.context;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.sql.SearchRecordTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Search: a keyword typed and searched shows the server's merchandises (or shops) in the result screen; the
 * keywords are kept in SQLite, shown when searching again, reused by a click and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static SearchFragment search(int recordType) {
        Bundle args = new Bundle();
        args.putInt("curRecordType", recordType);
        SearchFragment search = open(SearchFragment.class, args);
        settle();
        return search;
    }

    private static Fragment shown(SearchFragment search, Class<?> type) {
        Fragment result = search.getFragmentManager().findFragmentByTag(type.getName());
        // A result fragment that is still in the manager but hidden counts as not shown and gives
        // null.
        return result != null && result.isVisible() ? result : null;
    }

    private static RecyclerView history(SearchFragment search) {
        return search.getView().findViewById(R.id.recycler_view_history_record);
    }

    @Test
    public void keywordSearchesMerchandisesAndIsKeptReusedAndCleared() {
        AppTestSupport.loggedOut();
        SearchFragment search = search(0);
        // No keyword is listed before the first search.
        assertEquals(0, history(search).getAdapter().getItemCount());
        type(search.getView(), R.id.edt_auto_search, "水");
        click(search.getView(), R.id.txv_search);
        Fragment results = shown(search, SearchMerchandisesFragment.class);
        String shown = texts(results.getView());
        assertTrue(shown, shown.startsWith("[水]") && shown.contains("[天然饮用水 550ml]") && shown.contains("[纯净水 1.5L]"));
        // The text checked here must not appear among merchandise results.
        assertFalse(shown, shown.contains("新鲜汇"));
        // The keyword is kept under record type 0 as soon as it is searched.
        assertEquals("[水]", SearchRecordTable.getSearchRecords(context(), 0, 0, 9, true).toString());

        // searching again shows the kept keyword; a click on it searches again
        SearchFragment again = search(0);
        assertEquals("[水]", texts(history(again)));
        // Clicking the kept keyword runs the search again without typing and opens the merchandise
        // results once more.
        history(again).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(texts(shown(again, SearchMerchandisesFragment.class).getView()).contains("[纯净水 1.5L]"));

        // cleared
        again.getFragmentManager().popBackStackImmediate();
        click(again.getView(), R.id.txv_clean_history_record);
        assertEquals(0, history(again).getAdapter().getItemCount());
        assertTrue(SearchRecordTable.getSearchRecords(context(), 0, 0, 9, true).isEmpty());
    }

    @Test
    public void shopSearchShowsShopsOrNothingFoundAndAnEmptyKeywordIsRefused() {
        AppTestSupport.loggedOut();
        SearchFragment search = search(1);
        // With nothing typed, the search shows a prompt in the activity's window and opens no shop
        // results.
        click(search.getView(), R.id.txv_search);
        assertTrue(texts(search.getActivity().getWindow().getDecorView()).contains("[请输入关键字]"));
        assertNull(shown(search, SearchShopsFragment.class));

        type(search.getView(), R.id.edt_auto_search, "福田");
        click(search.getView(), R.id.txv_search);
        assertTrue(texts(shown(search, SearchShopsFragment.class).getView()).contains("[福田生活超市]"));
        // A shop search is kept under record type 1, and type 0 stays empty, so the two histories
        // are separate.
        assertEquals("[福田]", SearchRecordTable.getSearchRecords(context(), 1, 0, 9, true).toString());
        assertTrue(SearchRecordTable.getSearchRecords(context(), 0, 0, 9, true).isEmpty());

        // Goes back from the shop results before typing the next keyword into the same search
        // field.
        search.getFragmentManager().popBackStackImmediate();
        type(search.getView(), R.id.edt_auto_search, "上海");
        click(search.getView(), R.id.txv_search);
        String shown = texts(shown(search, SearchShopsFragment.class).getView());
        // A keyword with no matching shop shows the no-data text, and no row from the earlier
        // search is left.
        assertTrue(shown, shown.contains("[暂无数据]") && !shown.contains("福田生活超市"));
    }
}
