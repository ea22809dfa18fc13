/*
 * Maps rows of the `userbean` SQLite table to `UserBean` objects and back through the Room
 * runtime, covering lookup by id, insert-or-replace, three single-column updates and an observable
 * list of all rows. Every write runs inside its own transaction on the shared `RoomDatabase`.
 * Updates reuse precompiled statements that are acquired, bound, executed and released in that
 * order. Reads bind a `RoomSQLiteQuery`, resolve column indexes by name and copy each cursor row
 * into a new bean.
 */
package com.jalravel.driver.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalravel.driver.common.db.bean.UserBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method assumes the table has the twelve columns named in the insert query and in the read
 * paths.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Owns the connection and transactions that all statements and queries below run on.
   */
  private final RoomDatabase database;

  /**
   * Converts one `UserBean` into a bound insert statement, so `insert` only has to manage the
   * transaction.
   */
  private final EntityInsertionAdapter<UserBean> insertionAdapter;

  /**
   * Each shared statement compiles its UPDATE once and hands it out through `acquire`/`release`.
   * Every caller must release what it acquires, or the statement cannot be reused.
   */
  private final SharedSQLiteStatement updateGenderStatement;

  private final SharedSQLiteStatement updateAvatarStatement;

  private final SharedSQLiteStatement updateNameStatement;

  public UserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserBean>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key clashes with an existing row overwrite that whole
        // row rather than fail. The twelve placeholders match the column list in order.
        return "INSERT OR REPLACE INTO `UserBean` (`user_id`,`name`,`age`,`sessionId`,`mobile`,`password`,`encode_password`,`gender`,`driveAge`,`avatar`,`token`,`registration_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Placeholder indexes 1 to 12 follow the column order in `createQuery`. Nullable string
        // fields are bound as SQL NULL when absent.
        stmt.bindLong(1, value.userId);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.age == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.age);
        }
        if (value.sessionId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sessionId);
        }
        if (value.mobile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mobile);
        }
        if (value.password == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.password);
        }
        if (value.encodePassword == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.encodePassword);
        }
        // The primitive fields cannot be null, so they are always bound as longs.
        stmt.bindLong(8, value.gender);
        stmt.bindLong(9, value.driveAge);
        if (value.avatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.avatar);
        }
        if (value.token == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.token);
        }
        if (value.registrationId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.registrationId);
        }
      }
    };
    this.updateGenderStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userbean SET gender=? WHERE user_id=?";
        return _query;
      }
    };
    this.updateAvatarStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userbean SET avatar=? WHERE user_id=?";
        return _query;
      }
    };
    this.updateNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userbean SET name=? WHERE user_id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable, shared empty list, so callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public UserBean findById(final long id) {
    final String _sql = "SELECT * FROM userbean WHERE user_id=?";
    // One bind slot is reserved for the id. The acquired query must be released in the `finally`
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Refuses to run blocking work from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a missing column throws here instead of reading
      // the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEncodePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encode_password");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDriveAge = CursorUtil.getColumnIndexOrThrow(_cursor, "driveAge");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_id");
      final UserBean _result;
      // Only the first matching row is read. With no match the method returns null, for example
      // `findById(99)` when no row has `user_id` 99.
      if(_cursor.moveToFirst()) {
        _result = new UserBean();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.age = _cursor.getString(_cursorIndexOfAge);
        _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.encodePassword = _cursor.getString(_cursorIndexOfEncodePassword);
        _result.gender = _cursor.getInt(_cursorIndexOfGender);
        _result.driveAge = _cursor.getInt(_cursorIndexOfDriveAge);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.registrationId = _cursor.getString(_cursorIndexOfRegistrationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether reading succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final UserBean data) {
    database.assertNotSuspendingTransaction();
    // If `insertionAdapter.insert` throws, `setTransactionSuccessful` is skipped and
    // `endTransaction` rolls the insert back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateGender(final long id, final String gender) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. Binding replaces any values left from a
    // previous use.
    final SupportSQLiteStatement _stmt = updateGenderStatement.acquire();
    int _argIndex = 1;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    // For `updateGender(7, "1")`, slot 1 gets "1" as text and slot 2 gets 7 as the `user_id`.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Returns the number of rows changed, which is 1 when the id exists and 0 when it does not.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The transaction is closed first, and the statement goes back to the shared pool only after
      // that.
      updateGenderStatement.release(_stmt);
    }
  }

  @Override
  public int updateName(final long id, final String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateNameStatement.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Slot 2 is always the `user_id` filter. For `updateName(7, "Ann")` the name becomes "Ann"
    // only on the row with id 7, and the method returns 1.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateNameStatement.release(_stmt);
    }
  }

  @Override
  public int updateAvatar(final long id, final String avatar) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAvatarStatement.acquire();
    int _argIndex = 1;
    if (avatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatar);
    }
    _argIndex = 2;
    // The id is bound after the avatar because the SQL puts `avatar=?` before `user_id=?`.
    // Swapping the slots would match the wrong rows.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateAvatarStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<UserBean>> getAll() {
    final String _sql = "SELECT * FROM userbean";
    // The zero-argument query is acquired once and reused every time the Flowable re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the `userbean` table is invalidated by a write, so
    // subscribers get a fresh full list after every insert or update.
    return RxRoom.createFlowable(database, false, new String[]{"userbean"}, new Callable<List<UserBean>>() {
      @Override
      public List<UserBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfEncodePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "encode_password");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDriveAge = CursorUtil.getColumnIndexOrThrow(_cursor, "driveAge");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_id");
          // Sizing the list with the cursor's row count avoids regrowing it. An empty table yields
          // an empty list, not null.
          final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBean _item = new UserBean();
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.age = _cursor.getString(_cursorIndexOfAge);
            _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
            _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.encodePassword = _cursor.getString(_cursorIndexOfEncodePassword);
            _item.gender = _cursor.getInt(_cursorIndexOfGender);
            _item.driveAge = _cursor.getInt(_cursorIndexOfDriveAge);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.token = _cursor.getString(_cursorIndexOfToken);
            _item.registrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query outlives any single emission, so it is released only when this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
