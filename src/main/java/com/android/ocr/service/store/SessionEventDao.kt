/*
 * Room access for session events; queryAllCache reads every session_event_caches row as
 * AdEventCache, since both tables have id and json columns.
 */
package com.android.ocr.service.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SessionEventDao {
    @Insert
    fun addEvent(vararg notes: AdEventCache)

    @Delete
    fun deleteEvent(vararg notes: AdEventCache)

    @Query("SELECT * FROM session_event_caches")
    fun queryAllCache(): List<AdEventCache>
}
