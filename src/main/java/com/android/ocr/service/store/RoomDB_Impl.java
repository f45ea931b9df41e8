/*
 * Room's database class for RoomDB. createOpenHelper gives the configured SQLite helper factory a
 * RoomOpenHelper delegate at schema version 1, and the factory calls back to create, drop or open
 * the tables. Each table holds an auto-increment id and a JSON text. TABLES drives creating,
 * dropping, clearing and change tracking alike. Each DAO getter builds its DAO once, on first use,
 * and shares it afterwards.
 */
package com.android.ocr.service.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database class Room builds for RoomDB: the three cache tables at version 1 and their DAOs.
 */
public final class RoomDB_Impl extends RoomDB {
  /**
   * createAllTables writes this value into Room's master table, and it is passed as both the
   * identity and the legacy hash. On open, Room compares it with the value stored in the file.
   */
  private static final String IDENTITY_HASH = "6a1f3c0b9d2e4f5a8b7c6d5e4f3a2b1c";

  private static final String[] TABLES = {"ad_event_caches", "install_event_caches", "session_event_caches"};

  private volatile AdEventDao _adEventDao;

  private volatile InstallEventDao _installEventDao;

  private volatile SessionEventDao _sessionEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          // All three tables share the same two columns. IF NOT EXISTS lets this statement run on
          // a file where a table already exists.
          db.execSQL("CREATE TABLE IF NOT EXISTS `" + table + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT NOT NULL)");
        }
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // After a drop, callbacks are told of a destructive migration rather than a create.
        notifyCallbacks(db, false);
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        notifyCallbacks(db, true);
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker starts and before any
        // callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Runs each registered callback's onCreate, or onDestructiveMigration after the tables were dropped.
   */
  private void notifyCallbacks(final SupportSQLiteDatabase db, final boolean created) {
    final List<? extends Callback> _callbacks = mCallbacks;
    if (_callbacks != null) {
      for (Callback _callback : _callbacks) {
        if (created) {
          _callback.onCreate(db);
        } else {
          _callback.onDestructiveMigration(db);
        }
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are given, so only the three real tables are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so the write-ahead log is checkpointed even after a failed
      // delete. VACUUM runs only outside a transaction, as SQLite requires.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists the type converters it needs, and Room checks that list against the
    // converters the builder was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(AdEventDao.class, AdEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallEventDao.class, InstallEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionEventDao.class, SessionEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AdEventDao adEventDao() {
    // Double-checked creation: the volatile field lets the unlocked read see a fully built DAO,
    // and the lock keeps two threads from building two.
    if (_adEventDao == null) {
      synchronized (this) {
        if (_adEventDao == null) {
          _adEventDao = new AdEventDao_Impl(this);
        }
      }
    }
    return _adEventDao;
  }

  @Override
  public InstallEventDao installEventDao() {
    // Same once-only lazy creation as adEventDao.
    if (_installEventDao == null) {
      synchronized (this) {
        if (_installEventDao == null) {
          _installEventDao = new InstallEventDao_Impl(this);
        }
      }
    }
    return _installEventDao;
  }

  @Override
  public SessionEventDao sessionEventDao() {
    // Same once-only lazy creation as adEventDao.
    if (_sessionEventDao == null) {
      synchronized (this) {
        if (_sessionEventDao == null) {
          _sessionEventDao = new SessionEventDao_Impl(this);
        }
      }
    }
    return _sessionEventDao;
  }
}
