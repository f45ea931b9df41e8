/*
 * Describes one ad unit: its id, ordering priority and target platform.
 */
package com.android.ocr.ad.conf

data class BoardId(

    val id: String,

    val priority: Int,

    //指定广告平台
    val platform: String

)
