/*
 * One server entry holding a host, location, ecpm and its ServerConfig list.
 */
package com.android.ocr.bean

data class ServerItem(
    val host: String,
    val cityName: String,
    val code: String,
    val country: String,
    val ecpm: Int,
    val serverConfigList: List<ServerConfig>,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isHigh: Boolean = false
}
