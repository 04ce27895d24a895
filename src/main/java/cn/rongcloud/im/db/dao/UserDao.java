/*
 * Declares Room reads and writes on the user table. Inserts either overwrite or skip existing ids,
 * single-row updates return the number of rows changed, and lookups by id come as LiveData or as
 * blocking calls.
 */
package cn.rongcloud.im.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.rongcloud.im.db.model.UserInfo;

import java.util.List;

/**
 * @Description 用户表（user）的读写
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserInfo userInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserList(List<UserInfo> list);

    /**
     * 插入用户列表，已存在的用户不覆盖
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUserListIgnoreExist(List<UserInfo> list);

    /**
     * Changes only name, full spelling and portrait; the initials stay as stored.
     */
    @Query("UPDATE user SET name=:name, name_spelling=:namePinyin, portrait_uri=:portrait WHERE id=:id")
    int updateNameAndPortrait(String id, String name, String namePinyin, String portrait);

    @Query("UPDATE user SET name=:name,name_spelling=:namePinyin WHERE id=:id")
    int updateName(String id, String name, String namePinyin);

    /**
     * Also overwrites order_spelling with the alias spelling, so the sort key follows the alias
     * once one is set.
     */
    @Query("UPDATE user SET alias=:alias,alias_spelling=:aliasSpelling,order_spelling=:aliasSpelling WHERE id=:id")
    int updateAlias(String id, String alias, String aliasSpelling);

    @Query("UPDATE user SET portrait_uri=:portrait WHERE id=:id")
    int updatePortrait(String id, String portrait);

    @Query("UPDATE user SET friend_status=:status WHERE id=:id")
    int updateFriendStatus(String id, int status);

    @Query("SELECT * FROM user WHERE id=:userId")
    LiveData<UserInfo> getUserById(String userId);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM user WHERE id=:userId")
    UserInfo getUserByIdSync(String userId);
}
