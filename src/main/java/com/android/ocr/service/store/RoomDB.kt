/*
 * Declares the Room database with three event tables at schema version 1; Room generates each DAO
 * getter's implementation.
 */
package com.android.ocr.service.store

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AdEventCache::class, InstallEventCache::class, SessionEventCache::class],
    version = 1,
)
abstract class RoomDB : RoomDatabase() {
    abstract fun adEventDao(): AdEventDao
    abstract fun installEventDao(): InstallEventDao
    abstract fun sessionEventDao(): SessionEventDao
}
