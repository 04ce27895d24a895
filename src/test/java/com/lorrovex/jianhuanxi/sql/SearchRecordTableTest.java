/*
 * Writes search texts into two record tables, 0 and 1, and reads them back. The history must be
 * newest first, hold a re-inserted text once, omit an empty text, and keep the two tables apart.
 * Clearing table 0 must leave table 1 untouched.
 */
package com.lorrovex.jianhuanxi.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The search history kept in SQLite: newest first, one row per text, kept apart by table, cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRecordTableTest {

    @Test
    public void historyIsNewestFirstWithoutDuplicatesAndClears() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SearchRecordTable.insertSearchRecord(context, "牛奶", 0);
        // The pauses put each insert into table 0 at a later moment than the one before it.
        Thread.sleep(5);
        SearchRecordTable.insertSearchRecord(context, "纯净水", 0);
        Thread.sleep(5);
        // Inserting 牛奶 again moves it to the front rather than adding a second row.
        SearchRecordTable.insertSearchRecord(context, "牛奶", 0);
        SearchRecordTable.insertSearchRecord(context, "便利店", 1);
        // The empty text does not appear in the results below.
        SearchRecordTable.insertSearchRecord(context, "", 0);

        assertEquals(Arrays.asList("牛奶", "纯净水"), SearchRecordTable.getSearchRecords(context, 0, null, null, true));
        assertEquals(Arrays.asList("便利店"), SearchRecordTable.getSearchRecords(context, 1, null, null, true));

        SearchRecordTable.deleteTableData(context, 0);
        assertTrue(SearchRecordTable.getSearchRecords(context, 0, null, null, true).isEmpty());
        assertEquals(1, SearchRecordTable.getSearchRecords(context, 1, null, null, true).size());
    }
}
