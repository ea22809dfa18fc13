/*
 * Implements BaseDataDao against a RoomDatabase. The constructor builds one insertion adapter tied
 * to that database. findById runs a pooled one-argument query and maps the first row it finds.
 * insert runs the adapter inside its own transaction. Both methods refuse to run inside a
 * suspending transaction.
 */
package com.jalravel.driver.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalravel.driver.common.db.bean.BaseDataBean;

import java.util.Collections;
import java.util.List;

/**
 * Room access to the BaseDataBean table, in the shape Room generates.
 */
public final class BaseDataDaoImpl implements BaseDataDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<BaseDataBean> insertionAdapter;

  public BaseDataDaoImpl(RoomDatabase database) {
    this.database = database;
    // Built once and reused for every insert. The adapter prepares the statement from createQuery
    // and calls bind for each entity.
    this.insertionAdapter = new EntityInsertionAdapter<BaseDataBean>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key collides is deleted and the new one is written. The
        // column order here sets the bind indexes used below.
        return "INSERT OR REPLACE INTO `BaseDataBean` (`about_url`,`id`,`service_tel`,`user_agreement_url`,`wx_appid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseDataBean value) {
        // Null strings are bound as SQL NULL instead of going through bindString. For example,
        // aboutUrl null and id 7 bind NULL at index 1 and 7 at index 2.
        if (value.aboutUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.aboutUrl);
        }
        stmt.bindLong(2, value.id);
        if (value.serviceTel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serviceTel);
        }
        if (value.userAgreementUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userAgreementUrl);
        }
        if (value.wxAppId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.wxAppId);
        }
      }
    };
  }

  /**
   * Returns the shared, immutable empty list from Collections.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public BaseDataBean findById(final long id) {
    final String _sql = "SELECT * FROM basedatabean WHERE id=?";
    // Borrowed from Room's statement pool with one argument slot; the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    // The cursor is not sorted and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, before any
      // row is read.
      final int _cursorIndexOfAboutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "about_url");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceTel = CursorUtil.getColumnIndexOrThrow(_cursor, "service_tel");
      final int _cursorIndexOfUserAgreementUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agreement_url");
      final int _cursorIndexOfWxAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "wx_appid");
      final BaseDataBean _result;
      // Only the first row is mapped. No match yields null, so callers must handle a missing
      // record.
      if(_cursor.moveToFirst()) {
        _result = new BaseDataBean();
        _result.aboutUrl = _cursor.getString(_cursorIndexOfAboutUrl);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.serviceTel = _cursor.getString(_cursorIndexOfServiceTel);
        _result.userAgreementUrl = _cursor.getString(_cursorIndexOfUserAgreementUrl);
        _result.wxAppId = _cursor.getString(_cursorIndexOfWxAppId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exceptions alike, so the cursor always closes and the statement
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final BaseDataBean data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      // If this call is not reached, for example because the adapter threw, endTransaction rolls
      // the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
