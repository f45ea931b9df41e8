/*
 * Fetches the install referrer, classifies it as 0, 1 or 2 and stores the result, which needGuide
 * reads. getReferrer makes up to three attempts. Each attempt launches parseReferrer, which
 * connects a fresh client, waits at most 15 seconds and resumes the attempt with the class.
 */
package com.android.ocr.refer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.ocr.application.App
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.log

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object Referrer {
    var referrerClient: InstallReferrerClient =
        InstallReferrerClient.newBuilder(App.getApp()).build()
    var showGuide: Boolean = false

    val referModel get() = DataStore.referModel

    fun needGuide(): Boolean {
        if (DataStore.referModel == 2) {
            return true
        }
        return false
    }

    /**
     * Needs a scope that can run the launched child. If every attempt gives 0, with a 5 second
     * pause after each, close to a minute can pass and nothing is stored.
     */
    suspend fun CoroutineScope.getReferrer() {
        var referModel = 0
        var index = 0
        for (i in 0..2) {// 尝试三次
            index = i
            log(msg = "第${i + 1}次 尝试拿referrer", tag = "refer_tag")
            referModel = suspendCancellableCoroutine { callBack ->
                launch {
                    parseReferrer(callBack)
                }
            }
            if (referModel == 0) {
                log(msg = " 第${i + 1}次 失败", tag = "refer_tag")
                delay(5000)
            } else {// 正常
                break
            }
        }
        // 三次都失败时不保存结果
        if (referModel == 0) {
            return
        }
        log(msg = "第${index + 1}次 拿到了 结果：$referModel", tag = "refer_tag")
        // Also assigned to DataStore.referModel, which needGuide reads.
        DataStore.saveInt("_refer_model", referModel)
        DataStore.referModel = referModel
    }

    private suspend fun parseReferrer(callBack: CancellableContinuation<Int>) {
        val installReferrer =
            withTimeoutOrNull(15000) {
                getInstallReferrer()
            }
        // Runs even after a timeout, and closes the client that getInstallReferrer just built.
        referrerClient.endConnection()
        // For example, a referrer containing gclid gives 2, any other string gives 1, and null
        // from a timeout or a failed connection gives 0.
        installReferrer?.let {
            // 含有以下任一标记时结果为 2，否则为 1
            if (it.contains("fb4a")
                || it.contains("gclid")||it.contains("not%20set")||it.contains("not set")
              ||it.contains("youtubeads")
                ) {
                callBack.resume(2)

            } else {
                callBack.resume(1)
            }
        } ?: run {
            callBack.resume(0)//异常
        }
    }

    private suspend fun getInstallReferrer(): String? {
        return suspendCancellableCoroutine { cont ->
            try {
                // Each attempt builds a new client that replaces the field, so every connection
                // starts afresh.
                referrerClient = InstallReferrerClient.newBuilder(App.getApp()).build()
                referrerClient.startConnection(InstallReferrerStateCallback(cont))
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resume(null)
            }
        }
    }
}
