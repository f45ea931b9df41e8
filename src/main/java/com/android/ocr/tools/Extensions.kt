/*
 * Shared helpers: an MMKV store holding the cached server lists, a delayed runner that acts only
 * while the activity is resumed, dp-to-px conversion, gated debug logging and short toasts.
 */
package com.android.ocr.tools

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.ocr.application.ConfigManager
import com.android.ocr.bean.ServerItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val mmkv = MMKV.mmkvWithID("magic_translator_vpn", 0)


/**
 * Runs block 200 ms later, and only if the activity is still resumed then; lifecycleScope cancels
 * the wait if the activity is destroyed first.
 */
fun FragmentActivity.doIfResumed(block: () -> Unit) = lifecycleScope.launch {
    delay(200)
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        block()
    }
}

fun getHighServers(): List<ServerItem> {
    val string = mmkv.decodeString("high_servers", "")
    // A missing or empty key gives an empty list instead of being parsed.
    if (string.isNullOrEmpty()) {
        return ArrayList<ServerItem>()
    }
    // The TypeToken keeps the List<ServerItem> element type, so Gson builds ServerItem objects
    // rather than maps.
    val type = object : TypeToken<List<ServerItem>>() {}.type
    return Gson().fromJson<List<ServerItem>>(string, type)
}

fun getLowServers(): List<ServerItem> {
    val string = mmkv.decodeString("low_servers", "")
    if (string.isNullOrEmpty()) {
        return ArrayList<ServerItem>()
    }
    val type = object : TypeToken<List<ServerItem>>() {}.type
    return Gson().fromJson<List<ServerItem>>(string, type)
}

fun getPx(dp: Float): Float {
    val res = Resources.getSystem()
    // Uses the system display metrics, so 16 dp at density 2.0 gives 32 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        res.getDisplayMetrics()
    )
}

@JvmName("logWithTag")
fun log(tag: String, msg: String) = tag.log(msg)

fun String.log(msg: String) {
    // Nothing is logged unless ConfigManager.logEnable is true; the receiver string serves as the
    // tag.
    if (ConfigManager.logEnable) {
        Log.d(this, msg)
    }
}

@JvmName("showIn")
fun show(context: Context, msg: String?) = context.show(msg)

fun Context.show(msg: String?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
