/*
 * Base ad record holding id, priority and a settable creation time.
 */
package com.android.ocr.ad

open class BaseAd(val id: String, val priority: Int, platform: String) {
    var createTime: Long = 0
}
