/*
 * Declares the Room queries on the group table: replacing inserts, single-column updates that
 * return the number of rows changed, a delete, and lookups. Lookups come both as LiveData, which
 * re-emits when watched tables change, and as blocking Sync variants. Contact membership is the
 * is_in_contact flag, where 1 means saved; the contact queries filter on it.
 */
package cn.rongcloud.im.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.rongcloud.im.db.model.GroupEntity;
import cn.rongcloud.im.ui.adapter.models.SearchGroupMember;

import java.util.List;

/**
 * @Description 群组表（group）的读写
 */
@Dao
public interface GroupDao {

    /**
     * REPLACE overwrites the whole row of a group whose id already exists, so fields left unset on
     * the passed object are stored as null or 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(GroupEntity group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(List<GroupEntity> groups);

    /**
     * Returns 0 when no group has that id; no row is inserted.
     */
    @Query("UPDATE `group` SET portrait_url=:portaieUrl WHERE id=:groupId")
    int updateGroupPortrait(String groupId, String portaieUrl);

    @Query("UPDATE `group` SET name=:name, name_spelling=:nameSpelling WHERE id=:groupId")
    int updateGroupName(String groupId, String name, String nameSpelling);

    @Query("DELETE FROM `group` WHERE id=:groupId")
    void deleteGroup(String groupId);

    @Query("UPDATE `group` SET is_in_contact=:isInContact WHERE id=:groupId")
    int updateGroupContactState(String groupId, int isInContact);

    /**
     * Sets the flag to 0 on every row whatever its current value, and returns how many rows were
     * touched.
     */
    @Query("UPDATE `group` SET is_in_contact=0")
    int clearAllGroupContact();

    @Query("UPDATE `group` SET bulletin=:notice, bulletin_time=:bulletinTime WHERE id=:groupId")
    int updateGroupNotice(String groupId, String notice, long bulletinTime);

    @Query("SELECT * from `group` where id=:groupId")
    LiveData<GroupEntity> getGroupInfo(String groupId);

    /**
     * Blocking read that returns null when no group has that id.
     */
    @Query("SELECT * from `group` where id=:groupId")
    GroupEntity getGroupInfoSync(String groupId);

    /**
     * 按群名称或群成员昵称搜索群组
     */
    @Query("SELECT `group`.id,"
            + "`group`.name,"
            + "`group`.portrait_url,"
            + "`group`.bulletin,"
            + "`group`.delete_at,"
            + "`group`.max_member_count,"
            + "`group`.member_count,"
            + "`group`.owner_user_id,"
            + "`group`.name_spelling,"
            + "`group`.name_spelling_initial,"
            + "`group`.order_spelling,"
            + "`group`.type,"
            + "`group`.bulletin_time,"
            + "`group`.is_in_contact,"
            + "group_member.group_id as member_id, "
            + "user.name as nickname "
            + "from `group` "
            + "left join group_member on `group`.id = group_member.group_id "
            + "left join user on group_member.user_id = user.id  "
            + "where `group`.name like '%' || :key || '%' "
            + "OR `group`.name_spelling like '%$' || :key || '%' "
            + "OR `group`.name_spelling_initial like  '%' || :key || '%' "
            + "OR user.name like '%' || :key || '%' "
            + "OR user.name_spelling like '%$' || :key || '%' "
            + "OR user.name_spelling_initial  like '%' || :key || '%' "
            + "group by `group`.id "
            + "order by user.name_spelling ")
    LiveData<List<SearchGroupMember>> searchGroup(String key);

    /**
     * Matches the key anywhere in the name, full spelling or initials; for example, key ab matches
     * name_spelling xaby. An empty key matches every group with at least one of these columns set.
     */
    @Query("SELECT * from `group` where name like '%' || :key || '%' OR name_spelling like '%' || :key || '%' OR name_spelling_initial like '%' || :key || '%' order by name_spelling ")
    LiveData<List<GroupEntity>> searchGroupByName(String key);

    /**
     * Uses the same match as above, limited to groups saved in contacts. The parentheses keep the
     * OR terms from bypassing the is_in_contact test.
     */
    @Query("SELECT * from `group` where is_in_contact = 1 and (name like '%' || :key || '%' OR name_spelling like '%' || :key || '%' OR name_spelling_initial like '%' || :key || '%' )order by name_spelling ")
    LiveData<List<GroupEntity>> searchGroupContactByName(String key);

    /**
     * Ids not in the table are simply absent from the result, and row order is SQLite's, not the
     * array's.
     */
    @Query("SELECT * FROM `group` WHERE id IN (:groupIdList)")
    List<GroupEntity> getGroupInfoListSync(String[] groupIdList);

    @Query("SELECT * FROM `group` WHERE id IN (:groupIdList)")
    LiveData<List<GroupEntity>> getGroupInfoList(String[] groupIdList);

    @Query("SELECT * FROM `group`")
    LiveData<List<GroupEntity>> getAllGroupInfoList();

    @Query("SELECT * FROM `group` WHERE is_in_contact=1")
    LiveData<List<GroupEntity>> getContactGroupInfoList();

    @Query("SELECT is_in_contact from `group` WHERE id=:groupId")
    int getGroupIsContactSync(String groupId);
}
