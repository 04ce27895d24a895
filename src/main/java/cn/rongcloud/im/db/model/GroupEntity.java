/*
 * Room entity for one row of the group table; each private field maps to the column named in its
 * annotation, and Room reads and writes it through the getter and setter pairs. The id is the
 * required primary key. Primitive fields map to NOT NULL INTEGER columns and hold 0 when never
 * set, while the String fields and the Date may be null.
 */
package cn.rongcloud.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * @Description 聊天模块的群组信息（group 表）
 */
@Entity(tableName = "group")
public class GroupEntity {
    /**
     * 群组id
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    /**
     * 群头像
     */
    @ColumnInfo(name = "portrait_url")
    private String portraitUri;
    /**
     * 群名称
     */
    @ColumnInfo(name = "name")
    private String name;
    /**
     * 群名称全拼
     */
    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;
    /**
     * 群名称拼音首字母
     */
    @ColumnInfo(name = "name_spelling_initial")
    private String nameSpellingInitial;
    /**
     * 排序用的拼音
     */
    @ColumnInfo(name = "order_spelling")
    private String orderSpelling;
    /**
     * 成员数
     */
    @ColumnInfo(name = "member_count")
    private int memberCount;
    /**
     * 最大成员数
     */
    @ColumnInfo(name = "max_member_count")
    private int maxMemberCount;
    /**
     * 群主id
     */
    @ColumnInfo(name = "owner_user_id")
    private String creatorId;
    /**
     * 群类型
     */
    @ColumnInfo(name = "type")
    private int type;
    /**
     * 群公告
     */
    @ColumnInfo(name = "bulletin")
    private String bulletin;
    /**
     * 群公告时间
     */
    @ColumnInfo(name = "bulletin_time")
    private long bulletinTime;
    /**
     * 解散时间
     */
    @ColumnInfo(name = "delete_at")
    private Date deletedAt;
    /**
     * 是否保存在通讯录，1 为是
     */
    @ColumnInfo(name = "is_in_contact")
    private int isInContact;

    /**
     * Key passed to every update and lookup in the group table access; it must not be null because
     * it is the primary key.
     */
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    /**
     * Stored in column portrait_url, which updateGroupPortrait rewrites directly.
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
     * Full spelling of the name, matched as a substring by the group searches.
     */
    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getNameSpellingInitial() {
        return nameSpellingInitial;
    }

    public void setNameSpellingInitial(String nameSpellingInitial) {
        this.nameSpellingInitial = nameSpellingInitial;
    }

    /**
     * Not changed by updateGroupName, which rewrites only name and name_spelling.
     */
    public String getOrderSpelling() {
        return orderSpelling;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    /**
     * Backed by column owner_user_id.
     */
    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    /**
     * Written together with the bulletin text by updateGroupNotice; as a primitive long it is 0
     * when never set.
     */
    public long getBulletinTime() {
        return bulletinTime;
    }

    public void setBulletinTime(long bulletinTime) {
        this.bulletinTime = bulletinTime;
    }

    /**
     * Stored as a millisecond timestamp in the nullable delete_at column, where null means no
     * value.
     */
    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * 1 means saved in contacts, which getContactGroupInfoList and searchGroupContactByName select
     * on; clearAllGroupContact sets it to 0 on every row.
     */
    public int getIsInContact() {
        return isInContact;
    }

    public void setIsInContact(int isInContact) {
        this.isInContact = isInContact;
    }
}
