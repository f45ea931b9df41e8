/*
 * One cached event row; Room generates id when inserted as 0.
 */
package com.android.ocr.service.store

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ad_event_caches")
data class AdEventCache(@PrimaryKey(autoGenerate = true) var id: Int = 0, val json: String)
