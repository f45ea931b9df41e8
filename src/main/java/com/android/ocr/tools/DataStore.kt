/*
 * Keeps app settings and counters in one private SharedPreferences file named after the app_name
 * string and opened lazily through App. Most properties read their key only once, when the object
 * is initialized. Only lastRefreshConfTime, adDisplay and adClick write back when assigned. The
 * String extensions and the @JvmName wrappers give Kotlin and Java callers the same read and save
 * helpers.
 */
package com.android.ocr.tools

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.android.ocr.application.App
import com.magictranslator.application.worldwide.R

object DataStore {

    /**
     * Declared first because the property initializers below run in order and read it; placed
     * lower, its delegate would not yet exist when they run.
     */
    val reference: SharedPreferences by lazy {
        val context = App.getApp().applicationContext
        context.getSharedPreferences(
            context.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
    }
    /**
     * Read once at init, with null when the key is absent; with no setter, assigning this or the
     * other String vars below changes the in-memory value only.
     */
    var isStickModel = "isStickModel".getString()

    var country = "find".getString()

    var lastOriginLang = "_origin_lang".getString()

    var lastTargetLang = "_target_lang".getString()

    var lastOCROriginLang = "_ocr_origin_lang".getString()

    var lastOCRTargetLang = "_ocr_target_lang".getString()

    var lastRefreshConfTime = reference.getLong("_last_refresh", 0L)
        set(value) {
            reference.edit().putLong("_last_refresh", value).apply()
            field = value
        }

    /**
     * Saved through saveInt, whose edit block applies asynchronously, and then cached in the
     * backing field.
     */
    var adDisplay = getInt("_ad_display")
        set(value) {
            "_ad_display".saveInt(value)
            field = value
        }

    var adClick = getInt("_ad_click")
        set(value) {
            "_ad_click".saveInt(value)
            field = value
        }

    var referModel = getInt("_refer_model")

    private var referVersion = getInt("_refer_version")


    var guideVpn = getInt("guide_vpn")
    var guideOcr = getInt("guide_ocr")
    var guideTrans = getInt("guide_trans")


    private fun getInt(key: String, default: Int = 0): Int {
        return reference.getInt(key, default)
    }

    fun String.getString(): String? {
        return reference.getString(this, null)
    }



    fun String.saveInt(value: Int) {
        reference.edit {
            this.putInt(this@saveInt, value)
        }
    }


    fun getIpCountry() = "magic_ip_country".getString().orEmpty()

    val ipCountry: String
        @JvmName("ipCountry") get() = getIpCountry()

    /**
     * The JvmName avoids a clash with the String.getString extension, which compiles to the same
     * getString(String) signature.
     */
    @JvmName("getStringOf")
    fun getString(key: String) = key.getString()

    @JvmName("saveStringOf")
    fun saveString(key: String, value: String?) = key.saveString(value)

    @JvmName("saveIntOf")
    fun saveInt(key: String, value: Int) = key.saveInt(value)

    fun String.saveString(value: String?) =
        reference.edit().putString(this, value).apply()
}
