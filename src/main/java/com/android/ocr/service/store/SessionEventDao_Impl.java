/*
 * Writes, deletes and lists AdEventCache records in the session_event_caches table through Room,
 * each record holding an id and an optional JSON string. One insert adapter and one delete adapter
 * are created in the constructor over the shared RoomDatabase. addEvent and deleteEvent wrap the
 * adapter work in a transaction, so a batch is applied whole or not at all. queryAllCache reads
 * the full table. Every method asserts it is not inside a suspending transaction, so callers must
 * use them from blocking code.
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

public final class SessionEventDao_Impl implements SessionEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdEventCache> __insertionAdapterOfAdEventCache;

  private final EntityDeletionOrUpdateAdapter<AdEventCache> __deletionAdapterOfAdEventCache;

  public SessionEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEventCache = new EntityInsertionAdapter<AdEventCache>(__db) {
      @Override
      public String createQuery() {
        // Because of nullif(?, 0), an event whose id is 0 is inserted with a NULL id, while an id
        // of 12 stays 12; under OR ABORT a key clash fails the insert.
        return "INSERT OR ABORT INTO `session_event_caches` (`id`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        stmt.bindLong(1, value.getId());
        // Null json is bound as NULL explicitly and comes back as null in queryAllCache.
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
        return "DELETE FROM `session_event_caches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEventCache value) {
        // Only the id is bound, so the row removed is whichever one carries that id, whatever its
        // json.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required for an int id and a String json.
    return Collections.emptyList();
  }

  @Override
  public void addEvent(final AdEventCache... adEventCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one of several events fails to insert, the transaction is never marked successful and
      // endTransaction discards the whole batch.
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
      // Each event becomes one DELETE by id; missing ids remove nothing, and the batch commits as
      // one transaction.
      __deletionAdapterOfAdEventCache.handleMultiple(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdEventCache> queryAllCache() {
    // No LIMIT or ORDER BY applies, so every row is returned in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM session_event_caches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow resolves each column once and throws if the table lacks it, so a
      // schema without id or json fails fast.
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
      // Closing the cursor and releasing the pooled statement happen in finally, so neither leaks
      // when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
