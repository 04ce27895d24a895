/*
 * Declares the per-user Room database that holds the user, group and group_member tables at schema
 * version 1. Date fields go through the timestamp converters, and the database hands out the two
 * table-access objects.
 */
package cn.rongcloud.im.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.rongcloud.im.db.dao.GroupDao;
import cn.rongcloud.im.db.dao.UserDao;
import cn.rongcloud.im.db.model.GroupEntity;
import cn.rongcloud.im.db.model.GroupMemberInfoEntity;
import cn.rongcloud.im.db.model.UserInfo;

/**
 * @Description 聊天模块的数据库（每个登录用户一份），实现类为 SealTalkDatabase_Impl
 */
@Database(entities = {UserInfo.class, GroupEntity.class, GroupMemberInfoEntity.class}, version = 1, exportSchema = false)
@androidx.room.TypeConverters(TypeConverters.class)
public abstract class SealTalkDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract GroupDao getGroupDao();
}
