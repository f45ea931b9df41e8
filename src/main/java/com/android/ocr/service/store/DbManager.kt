/*
 * Builds one Room database lazily on first use of db, from the application context, and lets its
 * DAOs run on the main thread.
 */
package com.android.ocr.service.store

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.android.ocr.application.App

object DbManager {
    private const val dbName = "trans_db"

    val db by lazy {
        Room.databaseBuilder(App.getApp().applicationContext, RoomDB::class.java, dbName)
            .allowMainThreadQueries()
            .addCallback(DbCreateCallBack)
            .addMigrations()
            .build()
    }

    /**
     * Its onCreate body is empty, so first creation adds nothing beyond Room's tables.
     */
    object DbCreateCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
        }

    }
}
