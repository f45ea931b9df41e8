/*
 * Decides whether the install referrer contains one of a fixed set of markers, and suspends the
 * caller until the answer is known. If DataStore has no stored value, a coroutine makes up to
 * three attempts. Each attempt opens a new InstallReferrerClient connection, waits at most 3
 * seconds, and reduces the listener's reply to a referrer string that is empty on failure. The
 * first non-empty string is matched against the markers, and the Boolean is stored as text before
 * the caller resumes. Three empty attempts store and return false.
 */
package com.android.ocr.tools

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.android.ocr.application.App
import kotlinx.coroutines.*
import kotlin.coroutines.resume
import kotlin.math.ceil

object InstallReferHelper {
    /**
     * Holds the client of the current attempt; the result callback and the cancellation handler
     * both end the connection through this field.
     */
    var referrerClient: InstallReferrerClient? = null

    /**
     * Decides the model from the Google Play install referrer; the result is cached in DataStore.
     * @param installTime Long start time in milliseconds, used to report the elapsed seconds
     * @return Boolean true if the referrer contains one of the ad markers, otherwise false
     */
    suspend fun getStickModel(installTime: Long): Boolean = suspendCancellableCoroutine { call ->
        if (DataStore.isStickModel.isNullOrEmpty()) {
            // Runs the attempts on the main scope, apart from the caller; the outer continuation
            // is resumed from inside this coroutine.
            MainScope().launch {
                var referResult: String
                // Attempts i = 0, 1 and 2; an empty result moves on to the next one.
                for (i in 0..2) {
                    // On timeout withTimeoutOrNull yields null, which the elvis turns into an
                    // empty string, so a listener that never answers counts as a failed attempt.
                    referResult = withTimeoutOrNull(3000L) {
                        suspendCancellableCoroutine { attemptCall: CancellableContinuation<String> ->
                            val result: (String) -> Unit = {
                                // Anti-repeat resumption; the attempt's connection closes once it
                                // has its answer.
                                runCatching { attemptCall.resume(it) }
                                referrerClient?.endConnection()
                            }
                            // A timed-out attempt closes its connection too.
                            attemptCall.invokeOnCancellation { referrerClient?.endConnection() }
                            try {
                                referrerClient = InstallReferrerClient.newBuilder(App.getApp()).build()

                                // Response codes other than the three handled below leave the
                                // attempt waiting until its timeout.
                                referrerClient!!.startConnection(object : InstallReferrerStateListener {
                                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                        try {
                                            when (responseCode) {
                                                InstallReferrerClient.InstallReferrerResponse.OK -> {
                                                    // Connection established.
                                                    val response: ReferrerDetails =
                                                        referrerClient!!.installReferrer
                                                    val referrerUrl: String = response.installReferrer

                                                    // Reports the seconds since installTime, rounded up:
                                                    // 2500 ms gives ceil(2.5) = 3, sent as "3".
                                                    events("get_1_true") {
                                                        it.putString(
                                                            "mag",
                                                            ceil((System.currentTimeMillis() - installTime) / 1000.0).toInt().toString()
                                                        )
                                                    }
                                                    result(referrerUrl)
                                                }

                                                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                                                    result("")
                                            }
                                        } catch (e: Throwable) {
                                            // Any exception while reading the referrer gives an
                                            // empty result, so the loop retries.
                                            result("")
                                        }
                                    }

                                    // A disconnect is ignored; the timeout ends an attempt that
                                    // never answers.
                                    override fun onInstallReferrerServiceDisconnected() {}
                                })
                            } catch (e: Throwable) {
                                result("")
                            }
                        }
                    } ?: ""

                    if (referResult.isNotEmpty()) {
                        val stickModel = with(referResult) {
                            events("get_2_true") {
                                it.putString(
                                    "mag",
                                    ceil((System.currentTimeMillis() - installTime) / 1000.0).toInt().toString()
                                )
                            }
                            // A case-sensitive substring match on any single marker gives true, so
                            // a referrer containing "gclid" anywhere, such as "x=gclid1", gives
                            // true.
                            if (!(contains("fb4a") || contains("gclid")
                                        || contains("not%20set") || contains("not set") || contains("youtubeads"))) {
                                events("get_3_false") {
                                    it.putString("mag", "b")
                                }
                                false
                            } else {
                                events("get_3_true") {
                                    it.putString("mag", "c")
                                }
                                true
                            }
                        }
                        // Stores the text "true" or "false" in memory and through saveString, so
                        // later calls take the cached branch.
                        DataStore.isStickModel = "$stickModel".also {
                            DataStore.saveString("isStickModel", it)
                        }
                        call.resume(stickModel)
                        // Stops at the first non-empty referrer, even if it matched no marker.
                        break
                    } else if (i == 2) {
                        DataStore.isStickModel = "false".also {
                            DataStore.saveString("isStickModel", it)
                        }
                        // Only the third empty attempt stores and returns false, so the caller may
                        // wait through three 3000 ms timeouts.
                        call.resume(false)
                        events("get_3_false") {
                            it.putString("mag", "a")
                        }
                    }
                }
            }
        } else {
            // Any stored value other than "true", including "false", returns false without
            // contacting the referrer service.
            call.resume(DataStore.isStickModel == "true")
        }
    }
}
