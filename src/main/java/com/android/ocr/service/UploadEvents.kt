package com.android.ocr.service

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.ocr.application.App
import com.android.ocr.service.store.AdEventCache
import com.android.ocr.service.store.DbManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 10 000 ms, i.e. 10 seconds.
 */
const val delayTimeMills = 10000L
const val retryTimes = 2
/**
 * The backend's address; the system property backend.url points it elsewhere, as the start and the tests do.
 */
val url: String = System.getProperty("backend.url") ?: "https://events.example/lobster/has"

val eventClient = OkHttpClient()

/**
 * Posts one event, retrying retryTimes more times delayTimeMills apart; after the last failure it is cached with addToDb.
 * Returns whether the backend took it.
 */
suspend fun postEvent(jsonObject: JSONObject, cacheOnFailure: Boolean = true): Boolean {
    for (attempt in 0..retryTimes) {
        if (attempt > 0) delay(delayTimeMills)
        val sent = runCatching {
            eventClient.newCall(getHttpRequest(jsonObject.toString())).execute().use { it.isSuccessful }
        }.getOrDefault(false)
        if (sent) return true
    }
    if (cacheOnFailure) addToDb(jsonObject)
    return false
}

/**
 * Starts postEvent in the background.
 */
fun sendEvent(jsonObject: JSONObject) {
    CoroutineScope(Dispatchers.IO).launch { postEvent(jsonObject) }
}

object UploadEvents {
    /**
     * Sends the cached events once each and deletes those the backend took; the others stay for the next start.
     */
    fun sendDatabase() {
        CoroutineScope(Dispatchers.IO).launch {
            val dao = DbManager.db.adEventDao()
            val sent = dao.queryAllCache().filter { cache ->
                runCatching { eventClient.newCall(getHttpRequest(cache.json)).execute().use { it.isSuccessful } }
                    .getOrDefault(false)
            }
            if (sent.isNotEmpty()) dao.deleteAdEvent(sent)
        }
    }
}


/**
 * The body is built with no media type, so it adds no Content-Type header to the POST.
 */
fun getHttpRequest(jsonObject: String): Request {
    return Request.Builder().url(url).run {
        post(jsonObject.toRequestBody())
        build()
    }
}

/**
 * Id 0 marks the key as unset, so Room generates one. This runs on the calling thread, which the
 * database permits even on the main thread.
 */
fun addToDb(jsonObject: JSONObject) {
    DbManager.db.run {
        adEventDao().addAdEvent(AdEventCache(0, json = jsonObject.toString()))
    }
}


/**
 * Filled by getInstallRefer. They keep these defaults when the referrer is unsupported,
 * unavailable or fails to read.
 */
var installVersion = ""
var referrerUrl = ""
var installTime: Long = 0
var clickTime: Long = 0
var googlePlayInstant = false

/**
 * Reads the Play install referrer into the fields above. It resumes once, whether the referrer was
 * read or not.
 */
suspend fun getInstallRefer() = suspendCancellableCoroutine<Unit> {
    val context = App.getApp()

    try {
        val referrerClient: InstallReferrerClient =
            InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        runCatching {
                            val response = referrerClient.installReferrer

                            referrerUrl = response?.installReferrer ?: ""

                            // The bundle values are in seconds. A missing key reads as 0.
                            installTime = response.installBeginTimestampSeconds

                            clickTime = response.referrerClickTimestampSeconds

                            installVersion = response.installVersion ?: ""

                            googlePlayInstant =
                                response.googlePlayInstantParam
                        }
                        // The caller is resumed even when reading the details failed, and before
                        // the connection closes, so a failure while closing cannot keep it suspended.
                        runCatching {
                            it.resume(Unit)
                            referrerClient.endConnection()
                        }
                    }
                    // Unsupported, unavailable, a developer error or a lost service: the fields
                    // keep their defaults.
                    else -> {
                        runCatching {
                            it.resume(Unit)
                            referrerClient.endConnection()
                        }
                    }
                }
            }

            // A service lost before the setup finished resumes the caller and closes the connection.
            override fun onInstallReferrerServiceDisconnected() {
                runCatching {
                    it.resume(Unit)
                    referrerClient.endConnection()
                }
            }
        })
    } catch (e: Throwable) {
        // If building or connecting throws, the caller still resumes and the fields keep their
        // defaults.
        it.resume(Unit)
    }

}

/**
 * Any failure reading the advertising ID info, or a null result, reports false (not limited).
 */
suspend fun isLimited() = suspendCancellableCoroutine<Boolean> {
    try {
        it.resume(AdvertisingIdClient.getAdvertisingIdInfo(App.getApp())?.isLimitAdTrackingEnabled ?: false)
    } catch (e: Throwable) {
        it.resume(false)
    }

}
