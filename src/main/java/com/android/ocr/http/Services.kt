/*
 * Sends the app's backend events and fetches its server list. Install, first-open and the server
 * fetch each launch their own IO coroutine and return at once; the other events add their own
 * fields to the frame from eventJson and hand it to sendEvent. The fetched lists are kept in mmkv
 * under high_servers and low_servers, and servers reads them back from there.
 */
package com.android.ocr.http

import android.os.Bundle
import com.android.ocr.bean.Servers
import com.android.ocr.service.AdEvent
import com.android.ocr.service.clickTime
import com.android.ocr.service.eventClient
import com.android.ocr.service.eventJson
import com.android.ocr.service.getInstallRefer
import com.android.ocr.service.googlePlayInstant
import com.android.ocr.service.installTime
import com.android.ocr.service.installVersion
import com.android.ocr.service.isLimited
import com.android.ocr.service.postEvent
import com.android.ocr.service.referrerUrl
import com.android.ocr.service.sendEvent
import com.android.ocr.service.url
import com.android.ocr.tools.getHighServers
import com.android.ocr.tools.getLowServers
import com.android.ocr.tools.mmkv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject

/**
 * The install event, with the Play install referrer and the ad-tracking limit.
 */
object InstallEventService {
    fun send() {
        CoroutineScope(Dispatchers.IO).launch {
            // getInstallRefer runs first in the same coroutine, so the referrer fields below are
            // read only after it returns.
            getInstallRefer()
            postEvent(
                eventJson("install").put("referrer_url", referrerUrl).put("install_time", installTime)
                    .put("click_time", clickTime).put("install_version", installVersion)
                    .put("google_play_instant", googlePlayInstant).put("limited", isLimited())
            )
        }
    }
}

/**
 * The session event, sent once per process start.
 */
object SessionService {
    fun send() = sendEvent(eventJson("session"))
}

/**
 * The session-start event, sent when a screen is created.
 */
object SessionStartService {
    fun send() = sendEvent(eventJson("session_start"))
}

/**
 * The first-open event; once the backend has it or it is cached for the next start to resend, isSendFirst keeps it
 * from being sent again.
 */
object FirstOpenService {
    fun send() {
        CoroutineScope(Dispatchers.IO).launch {
            postEvent(eventJson("first_open"))
            // Written only after postEvent returns in the same coroutine; if postEvent throws, the
            // flag stays unset.
            mmkv.encode("isSendFirst", true)
        }
    }
}

/**
 * A paid ad event.
 */
object AdEventService {
    fun send(adEvent: AdEvent) = sendEvent(adEvent.toJson())
}

/**
 * An analytics event with its parameters, as point and events log it.
 */
object FireBaseService {
    fun send(name: String, bundle: Bundle?) {
        val params = JSONObject()
        // Values go out as strings, so numbers and booleans reach the backend as text. A null
        // bundle gives an empty params object, and a key whose value is null is left out, because
        // JSONObject.put with null removes it.
        bundle?.keySet()?.forEach { params.put(it, bundle.get(it)?.toString()) }
        sendEvent(eventJson("custom").put("name", name).put("params", params))
    }
}

/**
 * The VPN server list: a GET on the backend answers {"high": [...], "low": [...]}, stored as high_servers / low_servers.
 */
object GetServices {
    val servers: Servers
        get() = Servers(getHighServers().onEach { it.isHigh = true }, getLowServers())

    fun send() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception, whether from the network or from malformed JSON, is caught and
            // dropped, so a failed fetch keeps the lists stored last time.
            runCatching {
                eventClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    val body = response.body?.string()
                    // A failed status or an empty body leaves both stored lists untouched. A key
                    // missing from a valid answer stores an empty string for that list.
                    if (response.isSuccessful && !body.isNullOrEmpty()) {
                        val json = JSONObject(body)
                        mmkv.encode("high_servers", json.optJSONArray("high")?.toString() ?: "")
                        mmkv.encode("low_servers", json.optJSONArray("low")?.toString() ?: "")
                    }
                }
            }
        }
    }
}
