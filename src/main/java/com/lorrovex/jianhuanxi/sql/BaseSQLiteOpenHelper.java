/*
 * Creates the search-history schema when the database is first made, building the agency and
 * course tables from SQL that SearchRecordTable supplies, and does nothing on upgrade.
 */
package com.lorrovex.jianhuanxi.sql;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQLiteOpenHelper extends SQLiteOpenHelper{
    public BaseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public BaseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                                DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //搜索记录
        db.execSQL(SearchRecordTable.agencySearchRecordTable());
        // Both statements use create table if not exists, so running them against a database that
        // already holds a table does not fail.
        db.execSQL(SearchRecordTable.courseSearchRecordTable());

    }

    /**
     * Left empty, so raising the version keeps existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
