/*
 * Loads ads for each board tag and caches the first one that succeeds on the board's local record.
 * preloadAd calls loadAd for every local board flagged for preload. loadAd then either declines,
 * reuses the cached or in-flight job, or starts a main-thread job that tries the board's ids in
 * order. That job is stored on the record so later callers share it, and callAdmobLoader turns the
 * SDK's callback loading into a suspending call.
 */
package com.android.ocr.ad

import com.android.ocr.ad.admob.AdmobI
import com.android.ocr.ad.admob.AdmobN
import com.android.ocr.ad.admob.AdmobInterstitialCallback
import com.android.ocr.ad.admob.AdmobNativeListener
import com.android.ocr.ad.admob.AdmobNativeLoadedListener
import com.android.ocr.ad.conf.BoardId
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.App
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AdLoader {

    /**
     * The returned job only covers the scheduling, because the loads run in their own GlobalScope
     * jobs started by loadAd.
     */
    fun preloadAd(): Job =
        GlobalScope.launch {
            AdDataProvider.localAdBoardList.forEach { board ->
                if (board.tag.preload) {
                    launch { loadAd(board.tag) }
                }
            }
        }


    fun loadAd(tag: Tag): Job? {
        // Returns null when the board list is null or has no board whose tag equals this tag's
        // name.
        val board = AdDataProvider.boardList?.find { it.tag == tag.name } ?: return null
        val boardInfo = AdDataProvider.getLocalAdBoard(tag)
        return when {
            boardInfo.isLimited -> {
                tag.print("---------------limited--------------------")
                null
            }

            // Returns the stored job, which may already be finished or null, instead of loading
            // again while a cached ad exists.
            boardInfo.hasCache -> {
                tag.print("--------------has caches------------------")
                boardInfo.loadJob
            }

            // A new load starts only when no job exists or the previous one is no longer active,
            // so concurrent callers share one load.
            boardInfo.loadJob == null || !boardInfo.loadJob!!.isActive -> {
                GlobalScope.launch(Dispatchers.Main) {
                    tag.print("****************start****************")
                    // Up to two passes over the board's ids; stops at the first successful load
                    repeat(2) {
                        // Ids run in list order, so with ids [x, y] the attempt order is x, y, x,
                        // y unless one succeeds earlier.
                        board.ids.forEach { id ->
                            tag.print("start load -----> id: ${id.id} priority: ${id.priority}")
                            // Only platform "A" has a loader, and any other platform yields null
                            // and counts as a failed attempt.
                            val result = when (id.platform) {
                                "A" -> callAdmobLoader(tag, id)
                                else -> null
                            }
                            when {
                                result == null -> tag.print("load failed -----> error ad type")
                                // 65553 is the result code of a successful load
                                result.second != 65553 -> tag.print("load failed -----> error code: ${result.second}")
                                else -> {
                                    val baseAd = result.first as BaseAd
                                    // Stamp the load time in epoch milliseconds before caching the
                                    // ad.
                                    baseAd.createTime = System.currentTimeMillis()
                                    boardInfo.cache = baseAd
                                    tag.print("load succeed -----> id: ${id.id} priority: ${id.priority}")
                                    return@launch
                                }
                            }
                        }
                        tag.print("****************end****************")
                    }
                }.also { boardInfo.loadJob = it }
            }

            else -> {
                tag.print("--------------has loading-----------------")
                boardInfo.loadJob
            }
        }
    }

    private suspend fun callAdmobLoader(tag: Tag, id: BoardId): Pair<Any?, Int?>? {
        // Dispatch on the tag name's final character; an empty name would throw here.
        return when (tag.name.last()) {
            'I' -> {
                val ad = AdmobI(id)
                // Suspends until the callback holding cont resumes it, and the resumed Int becomes
                // the pair's second value.
                ad to suspendCancellableCoroutine { cont ->
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        App.getApp().applicationContext,
                        ad.id,
                        adRequest,
                        AdmobInterstitialCallback(ad, cont)
                    )
                }
            }

            'N' -> {
                val ad = AdmobN(id)
                ad to suspendCancellableCoroutine { cont ->
                    com.google.android.gms.ads.AdLoader.Builder(
                        App.getApp().applicationContext,
                        ad.id
                    )
                        .forNativeAd(AdmobNativeLoadedListener(ad, cont))
                        .withAdListener(AdmobNativeListener(cont))
                        .build().run {
                            val adRequest = AdRequest.Builder().build()
                            loadAd(adRequest)
                        }
                }
            }

            else -> null
        }
    }
}
