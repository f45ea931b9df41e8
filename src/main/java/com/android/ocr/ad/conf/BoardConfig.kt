package com.android.ocr.ad.conf

/**
 * Limit is in seconds; display and click are caps checked against the counts kept in DataStore.
 */
data class BoardConfig(
    //放置时间间隔 秒
    val limit: Int,

    //限定 展示 次数
    val display: Int,

    //限定 点击 次数
    val click: Int,
)
