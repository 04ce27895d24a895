/*
 * Room entity for one row of the user table; each field maps to the column in its annotation, and
 * Room fills it through the getter and setter pairs. Only the id is required. friendStatus is a
 * primitive int, so it is stored NOT NULL and reads as 0 when never set, while every other column
 * may be null.
 */
package cn.rongcloud.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @Description 聊天模块的用户信息（user 表）
 */
@Entity(tableName = "user")
public class UserInfo {
    /**
     * 用户id
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    /**
     * 头像
     */
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;
    /**
     * 昵称
     */
    @ColumnInfo(name = "name")
    private String name;
    /**
     * 昵称全拼
     */
    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;
    /**
     * 昵称拼音首字母
     */
    @ColumnInfo(name = "name_spelling_initial")
    private String nameSpellingInitial;
    /**
     * 备注名
     */
    @ColumnInfo(name = "alias")
    private String alias;
    /**
     * 备注名全拼
     */
    @ColumnInfo(name = "alias_spelling")
    private String aliasSpelling;
    /**
     * 备注名拼音首字母
     */
    @ColumnInfo(name = "alias_spelling_initial")
    private String aliasSpellingInitial;
    /**
     * 区号
     */
    @ColumnInfo(name = "region")
    private String region;
    /**
     * 电话号码
     */
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    /**
     * 好友状态
     */
    @ColumnInfo(name = "friend_status")
    private int friendStatus;
    /**
     * 排序用的拼音
     */
    @ColumnInfo(name = "order_spelling")
    private String orderSpelling;

    /**
     * Primary key used by every update and lookup in the user table access; a REPLACE insert with
     * an existing id overwrites that whole row.
     */
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    /**
     * Column portrait_uri, rewritten by updatePortrait and updateNameAndPortrait.
     */
    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Rewritten together with the name by updateName and updateNameAndPortrait.
     */
    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    /**
     * Changed only by a full insert; the name update queries leave it as stored.
     */
    public String getNameSpellingInitial() {
        return nameSpellingInitial;
    }

    public void setNameSpellingInitial(String nameSpellingInitial) {
        this.nameSpellingInitial = nameSpellingInitial;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * updateAlias also writes this value into order_spelling.
     */
    public String getAliasSpelling() {
        return aliasSpelling;
    }

    public void setAliasSpelling(String aliasSpelling) {
        this.aliasSpelling = aliasSpelling;
    }

    /**
     * Like the name initials, left as stored by updateAlias.
     */
    public String getAliasSpellingInitial() {
        return aliasSpellingInitial;
    }

    public void setAliasSpellingInitial(String aliasSpellingInitial) {
        this.aliasSpellingInitial = aliasSpellingInitial;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Changed on its own by updateFriendStatus; 0 until set.
     */
    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Sort key, which updateAlias sets equal to the alias spelling.
     */
    public String getOrderSpelling() {
        return orderSpelling;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
    }
}
