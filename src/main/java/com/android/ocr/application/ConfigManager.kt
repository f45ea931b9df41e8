/*
 * Reads an ad configuration from Firebase Remote Config as Base64-encoded JSON, choosing between
 * two keys by Referrer.needGuide(). When the remote value is empty it uses a built-in encoded
 * default instead. loadConfig works on a background coroutine: it stores the decoded config and a
 * priority-sorted board list in AdDataProvider, then resets the stored display and click counters
 * once a day has passed. getPositionConfig decodes the same source again on every call to say
 * whether a named position is on.
 */
package com.android.ocr.application

import android.content.pm.PackageManager
import android.util.Base64
import com.android.ocr.ad.AdDataProvider
import com.android.ocr.ad.conf.Board
import com.android.ocr.ad.conf.BoardConfig
import com.android.ocr.refer.Referrer
import com.android.ocr.tools.DataStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

object ConfigManager : CoroutineScope {

    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the others, and Default
     * keeps the parsing off the main thread.
     */
    override val coroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * This is computed once on first access, and it is false only when the manifest metadata
     * "app_mode" equals "R".
     */
    val production by lazy {
        val opt = App.getApp().packageManager.getApplicationInfo(
            App.getApp().packageName, PackageManager.GET_META_DATA
        ).metaData["app_mode"] as String
        opt != "R"
    }

    /**
     * This is the Base64 JSON fallback used whenever the remote value is empty, and the referrer
     * check picks between the two variants.
     */
    val localeAd = if (Referrer.needGuide()) "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMDAwLAogICAgImRpc3BsYXkiOiAzMCwKICAgICJjbGljayI6IDEwCiAgfSwKICAibG9hZGluZ19pIjogdHJ1ZSwKICAiaW50b19pIjogdHJ1ZSwKICAidGV4dF9pIjogdHJ1ZSwKICAib2NyX2kiOiB0cnVlLAogICJpbmRleF9uIjogdHJ1ZSwKICAidHJhbnNfbiI6IHRydWUsCiAgImxhbmdfbiI6IHRydWUsCiAgImJhY2tfaSI6IHRydWUsCiAgImNvbm5lY3RfaSI6IHRydWUsCiAgInZwbl9uIjogdHJ1ZSwKICAiYm9hcmRzIjogWwogICAgewogICAgICAidGFnIjogIkludGVySSIsCiAgICAgICJpZHMiOiBbCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItMTE5MTQ2MTU2ODg4NjkxNy82MTUxMzA4Mjg0IiwKICAgICAgICAgICJwcmlvcml0eSI6MSwKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfSwKICAgIHsKICAgICAgInRhZyI6ICJOYXRpdmVOIiwKICAgICAgImlkcyI6IFsKICAgICAgICB7CiAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0xMTkxNDYxNTY4ODg2OTE3LzY0ODg2MDUyMzQiLAogICAgICAgICAgInByaW9yaXR5IjogMSwKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfQogIF0KfQ==" else "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMDAwLAogICAgImRpc3BsYXkiOiAyMCwKICAgICJjbGljayI6IDMKICB9LAogICJsb2FkaW5nX2kiOiB0cnVlLAogICJpbnRvX2kiOiBmYWxzZSwKICAidGV4dF9pIjogZmFsc2UsCiAgIm9jcl9pIjogZmFsc2UsCiAgImluZGV4X24iOiB0cnVlLAogICJ0cmFuc19uIjogZmFsc2UsCiAgImxhbmdfbiI6IGZhbHNlLAogICJiYWNrX2kiOiBmYWxzZSwKICAiY29ubmVjdF9pIjogdHJ1ZSwKICAidnBuX24iOiB0cnVlLAogICJib2FyZHMiOiBbCiAgICB7CiAgICAgICJ0YWciOiAiSW50ZXJJIiwKICAgICAgImlkcyI6IFsKICAgICAgICB7CiAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0xMTkxNDYxNTY4ODg2OTE3LzYxNTEzMDgyODQiLAogICAgICAgICAgInByaW9yaXR5IjogMSwKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfSwKICAgIHsKICAgICAgInRhZyI6ICJOYXRpdmVOIiwKICAgICAgImlkcyI6IFsKICAgICAgICB7CiAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0xMTkxNDYxNTY4ODg2OTE3LzY0ODg2MDUyMzQiLAogICAgICAgICAgInByaW9yaXR5IjogMSwKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfQogIF0KfQ=="

    /**
     * A missing key gives false, because optBoolean returns false by default, while a decode or
     * parse failure gives true.
     */
    fun getPositionConfig(pos: String): Boolean {
        try {
            val conf = if (Referrer.needGuide()) {
                Firebase.remoteConfig.getString("magic_ad_refer_308")
            } else {
                Firebase.remoteConfig.getString("magic_ad_308")
            }
            // Both the remote string and the fallback must decode to JSON, or the catch below
            // takes over.
            val adStr = String(Base64.decode(conf.ifEmpty { localeAd }, Base64.NO_WRAP))
            val jsonObject = JSONObject(adStr)
            return jsonObject.optBoolean(pos)
        } catch (t: Throwable) {
            // an unreadable config enables the position
        }
        return true
    }

    fun loadConfig() {
        launch {
            val json = Firebase.remoteConfig.getString(
                if (Referrer.needGuide()) {
                    "magic_ad_refer_308"
                } else {
                    "magic_ad_308"
                }
            )
            if (json.isNotEmpty()) {
                parseAdConfig(json)
            } else {
                parseAdConfig(localeAd)
            }

            // reset the daily display and click counters once a day
            val lastTime = DataStore.lastRefreshConfTime
            // On the very first run the time is only recorded, so the counters are not reset.
            if (lastTime == 0L) {
                DataStore.lastRefreshConfTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - lastTime >= (1 * 24 * 60 * 60 * 1000)) {
                DataStore.adDisplay = 0
                DataStore.adClick = 0
                DataStore.lastRefreshConfTime = System.currentTimeMillis()
            }
        }
        launch {
        }
    }

    var logEnable = true

    /**
     * An empty input leaves the previous AdDataProvider values untouched.
     */
    fun parseAdConfig(json: String) {
        if (json.isEmpty()) {
            return
        }
        try {
            val adStr = String(Base64.decode(json, Base64.NO_WRAP))
            val jsonObject = JSONObject(adStr)
            val gson = Gson()

            AdDataProvider.boardConfig = gson.fromJson(
                jsonObject.optString("config"), BoardConfig::class.java
            )
            // A TypeToken keeps the generic List<Board> type so Gson can build Board elements.
            val boardListType = object : TypeToken<List<Board>>() {}.type
            val list: List<Board>? = gson.fromJson(
                jsonObject.optString("boards"),
                boardListType
            )
            // Each board's ids are sorted before publishing, so readers see them already in
            // priority order.
            list?.let {
                for (e in it) {
                    e.sortByPriority()
                }
            }
            // boardConfig is already assigned at this point, so if the boards parse throws, the
            // new config sits beside the old board list.
            AdDataProvider.boardList = list
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
