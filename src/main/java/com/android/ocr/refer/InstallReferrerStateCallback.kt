/*
 * Turns Install Referrer connection events into a resume of the waiting coroutine. It returns the
 * referrer string when setup succeeds, and null on disconnect, on a read error, or when the
 * feature or service is unavailable.
 */
package com.android.ocr.refer

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InstallReferrerStateCallback(private val callBack: CancellableContinuation<String?>) :
    InstallReferrerStateListener {
    override fun onInstallReferrerServiceDisconnected() {
        callBack.resume(null)
    }

    /**
     * Response codes other than these three never resume the continuation, so the caller waits
     * until its own timeout.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                try {
                    val response = Referrer.referrerClient.installReferrer

                    val url = response.getInstallReferrer()
                    callBack.resume(url)// 回调
                } catch (e: Exception) {
                    callBack.resume(null)
                }
            }

            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> callBack.resume(null)

            InstallReferrerResponse.SERVICE_UNAVAILABLE -> callBack.resume(null)
        }
    }
}
