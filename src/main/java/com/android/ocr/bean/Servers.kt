/*
 * Groups server entries into two reassignable lists, highList and lowList.
 */
package com.android.ocr.bean

data class Servers(
    var highList: List<ServerItem>,
    var lowList: List<ServerItem>
)
