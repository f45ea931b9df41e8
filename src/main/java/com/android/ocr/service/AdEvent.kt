/*
 * Builds the JSON of backend events from three parts, each gathered when it is constructed: device
 * (SkullCap), app (Latvia) and network (Ouch). eventJson wraps the three parts with the event name
 * and time, and AdEvent adds the paid-ad fields on top of that frame. The defaults are evaluated
 * at each construction, so an event built without explicit parts reads the locale, address and
 * operator codes at that moment.
 */
package com.android.ocr.service

import android.os.Build
import com.android.ocr.application.App
import com.android.ocr.tools.NetUtils
import org.json.JSONObject
import java.util.Locale

/**
 * The device part of every backend event, gathered when it is built.
 */
class SkullCap(
    val os: String = "android",
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    val brand: String = Build.BRAND ?: "",
    val model: String = Build.MODEL ?: "",
    val locale: String = Locale.getDefault().toString(),
    val clientId: String = NetUtils.admobClientId,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("os", os).put("os_version", osVersion).put("brand", brand).put("model", model)
        .put("locale", locale).put("client_id", clientId)
}

/**
 * The app part of every backend event.
 */
class Latvia(
    val bundleId: String = App.getApp().packageName,
    val appVersion: String = App.getApp().packageManager.getPackageInfo(App.getApp().packageName, 0).versionName ?: "",
) {
    fun toJson(): JSONObject = JSONObject().put("bundle_id", bundleId).put("app_version", appVersion)
}

/**
 * The network part of every backend event: the visible address and the operator codes.
 */
class Ouch(
    val ip: String = NetUtils.getIpAddress(),
    val mcc: String = NetUtils.getMCCAndMnc().first,
    val mnc: String = NetUtils.getMCCAndMnc().second,
) {
    /**
     * mcc and mnc come from two separate getMCCAndMnc calls made in the constructor defaults.
     */
    fun toJson(): JSONObject = JSONObject().put("ip", ip).put("mcc", mcc).put("mnc", mnc)
}

/**
 * A paid ad impression as AdDisplayHelper reports it; revenue is in micros of the currency.
 */
data class AdEvent(
    val skullCap: SkullCap,
    val latvia: Latvia,
    val ouch: Ouch,
    val revenue: Long,
    val currency: String,
    val placementId: String,
    val adPlatform: String,
    val adId: String,
    val positionId: String,
    val gameRewardTimes: String,
    val headSpeed: String,
    val adType: String,
    val connectCode: String,
    val arousedBy: String,
    val outernew: String,
    val krRecall: String,
) {
    /**
     * Reuses the parts this AdEvent was built with rather than fresh defaults, so the device and
     * network are reported as they were when the AdEvent was made. Revenue stays a Long in micros;
     * for example, 1500000 stands for 1.5 units of the currency.
     */
    fun toJson(): JSONObject = eventJson("ad", skullCap, latvia, ouch)
        .put("revenue", revenue).put("currency", currency).put("placement_id", placementId)
        .put("ad_platform", adPlatform).put("ad_id", adId).put("position_id", positionId)
        .put("game_reward_times", gameRewardTimes).put("head_speed", headSpeed).put("ad_type", adType)
        .put("connect_code", connectCode).put("aroused_by", arousedBy).put("outernew", outernew)
        .put("kr_recall", krRecall)
}

/**
 * The frame that every backend event shares: its name, the time it was made and the three common parts.
 */
fun eventJson(event: String, skullCap: SkullCap = SkullCap(), latvia: Latvia = Latvia(), ouch: Ouch = Ouch()): JSONObject =
    JSONObject().put("event", event).put("time", System.currentTimeMillis())
        .put("skull_cap", skullCap.toJson()).put("latvia", latvia.toJson()).put("ouch", ouch.toJson())
