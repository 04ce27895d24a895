/*
 * Implements GroupDao against the `group` table of a RoomDatabase, mapping GroupEntity objects to
 * and from rows by column name. Writes go through one insertion adapter and six shared UPDATE or
 * DELETE statements set up in the constructor. Each write binds its arguments, runs in its own
 * transaction, and hands the shared statement back for reuse. Reads come in two shapes: the
 * methods ending in Sync query once on the calling thread and return plain values. The LiveData
 * methods wrap the same cursor-to-entity mapping in a Callable that the invalidation tracker
 * reruns whenever a watched table changes.
 */
package cn.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.rongcloud.im.db.TypeConverters;
import cn.rongcloud.im.db.model.GroupEntity;
import cn.rongcloud.im.ui.adapter.models.SearchGroupMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The unchecked suppression covers the raw-typed EntityInsertionAdapter field below, whose insert
 * calls pass GroupEntity values through an unparameterised type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Every statement, query and transaction in this class runs against this database. It also
  // supplies the invalidation tracker that reruns the LiveData queries.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binder that spreads a GroupEntity over its
  // fourteen placeholders. Both insertGroup overloads share it.
  private final EntityInsertionAdapter __insertionAdapterOfGroupEntity;

  // Each SharedSQLiteStatement field wraps one fixed SQL string that is reused across calls. A
  // method takes it with acquire() and must give it back with release(), which every method here
  // does in a finally block, so later callers are not left without the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupPortrait;

  // Changes name and name_spelling in one statement, so a rename never updates one column without
  // the other.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  // Used only by deleteGroup; it removes the rows whose id equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Stores whatever integer the caller passes as is_in_contact for one id. Nothing here limits it
  // to 0 or 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupContactState;

  // This statement has no placeholder and no WHERE clause, so each run resets the flag on every
  // row of the table.
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupContact;

  // Sets the bulletin text and its time together for one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupNotice;

  // Only pairs the SQL text and binders with __db. The statements are prepared when a method first
  // acquires them, not here.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint is
    // replaced instead of failing. Inserting a group that is already stored therefore overwrites
    // all fourteen columns, including is_in_contact, with the values in the entity.
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind(): id is 1,
        // portrait_url 2, and so on down to is_in_contact at 14. Reordering this list without
        // bind() would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `group`(`id`,`portrait_url`,`name`,`name_spelling`,`name_spelling_initial`,`order_spelling`,`member_count`,`max_member_count`,`owner_user_id`,`type`,`bulletin`,`bulletin_time`,`delete_at`,`is_in_contact`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderSpelling());
        }
        // Member counts are bound as numbers with no null branch, unlike the text fields above.
        // Whatever the getter returns, zero included, is stored as given.
        stmt.bindLong(7, value.getMemberCount());
        stmt.bindLong(8, value.getMaxMemberCount());
        if (value.getCreatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatorId());
        }
        // type and bulletin_time likewise go in as plain numbers. The readers below read them back
        // with getInt and getLong.
        stmt.bindLong(10, value.getType());
        if (value.getBulletin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBulletin());
        }
        stmt.bindLong(12, value.getBulletinTime());
        final Long _tmp;
        // The Date goes through the shared TypeConverters to a Long timestamp. A null Long leaves
        // delete_at NULL, which the readers below pass back to fromTimestamp as null rather than
        // as a number.
        _tmp = TypeConverters.dateToTimestamp(value.getDeletedAt());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // is_in_contact is kept as an integer flag. The contact queries below keep only rows where
        // it equals 1, and clearAllGroupContact sets it to 0.
        stmt.bindLong(14, value.getIsInContact());
      }
    };
    this.__preparedStmtOfUpdateGroupPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new URL and placeholder 2 the id, the reverse of the parameter
        // order of updateGroupPortrait.
        String _query = "UPDATE `group` SET portrait_url=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run name, name_spelling, then id. updateGroupName binds in that order
        // regardless of its own parameter order.
        String _query = "UPDATE `group` SET name=?, name_spelling=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With NULL bound for the id, id=? is never true in SQL, so the statement deletes nothing.
        String _query = "DELETE FROM `group` WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupContactState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is placeholder 1 and the id placeholder 2.
        String _query = "UPDATE `group` SET is_in_contact=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllGroupContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholder, so nothing is bound before each run. Every row's flag is set to 0
        // whatever it held.
        String _query = "UPDATE `group` SET is_in_contact=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run bulletin text, bulletin time, then id.
        String _query = "UPDATE `group` SET bulletin=?, bulletin_time=? WHERE id=?";
        return _query;
      }
    };
  }

  // Runs the single insert inside a transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public void insertGroup(GroupEntity group) {
    // This is Room's guard against blocking calls made inside a suspending transaction. Every
    // blocking method in this class makes the check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every entity of the list in one transaction, so either all rows land or, if any insert
  // throws, none do. An empty list commits an empty transaction. Two entries with the same key
  // leave the later one stored, given the OR REPLACE clause.
  @Override
  public void insertGroup(List<GroupEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, reusing the prepared
      // statement for the whole list.
      __insertionAdapterOfGroupEntity.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows had a matching id. That is 0 when no group has that id, and also 0 when
  // groupId is null, because id = NULL matches nothing.
  @Override
  public int updateGroupPortrait(String groupId, String portaieUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupPortrait.acquire();
    // Binding follows the SQL, not the parameter list. updateGroupPortrait("g1", "p.png") binds
    // "p.png" at 1 and "g1" at 2.
    int _argIndex = 1;
    // A null URL is stored as NULL, which clears the portrait column of the matched row.
    if (portaieUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portaieUrl);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    // Arguments are bound before the transaction opens; the transaction wraps only the execution.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, and that count becomes the method's
      // result once the commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. The release after it returns
      // the shared statement even when execution threw, so the next call can acquire it again.
      __db.endTransaction();
      __preparedStmtOfUpdateGroupPortrait.release(_stmt);
    }
  }

  // Stores name and nameSpelling exactly as passed. Nothing derives the spelling here, so a caller
  // that passes a new name with an old spelling leaves sorting and spelling search out of step
  // with the shown name.
  @Override
  public int updateGroupName(String groupId, String name, String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    // updateGroupName("g1", "Team", "team") binds "Team" at 1, "team" at 2 and "g1" at 3.
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (nameSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameSpelling);
    }
    _argIndex = 3;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    // Same commit-or-roll-back shape as the portrait update. A failure inside executeUpdateDelete
    // leaves both columns unchanged.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  // The row count from executeUpdateDelete is dropped. Callers cannot tell a removed group from an
  // id that was never stored or from a null id.
  @Override
  public void deleteGroup(String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    // The delete still runs in its own transaction, so it commits or rolls back as a unit like the
    // updates.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, matching the other write methods.
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  // isInContact is bound without change. The readers here treat only 1 as in contact
  // (getContactGroupInfoList and searchGroupContactByName), so a value such as 2 drops the group
  // from those lists just as 0 does.
  @Override
  public int updateGroupContactState(String groupId, int isInContact) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupContactState.acquire();
    int _argIndex = 1;
    // The flag is bound first because it is placeholder 1 in the SQL.
    _stmt.bindLong(_argIndex, isInContact);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupContactState.release(_stmt);
    }
  }

  // Returns the number of rows the UPDATE touched. With no WHERE clause that is every row,
  // including rows already at 0, so with five stored groups the result is 5.
  @Override
  public int clearAllGroupContact() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind: the statement is acquired and run as is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupContact.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllGroupContact.release(_stmt);
    }
  }

  // notice may be null and is then stored as NULL. bulletinTime is always bound as a number. For
  // example updateGroupNotice("g1", "hi", 1000L) binds "hi" at 1, 1000 at 2 and "g1" at 3.
  @Override
  public int updateGroupNotice(String groupId, String notice, long bulletinTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupNotice.acquire();
    int _argIndex = 1;
    if (notice == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notice);
    }
    _argIndex = 2;
    // bindLong is used because bulletin_time is read back with getLong. A time wider than an int
    // survives the round trip.
    _stmt.bindLong(_argIndex, bulletinTime);
    _argIndex = 3;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupNotice.release(_stmt);
    }
  }

  // The query and its bound id are fixed when this method is called. The Callable reruns that same
  // statement each time the `group` table changes, so observers see edits to the row. The LiveData
  // emits null when no row has the id, including when groupId is null.
  @Override
  public LiveData<GroupEntity> getGroupInfo(String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    // The acquired query is sized for one argument and is not released at the end of this method,
    // because every rerun of the Callable needs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Only `group` is watched, so changes to other tables never trigger a rerun. The false
    // argument runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<GroupEntity>() {
      @Override
      public GroupEntity call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally. The query object itself stays
        // bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter. A column
          // that is missing from the table throws and fails that run instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final GroupEntity _result;
          // Only the first row is mapped; any further rows with the same id are ignored. An empty
          // result leaves _result null.
          if(_cursor.moveToFirst()) {
            _result = new GroupEntity();
            final String _tmpId;
            // getString returns null for a NULL column, so null fields written by the insert
            // binder come back null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _result.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _result.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _result.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _result.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _result.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _result.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _result.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _result.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            // NULL is tested first so that a missing delete time stays a null Long, and
            // fromTimestamp receives null rather than a number.
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _result.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _result.setIsInContact(_tmpIsInContact);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized. Its lifetime is tied to
      // the Callable and whatever keeps it reachable, not to any single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getGroupInfo. It runs once on the calling thread, returns the first matching
  // entity or null, then closes the cursor and releases the pooled query in finally because
  // nothing reuses the query afterwards.
  @Override
  public GroupEntity getGroupInfoSync(String groupId) {
    final String _sql = "SELECT * from `group` where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The check comes after binding but before the query, which is the first step that reaches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final GroupEntity _result;
      // As in getGroupInfo, a missing id gives null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new GroupEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPortraitUri;
        _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpNameSpelling;
        _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        _result.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        _result.setOrderSpelling(_tmpOrderSpelling);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _result.setMemberCount(_tmpMemberCount);
        final int _tmpMaxMemberCount;
        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
        _result.setMaxMemberCount(_tmpMaxMemberCount);
        final String _tmpCreatorId;
        _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        _result.setCreatorId(_tmpCreatorId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpBulletin;
        _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        _result.setBulletin(_tmpBulletin);
        final long _tmpBulletinTime;
        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
        _result.setBulletinTime(_tmpBulletinTime);
        final Date _tmpDeletedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        // Same null-preserving conversion as the LiveData variant. A stored timestamp becomes a
        // Date through the shared converter.
        _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
        _result.setDeletedAt(_tmpDeletedAt);
        final int _tmpIsInContact;
        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
        _result.setIsInContact(_tmpIsInContact);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds groups whose own name or spellings contain the key, or whose joined members' user names
  // or spellings do. Each result item pairs a group with one member id and nickname.
  @Override
  public LiveData<List<SearchGroupMember>> searchGroup(String key) {
    // The left joins keep groups with no member rows and members with no user row. GROUP BY
    // `group`.id then folds each group's rows into one. member_id and nickname are not aggregated,
    // so SQLite takes them from one of the grouped rows. member_id is group_member.group_id, which
    // equals the group's id when a member row joined and is NULL when none did. The ordering uses
    // the name_spelling of whichever user row stayed, and groups with no user sort first in
    // ascending order.
    final String _sql = "SELECT `group`.id,"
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
            + "where `group`.name like '%' || ? || '%' "
            + "OR `group`.name_spelling like '%$' || ? || '%' "
            + "OR `group`.name_spelling_initial like  '%' || ? || '%' "
            + "OR user.name like '%' || ? || '%' "
            + "OR user.name_spelling like '%$' || ? || '%' "
            + "OR user.name_spelling_initial  like '%' || ? || '%' "
            + "group by `group`.id "
            + "order by user.name_spelling ";
    // Six placeholders, all bound to the same key. With key "li" the four plain patterns become
    // "%li%". The two spelling tests written with a dollar sign become "%$li%", which only matches
    // a spelling that holds a literal "$" directly before "li".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null key turns every pattern into NULL, so no LIKE test is true and the list comes back
    // empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 5;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 6;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Watches all three tables the query reads. A rename in user or a change to membership can
    // change which groups match, and either triggers a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group","group_member","user"}, false, new Callable<List<SearchGroupMember>>() {
      @Override
      public List<SearchGroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          // getCount() sizes the list to the number of rows in the result, one per group after
          // grouping.
          final List<SearchGroupMember> _result = new ArrayList<SearchGroupMember>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once. An empty result
          // yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final GroupEntity _tmpGroupEntity;
            // A GroupEntity is built unless every one of the fourteen group columns in the row is
            // NULL. In that case the item is still added, with its member fields set and a null
            // entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortraitUri) && _cursor.isNull(_cursorIndexOfBulletin) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfMaxMemberCount) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfNameSpelling) && _cursor.isNull(_cursorIndexOfNameSpellingInitial) && _cursor.isNull(_cursorIndexOfOrderSpelling) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBulletinTime) && _cursor.isNull(_cursorIndexOfIsInContact))) {
              _tmpGroupEntity = new GroupEntity();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _tmpGroupEntity.setId(_tmpId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpGroupEntity.setName(_tmpName);
              final String _tmpPortraitUri;
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
              _tmpGroupEntity.setPortraitUri(_tmpPortraitUri);
              final String _tmpBulletin;
              _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
              _tmpGroupEntity.setBulletin(_tmpBulletin);
              // delete_at goes through the same NULL test and converter as the other readers
              // before it lands on the entity.
              final Date _tmpDeletedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
              _tmpGroupEntity.setDeletedAt(_tmpDeletedAt);
              final int _tmpMaxMemberCount;
              _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
              _tmpGroupEntity.setMaxMemberCount(_tmpMaxMemberCount);
              final int _tmpMemberCount;
              _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
              _tmpGroupEntity.setMemberCount(_tmpMemberCount);
              final String _tmpCreatorId;
              _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
              _tmpGroupEntity.setCreatorId(_tmpCreatorId);
              final String _tmpNameSpelling;
              _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
              _tmpGroupEntity.setNameSpelling(_tmpNameSpelling);
              final String _tmpNameSpellingInitial;
              _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
              _tmpGroupEntity.setNameSpellingInitial(_tmpNameSpellingInitial);
              final String _tmpOrderSpelling;
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
              _tmpGroupEntity.setOrderSpelling(_tmpOrderSpelling);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _tmpGroupEntity.setType(_tmpType);
              final long _tmpBulletinTime;
              _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
              _tmpGroupEntity.setBulletinTime(_tmpBulletinTime);
              final int _tmpIsInContact;
              _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
              _tmpGroupEntity.setIsInContact(_tmpIsInContact);
            }  else  {
              _tmpGroupEntity = null;
            }
            final SearchGroupMember _item;
            _item = new SearchGroupMember();
            // Both values come from getString and may be null for a group that had no member or
            // user row to join.
            _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
            _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
            _item.setGroupEntity(_tmpGroupEntity);
            _result.add(_item);
          }
          // Each row becomes exactly one SearchGroupMember, so the list has one item per matching
          // group.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the six-argument query is released only when its
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches the key inside name, name_spelling or name_spelling_initial of `group` alone, with no
  // joins and, unlike searchGroup, no dollar sign. Key "li" matches any spelling containing "li".
  // Results are sorted by name_spelling, and a null key gives an empty list.
  @Override
  public LiveData<List<GroupEntity>> searchGroupByName(String key) {
    // The three LIKE tests are joined by OR, so a hit in any single column is enough to include
    // the row.
    final String _sql = "SELECT * from `group` where name like '%' || ? || '%' OR name_spelling like '%' || ? || '%' OR name_spelling_initial like '%' || ? || '%' order by name_spelling ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The one key fills all three placeholders in turn, at 1, 2 and 3.
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Only `group` is read, so member or user changes never rerun this search.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          // The list capacity comes from getCount(). Every row, all of which share the `group`
          // columns, becomes one GroupEntity.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          // Unlike searchGroup there is no all-NULL check. Every row becomes a non-null entity.
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Applies the same three LIKE tests as searchGroupByName, then keeps only rows whose
  // is_in_contact is exactly 1.
  @Override
  public LiveData<List<GroupEntity>> searchGroupContactByName(String key) {
    // The parentheses make is_in_contact = 1 apply to all three tests. Without them AND would bind
    // only to the name test, and spelling matches would return groups that are not contacts.
    final String _sql = "SELECT * from `group` where is_in_contact = 1 and (name like '%' || ? || '%' OR name_spelling like '%' || ? || '%' OR name_spelling_initial like '%' || ? || '%' )order by name_spelling ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // A change to the flag through updateGroupContactState or clearAllGroupContact alters the
    // `group` table, so it reruns this search and groups drop in or out of the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          // The mapping below matches the other full-row readers column for column.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list at call time with one placeholder per id. Three ids give "SELECT * FROM
  // `group` WHERE id IN (?,?,?)" with arguments 1 to 3. A null array throws NullPointerException
  // at length before any query runs. Rows come back in the database's order, not the order of
  // groupIdList. Ids with no row are missing from the result, and an id listed twice still yields
  // its row once.
  @Override
  public List<GroupEntity> getGroupInfoListSync(String[] groupIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    final int _inputSize = groupIdList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids because the SQL has no other placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 and moves up by one per element, keeping each id on its own
    // placeholder.
    for (String _item : groupIdList) {
      // A null element binds NULL, which equals no id, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The cursor and the pooled query are both released in finally
    // because nothing reruns this query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
      final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final GroupEntity _item_1;
        _item_1 = new GroupEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpPortraitUri;
        _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        _item_1.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpNameSpelling;
        _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
        _item_1.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
        _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpOrderSpelling;
        _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        _item_1.setOrderSpelling(_tmpOrderSpelling);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item_1.setMemberCount(_tmpMemberCount);
        final int _tmpMaxMemberCount;
        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
        _item_1.setMaxMemberCount(_tmpMaxMemberCount);
        final String _tmpCreatorId;
        _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        _item_1.setCreatorId(_tmpCreatorId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpBulletin;
        _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
        _item_1.setBulletin(_tmpBulletin);
        final long _tmpBulletinTime;
        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
        _item_1.setBulletinTime(_tmpBulletinTime);
        final Date _tmpDeletedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
        _item_1.setDeletedAt(_tmpDeletedAt);
        final int _tmpIsInContact;
        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
        _item_1.setIsInContact(_tmpIsInContact);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getGroupInfoListSync. The IN list and its bound ids are fixed when this
  // method is called, so observing a different set of ids needs a new call and a new LiveData.
  @Override
  public LiveData<List<GroupEntity>> getGroupInfoList(String[] groupIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
    final int _inputSize = groupIdList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query is acquired with as many arguments as ids and stays bound for every rerun until
    // the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reruns whenever `group` changes, so a newly inserted group whose id is in the list appears
    // on the next run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          // Each run builds a new list. Observers receive a fresh object every time the table
          // changes, not an updated one.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item_1;
            _item_1 = new GroupEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _item_1.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _item_1.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _item_1.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item_1.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item_1.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item_1.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _item_1.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item_1.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item_1.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item_1.setIsInContact(_tmpIsInContact);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row of `group`, with no filter and no ORDER BY. The query takes 0 arguments, so
  // nothing is bound.
  @Override
  public LiveData<List<GroupEntity>> getAllGroupInfoList() {
    final String _sql = "SELECT * FROM `group`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any insert, update or delete on `group`, whether through this class or elsewhere, reruns the
    // full read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          // An empty table gives an empty list, not null.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists only rows whose is_in_contact is exactly 1. Inserts through the adapter,
  // updateGroupContactState and clearAllGroupContact all change which rows qualify, and each
  // triggers a rerun through the `group` watch.
  @Override
  public LiveData<List<GroupEntity>> getContactGroupInfoList() {
    // The filter is written in the SQL rather than bound, so the query takes no arguments.
    final String _sql = "SELECT * FROM `group` WHERE is_in_contact=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
          final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
          // Rows are mapped the same way as in getAllGroupInfoList. Only the WHERE clause differs.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortraitUri;
            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameSpelling;
            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
            _item.setNameSpelling(_tmpNameSpelling);
            final String _tmpNameSpellingInitial;
            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
            _item.setNameSpellingInitial(_tmpNameSpellingInitial);
            final String _tmpOrderSpelling;
            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            _item.setOrderSpelling(_tmpOrderSpelling);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final int _tmpMaxMemberCount;
            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
            _item.setMaxMemberCount(_tmpMaxMemberCount);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item.setCreatorId(_tmpCreatorId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBulletin;
            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
            _item.setBulletin(_tmpBulletin);
            final long _tmpBulletinTime;
            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
            _item.setBulletinTime(_tmpBulletinTime);
            final Date _tmpDeletedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = TypeConverters.fromTimestamp(_tmp);
            _item.setDeletedAt(_tmpDeletedAt);
            final int _tmpIsInContact;
            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
            _item.setIsInContact(_tmpIsInContact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the flag of one group on the calling thread. It returns 0 both when the flag is 0 and
  // when no row has the id, so the two cases cannot be told apart; a null groupId also gives 0.
  @Override
  public int getGroupIsContactSync(String groupId) {
    final String _sql = "SELECT is_in_contact from `group` WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // Column 0 is read by position because is_in_contact is the only column selected. If several
      // rows matched, only the first would count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and query are released together in finally, as in the other blocking reads, whether
      // or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
