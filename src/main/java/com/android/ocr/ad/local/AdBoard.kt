/*
 * Holds one tag's loaded ad, its load time and its loading job, and answers two questions: whether
 * the cached ad is still usable, and whether the display or click caps are reached. Expiry is
 * checked lazily when hasCache is read, and an expired ad is dropped then.
 */
package com.android.ocr.ad.local

import com.android.ocr.ad.AdDataProvider
import com.android.ocr.ad.BaseAd
import com.android.ocr.tools.DataStore
import kotlinx.coroutines.Job

class AdBoard(val tag: Tag) {

    //广告对象
    var cache: BaseAd? = null

    //加载的时间戳
    var lastRefreshTime: Long = 0

    //任务
    var loadJob: Job? = null

    /**是否有有效缓存*/
    val hasCache: Boolean
        get() {
            val cache = cache
            if (cache != null) {
                //创建时间 超过设定值，标记为过期
                val isExpired =
                    (System.currentTimeMillis() - cache.createTime) >= (AdDataProvider.boardConfig?.limit
                        ?: 0) * 1000L
                if (isExpired) {
                    this.cache = null
                    return false
                }
                return true
            }
            return false
        }

    val isLimited: Boolean get() {
        if (AdDataProvider.boardConfig != null) {
            // Either count reaching its cap limits the board.
            return DataStore.adDisplay >= AdDataProvider.boardConfig!!.display || DataStore.adClick >= AdDataProvider.boardConfig!!.click
        }
        return false
    }

}
