/*
 * Persists AdEventCache objects (an id plus a JSON string) in the ad_event_caches table through
 * Room, and reads them back. The constructor builds an insert adapter and a delete adapter tied to
 * the shared RoomDatabase. addAdEvent and deleteAdEvent each run their adapter inside one
 * transaction. queryAllCache maps at most 24 rows back into AdEventCache objects. Each method
 * first asserts it is not inside a suspending transaction, so these are blocking calls.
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

public final class AdEventDao_Impl implements AdEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdEventCache> __insertionAdapterOfAdEventCache;

  private final EntityDeletionOrUpdateAdapter<AdEventCache> __deletionAdapterOfAdEventCache;

  public AdEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEventCache = new EntityInsertionAdapter<AdEventCache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL and any other id as given, so 0 means "no id
        // chosen yet" while 7 is written as 7; OR ABORT fails the statement if the row clashes
        // with an existing key.
        return "INSERT OR ABORT INTO `ad_event_caches` (`id`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        stmt.bindLong(1, value.getId());
        // json may be null; it is bound as SQL NULL explicitly rather than passed to bindString.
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
        return "DELETE FROM `ad_event_caches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        // Rows are matched on id alone, so the object's json plays no part in which row is
        // deleted.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * The table's columns are an int and a String, which Room maps natively, so no type converters
   * are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addAdEvent(final AdEventCache... adEventCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls
      // everything back: of three events where the second clashes, none are stored.
      __insertionAdapterOfAdEventCache.insert(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdEvent(final List<AdEventCache> adEventCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element becomes one DELETE by id; an id with no row deletes nothing and raises
      // no error.
      __deletionAdapterOfAdEventCache.handleMultiple(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdEventCache> queryAllCache() {
    // There is no ORDER BY, so which 24 rows come back is up to SQLite; callers reach later rows
    // by deleting the returned ones and querying again.
    final String _sql = "SELECT * FROM ad_event_caches limit 24";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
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
      // The cursor is closed and the pooled statement released even when mapping throws, so the
      // statement must not be reused after this point.
      _cursor.close();
      _statement.release();
    }
  }
}
