/*
 * Room access to ad_event_caches: addAdEvent inserts rows, and deleteAdEvent removes rows matched
 * by primary key id.
 */
package com.android.ocr.service.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdEventDao {
    @Insert
    fun addAdEvent(vararg notes: AdEventCache)

    @Delete
    fun deleteAdEvent(notes: List<AdEventCache>)

    @Query("SELECT * FROM ad_event_caches")
    fun queryAllCache(): List<AdEventCache>
}
