/*
 * Room access for install events; queryAllCache reads every install_event_caches row as
 * AdEventCache, since both tables have id and json columns.
 */
package com.android.ocr.service.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface InstallEventDao {
    @Insert
    fun addEvent(vararg notes: AdEventCache)

    @Delete
    fun deleteEvent(vararg notes: AdEventCache)

    @Query("SELECT * FROM install_event_caches")
    fun queryAllCache(): List<AdEventCache>
}
