/*
 * Immutable record of a password, port and method, compared by all three values.
 */
package com.android.ocr.bean

data class ServerConfig(
    val pwd: String,
    val port: Int,
    val method: String
)
