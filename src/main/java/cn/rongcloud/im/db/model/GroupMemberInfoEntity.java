/*
 * Room entity for one group_member row linking a group id to a member's user id. The pair is the
 * composite primary key, so both values must be non-null and each pairing is stored once.
 */
package cn.rongcloud.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * @Description 聊天模块的群成员关系（group_member 表），群组搜索时按成员昵称联表查询
 */
@Entity(tableName = "group_member", primaryKeys = {"group_id", "user_id"})
public class GroupMemberInfoEntity {
    /**
     * 群组id
     */
    @NonNull
    @ColumnInfo(name = "group_id")
    private String groupId;
    /**
     * 成员的用户id
     */
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
