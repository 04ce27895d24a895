/*
 * Stores and reads rows of the SQLite `user` table through Room, mapping each row to and from a
 * UserInfo. Writes go through two insertion adapters that differ only in their conflict policy,
 * plus five shared UPDATE statements. Each shared statement is acquired, bound, executed inside a
 * transaction and released in a finally block, so the compiled statement is reused across calls.
 * Reads either return a LiveData that re-runs the lookup whenever the `user` table is invalidated,
 * or run once on the caller's thread. Both read paths copy the same twelve columns into a new
 * UserInfo.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.rongcloud.im.db.model.UserInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  /**
   * The database that every statement here is compiled against and whose transactions wrap each
   * write. It also supplies the invalidation tracker that getUserById uses to re-run its query
   * after changes.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter using INSERT OR REPLACE, used by insertUser and insertUserList. On a
   * conflict SQLite deletes the old row and writes the new one, so any field left null on the
   * incoming UserInfo ends up null in the table rather than keeping its earlier value.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  /**
   * Insertion adapter using INSERT OR IGNORE, used only by insertUserListIgnoreExist. A row that
   * conflicts with an existing one is skipped and the stored row stays untouched.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInfo_1;

  /**
   * Each SharedSQLiteStatement compiles its UPDATE once and hands it out through acquire. Callers
   * must release it afterwards so the next call can reuse it, which is why every update method
   * releases it in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameAndPortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePortrait;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendStatus;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user`(`id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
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
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        // friend_status comes from a primitive int, so it has no null branch and is always bound
        // as a number.
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
      }
    };
    // Binds exactly like the adapter above; only the conflict clause in createQuery differs.
    this.__insertionAdapterOfUserInfo_1 = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user`(`id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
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
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
      }
    };
    this.__preparedStmtOfUpdateNameAndPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound in this order by updateNameAndPortrait: name, name_spelling,
        // portrait_uri, then the id in the WHERE clause.
        final String _query = "UPDATE user SET name=?, name_spelling=?, portrait_uri=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET name=?,name_spelling=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: alias, alias_spelling, order_spelling, then id. updateAlias binds
        // them by these positions.
        final String _query = "UPDATE user SET alias=?,alias_spelling=?,order_spelling=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET portrait_uri=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET friend_status=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row. If the insert throws, setTransactionSuccessful is skipped, so
   * endTransaction rolls the transaction back.
   */
  @Override
  public void insertUser(UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back the rows
   * already written by this call. An empty list inserts nothing and simply commits.
   */
  @Override
  public void insertUserList(List<UserInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts only rows that do not conflict with existing ones. Example: if the table holds id "a"
   * and the list holds "a" and "b", only "b" is added and "a" keeps its stored values, all within
   * one transaction.
   */
  @Override
  public void insertUserListIgnoreExist(List<UserInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets name, name_spelling (from namePinyin) and portrait_uri on the row with this id. It
   * returns the number of rows changed, so 0 means no row had that id. A null id binds NULL, and
   * `id=?` never matches NULL in SQL, so that call changes nothing and returns 0.
   */
  @Override
  public int updateNameAndPortrait(String id, String name, String namePinyin, String portrait) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndPortrait.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (namePinyin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namePinyin);
    }
    _argIndex = 3;
    if (portrait == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portrait);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction starts. The statement is released after
    // endTransaction inside finally, so it goes back for reuse whether executeUpdateDelete
    // succeeds or throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNameAndPortrait.release(_stmt);
    }
  }

  /**
   * Sets only name and name_spelling; portrait_uri, alias and the other columns keep their values.
   * It returns the count of changed rows, which is 0 when no row has this id.
   */
  @Override
  public int updateName(String id, String name, String namePinyin) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (namePinyin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namePinyin);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  /**
   * Writes the three columns of the alias statement on the row with this id and returns how many
   * rows were changed.
   */
  @Override
  public int updateAlias(String id, String alias, String aliasSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlias.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (aliasSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aliasSpelling);
    }
    _argIndex = 3;
    if (aliasSpelling == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aliasSpelling);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlias.release(_stmt);
    }
  }

  /**
   * Replaces only portrait_uri; null clears it to SQL NULL. It returns the number of changed rows.
   */
  @Override
  public int updatePortrait(String id, String portrait) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortrait.acquire();
    int _argIndex = 1;
    if (portrait == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portrait);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePortrait.release(_stmt);
    }
  }

  /**
   * Example: updateFriendStatus("u1", 2) stores 2 in friend_status for row "u1" and returns 1, or
   * returns 0 if no row "u1" exists. The int is widened to long for binding.
   */
  @Override
  public int updateFriendStatus(String id, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendStatus.release(_stmt);
    }
  }

  /**
   * The query is acquired and bound once, up front. The returned LiveData runs the Callable when
   * it becomes active and again each time the invalidation tracker reports a change to `user`,
   * emitting null while no row has this id. The false argument means the query is not wrapped in a
   * transaction.
   */
  @Override
  public LiveData<UserInfo> getUserById(String userId) {
    final String _sql = "SELECT * FROM user WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement. The cursor is closed in
        // finally, but the statement is kept because later invalidations run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so the column order produced by SELECT * does not
          // matter. A missing column makes this throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
          final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final UserInfo _result;
          // Only the first row is read. With `id=?` as the filter, an empty result yields null
          // rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = new UserInfo();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setPortraitUri(_cursor.getString(_cursorIndexOfPortraitUri));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setNameSpelling(_cursor.getString(_cursorIndexOfNameSpelling));
            _result.setNameSpellingInitial(_cursor.getString(_cursorIndexOfNameSpellingInitial));
            _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _result.setAliasSpelling(_cursor.getString(_cursorIndexOfAliasSpelling));
            _result.setAliasSpellingInitial(_cursor.getString(_cursorIndexOfAliasSpellingInitial));
            _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
            _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _result.setFriendStatus(_cursor.getInt(_cursorIndexOfFriendStatus));
            _result.setOrderSpelling(_cursor.getString(_cursorIndexOfOrderSpelling));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage collected. While the
      // LiveData is still alive it may re-run the query at any time, so the query cannot be
      // released after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup and mapping as getUserById, but run once on the calling thread. It returns null
   * when no row matches.
   */
  @Override
  public UserInfo getUserByIdSync(String userId) {
    final String _sql = "SELECT * FROM user WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after binding and before the query executes, so the read is not attempted
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
      final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final UserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setPortraitUri(_cursor.getString(_cursorIndexOfPortraitUri));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setNameSpelling(_cursor.getString(_cursorIndexOfNameSpelling));
        _result.setNameSpellingInitial(_cursor.getString(_cursorIndexOfNameSpellingInitial));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setAliasSpelling(_cursor.getString(_cursorIndexOfAliasSpelling));
        _result.setAliasSpellingInitial(_cursor.getString(_cursorIndexOfAliasSpellingInitial));
        _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setFriendStatus(_cursor.getInt(_cursorIndexOfFriendStatus));
        _result.setOrderSpelling(_cursor.getString(_cursorIndexOfOrderSpelling));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping
      // throws, so the pooled query is always given back.
      _cursor.close();
      _statement.release();
    }
  }
}
