/*
 * Sends each analytics event to Firebase Analytics and to FireBaseService.send, and writes a debug
 * log line. events lets the caller fill the Bundle first, while point sends a name with no
 * parameters.
 */
package com.android.ocr.tools

import android.os.Bundle
import com.android.ocr.http.FireBaseService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

val analytics = Firebase.analytics

fun events(name: String, func: (Bundle) -> Unit) {
    val bundle = Bundle()
    func.invoke(bundle)
    analytics.logEvent(name, bundle)
    "打点".log("$name ---> $bundle")
    FireBaseService.send(name, bundle)
}


/**
 * Renamed for the JVM because this extension and point(name) would both compile to point(String).
 */
@JvmName("pointName")
fun String.point() = point(this)

fun point(name: String) {
    analytics.logEvent(name, null)
    "打点".log("$name")
    FireBaseService.send(name, null)
}
