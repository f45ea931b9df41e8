/*
 * Stores AdEventCache objects in the install_event_caches table and reads them back through Room,
 * using the same id and json layout as the ad event table. The constructor ties an insert adapter
 * and a delete adapter to the shared RoomDatabase. addEvent and deleteEvent each run one of these
 * adapters over all their arguments inside a single transaction. queryAllCache returns every row
 * with no limit. Each method asserts it is not inside a suspending transaction before touching the
 * database.
 */
package com.android.ocr.service.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstallEventDao_Impl implements InstallEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdEventCache> __insertionAdapterOfAdEventCache;

  private final EntityDeletionOrUpdateAdapter<AdEventCache> __deletionAdapterOfAdEventCache;

  public InstallEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEventCache = new EntityInsertionAdapter<AdEventCache>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound through nullif as NULL, marking the row as having no chosen id,
        // while a nonzero id such as 5 is written as 5; OR ABORT makes a clashing row fail the
        // statement.
        return "INSERT OR ABORT INTO `install_event_caches` (`id`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        stmt.bindLong(1, value.getId());
        // A null json is bound as SQL NULL, so the column stores no value for that event.
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
    this.__deletionAdapterOfAdEventCache = new EntityDeletionOrUpdateAdapter<AdEventCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `install_event_caches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        // Deletion keys on id only; two objects with the same id but different json remove the
        // same row.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Only int and String columns are involved, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public void addEvent(final AdEventCache... adEventCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows share one transaction: an exception on any of them skips
      // setTransactionSuccessful, and endTransaction then undoes the rows already inserted.
      __insertionAdapterOfAdEventCache.insert(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvent(final AdEventCache... adEventCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each argument is deleted by its id; ids with no matching row are passed over silently, and
      // an empty call just commits an empty transaction.
      __deletionAdapterOfAdEventCache.handleMultiple(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdEventCache> queryAllCache() {
    // Unlike the ad event query this has no LIMIT, so the whole table is loaded into memory in one
    // list.
    final String _sql = "SELECT * FROM install_event_caches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // The list is presized to the cursor's row count, then filled row by row in cursor order.
      final List<AdEventCache> _result = new ArrayList<AdEventCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdEventCache _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new AdEventCache(_tmpId,_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool on every
      // path, including a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }
}
