/*
 * Row of session_event_caches holding event JSON; Room generates id on insert.
 */
package com.android.ocr.service.store

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_event_caches")
data class SessionEventCache(@PrimaryKey(autoGenerate = true) var id: Int = 0, val json: String)
