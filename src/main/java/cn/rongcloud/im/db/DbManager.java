/*
 * Holds one process-wide manager that opens a separate Room database per user and closes it on
 * logout or user switch. It also hands out the user table access for whichever database is open;
 * open, close and lookup all lock the same instance.
 */
package cn.rongcloud.im.db;

import android.content.Context;

import androidx.room.Room;

import cn.rongcloud.im.db.dao.UserDao;

/**
 * @Description 聊天模块数据库管理：按登录用户打开各自的数据库
 */
public class DbManager {
    /**
     * Filled with the user id; for example, id abc gives the database name user_abc.
     */
    private static final String DB_NAME_FORMAT = "user_%s";
    private static volatile DbManager instance;
    private final Context context;
    private SealTalkDatabase database;
    private String currentUserId;

    private DbManager(Context context) {
        // Only the application context is kept, and contexts passed on later calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 打开指定用户的数据库，已打开其他用户的数据库时先关闭
     */
    public synchronized void openDb(String userId) {
        // Opening again for the same user does nothing. Any other id closes the current database
        // first, so only one user's file is open at a time.
        if (database != null && userId.equals(currentUserId)) {
            return;
        }
        closeDb();
        database = Room.databaseBuilder(context, SealTalkDatabase.class, String.format(DB_NAME_FORMAT, userId))
                .allowMainThreadQueries()
                .build();
        currentUserId = userId;
    }

    /**
     * 关闭数据库（登出时）
     */
    public synchronized void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
        currentUserId = null;
    }

    /**
     * 当前用户的用户表，未打开数据库时为 null
     */
    public synchronized UserDao getUserDao() {
        return database == null ? null : database.getUserDao();
    }
}
