/*
 * Provides one shared open helper for learning.db at version 1, plus a counter of callers
 * currently using the database. SearchRecordTable increments the counter before each use and
 * decrements it afterwards, and it closes the database only when isLastDb reports the count at or
 * below zero.
 */
package com.lorrovex.jianhuanxi.sql;

import android.content.Context;

public class SQLiteUtil {
    private static final String SQ_LITE_NAME = "learning.db";

    private static final int CURRENT_VERSION = 1;
    private static BaseSQLiteOpenHelper baseSQLiteOpenHelper;

    private static int openDbCount = 0;

    public static BaseSQLiteOpenHelper getBaseSQLiteOpenHelper(Context context) {
        if (baseSQLiteOpenHelper == null) {
            synchronized (BaseSQLiteOpenHelper.class) {
                // The application context is passed so that the cached helper does not keep the
                // caller's own context.
                baseSQLiteOpenHelper = new BaseSQLiteOpenHelper(
                        context.getApplicationContext(),
                        SQ_LITE_NAME, null,
                        CURRENT_VERSION);
            }
        }
        return baseSQLiteOpenHelper;
    }

    public static void addDb() {
        openDbCount++;
    }

    public static void removeDb() {
        openDbCount--;
    }

    public static boolean isLastDb() {
        return openDbCount <= 0;
    }

    public static int getOpenDbCount() {
        return openDbCount;
    }
}
