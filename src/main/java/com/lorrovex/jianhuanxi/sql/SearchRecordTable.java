/*
 * Stores and reads search-history strings in two SQLite tables, one for course searches and one
 * for agency searches, each with an autoincrement id, an integer time and a unique info column
 * declared varchar(50). getFieldName maps the int constants to table and column names. Every
 * operation takes the shared helper from SQLiteUtil, brackets its work with addDb and removeDb,
 * and closes the database only when isLastDb then reports true. A table code of 0 selects the
 * course table; any other value selects the agency table.
 */
package com.lorrovex.jianhuanxi.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.DatetimeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SearchRecordTable {

    /**
     * The first two constants name tables and the last three name columns; all five serve only as
     * keys for getFieldName.
     */
    public static final int TABLE_SEARCH_COURSE_NAME = 0;
    public static final int TABLE_SEARCH_AGENCY_NAME = 1;
    public static final int SEARCH_RECORD_ID = 2;
    public static final int SEARCH_RECORD_INFO = 3;
    public static final int SEARCH_RECORD_TIME = 4;

    /**
     * An id outside the five constants falls through the switch and yields an empty string.
     */
    private static String getFieldName(int id) {
        String name = "";
        switch (id) {
            case TABLE_SEARCH_COURSE_NAME:
                name = "search_record_course_table";
                break;
            case TABLE_SEARCH_AGENCY_NAME:
                name = "search_record_agency_table";
                break;
            case SEARCH_RECORD_ID:
                name = "search_record_id";
                break;
            case SEARCH_RECORD_INFO:
                name = "search_record_info";
                break;
            case SEARCH_RECORD_TIME:
                name = "search_record_time";
                break;
        }
        return name;
    }

    /**
     * The unique constraint on info is what makes replace in the insert methods overwrite the row
     * for a repeated text instead of adding a duplicate.
     */
    public static String courseSearchRecordTable() {
        return "create table if not exists " +
                getFieldName(TABLE_SEARCH_COURSE_NAME) + "(" +
                getFieldName(SEARCH_RECORD_ID) + " integer primary key autoincrement," +
                getFieldName(SEARCH_RECORD_TIME) + " integer," +
                getFieldName(SEARCH_RECORD_INFO) +
                " varchar(50) unique" +
                ")";
    }

    public static String agencySearchRecordTable() {
        return "create table if not exists " +
                getFieldName(TABLE_SEARCH_AGENCY_NAME) + "(" +
                getFieldName(SEARCH_RECORD_ID) + " integer primary key autoincrement," +
                getFieldName(SEARCH_RECORD_TIME) + " integer," +
                getFieldName(SEARCH_RECORD_INFO) +
                " varchar(50) unique" +
                ")";
    }

    /**
     * Source-only marker for table-code parameters; it lists no values, so any int compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchRecordTableCode {

    }

    /**
     * Skips the write entirely when BooleanUtil.isNoNull returns false for searchInfo.
     */
    public static void insertSearchRecord(Context context, String searchInfo, @SearchRecordTableCode int searchRecordTable) {
        if (BooleanUtil.isNoNull(searchInfo)) {
            BaseSQLiteOpenHelper openHelper = SQLiteUtil.getBaseSQLiteOpenHelper(context);
            if (openHelper != null) {
                // Counting in before the database is opened keeps another caller's isLastDb check
                // from closing it while this write runs.
                SQLiteUtil.addDb();
                SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(getFieldName(SEARCH_RECORD_INFO), searchInfo);
                    contentValues.put(getFieldName(SEARCH_RECORD_TIME), DatetimeUtil.getCurrentTimeStamp());
                    // replace removes any row whose info equals searchInfo and inserts a fresh one
                    // with the current timestamp, so searching the same text twice leaves one row
                    // with the later time and a new id.
                    sqLiteDatabase.replace(getFieldName(searchRecordTable == 0 ? TABLE_SEARCH_COURSE_NAME : TABLE_SEARCH_AGENCY_NAME), null, contentValues);
                    sqLiteDatabase.setTransactionSuccessful();
                    sqLiteDatabase.endTransaction();
                    LogHelper.getLogHelper().Logdebug(SearchRecordTable.class.getName(), "info:" + searchInfo + "recordType:" + searchRecordTable);
                }
                // This runs even when isOpen was false, which keeps the count balanced with addDb.
                SQLiteUtil.removeDb();
                if (SQLiteUtil.isLastDb())
                    sqLiteDatabase.close();
            }
        }
    }

    /**
     * Writes every string that passes isNoNull in a single transaction; a null or empty list does
     * nothing.
     */
    public static void insertSearchRecords(Context context, List<String> searchInfos, @SearchRecordTableCode int searchRecordTable) {
        if (searchInfos != null && searchInfos.size() > 0) {
            BaseSQLiteOpenHelper openHelper = SQLiteUtil.getBaseSQLiteOpenHelper(context);
            if (openHelper != null) {
                SQLiteUtil.addDb();
                SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.beginTransaction();
                    for (String info : searchInfos) {
                        if (BooleanUtil.isNoNull(info)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(getFieldName(SEARCH_RECORD_INFO), info);
                            contentValues.put(getFieldName(SEARCH_RECORD_TIME), DatetimeUtil.getCurrentTimeStamp());
                            // Duplicates within the list collapse into one row through the unique
                            // info column, and the last occurrence wins.
                            sqLiteDatabase.replace(getFieldName(searchRecordTable == 0 ? TABLE_SEARCH_COURSE_NAME : TABLE_SEARCH_AGENCY_NAME), null, contentValues);
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                    sqLiteDatabase.endTransaction();
                }
                SQLiteUtil.removeDb();
                if (SQLiteUtil.isLastDb())
                    sqLiteDatabase.close();
            }
        }
    }

    /**
     * Returns only the info strings. A desc of true sorts newest time first, false sorts oldest
     * first, and null leaves the order to SQLite.
     */
    public static List<String> getSearchRecords(Context context, @SearchRecordTableCode int searchRecord, Integer start, Integer size, Boolean desc) {
        List<String> searchRecords = new ArrayList<>();
        BaseSQLiteOpenHelper openHelper = SQLiteUtil.getBaseSQLiteOpenHelper(context);
        if (openHelper != null) {
            SQLiteUtil.addDb();
            SQLiteDatabase sqLiteDatabase = openHelper.getReadableDatabase();
            if (sqLiteDatabase.isOpen()) {
                String orderBy = desc == null ? null : getFieldName(SEARCH_RECORD_TIME) + (desc ? " desc" : " asc");
                // SQLite reads "a,b" as offset a and count b. Both null means no limit, and both
                // set gives start,size. Only start gives start,start+9, so start 20 yields
                // "20,29": skip 20 rows and return up to 29. Only size gives "0,size".
                String limit = start == null && size == null ? null : start != null && size != null ? start + "," + size : start != null ? start + "," + String.valueOf(start + 9) : "0," + size;
                Cursor cursor = sqLiteDatabase.query(getFieldName(searchRecord == 0 ? TABLE_SEARCH_COURSE_NAME : TABLE_SEARCH_AGENCY_NAME),
                        null,
                        null,
                        null,
                        null,
                        null,
                        orderBy,
                        limit
                );
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Only the info column is read; an empty table returns an empty list, not
                        // null.
                        searchRecords.add(cursor.getString(cursor.getColumnIndex(getFieldName(SEARCH_RECORD_INFO))));
                    }
                    cursor.close();
                }
            }
            SQLiteUtil.removeDb();
            if (SQLiteUtil.isLastDb())
                sqLiteDatabase.close();
        }

        return searchRecords;
    }

    /**
     * Deletes every row of the chosen table and returns the deleted count, or null when the
     * database was not open.
     */
    public static Integer deleteTableData(Context context, @SearchRecordTableCode int searchRecord) {
        BaseSQLiteOpenHelper openHelper = SQLiteUtil.getBaseSQLiteOpenHelper(context);
        Integer rows = null;
        if (openHelper != null) {
            SQLiteUtil.addDb();
            SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
            if (sqLiteDatabase.isOpen()) {
                rows = sqLiteDatabase.delete(getFieldName(searchRecord == 0 ? TABLE_SEARCH_COURSE_NAME : TABLE_SEARCH_AGENCY_NAME), null, null);
            }
            SQLiteUtil.removeDb();
            if (SQLiteUtil.isLastDb())
                sqLiteDatabase.close();
        }
        return rows;
    }
}
