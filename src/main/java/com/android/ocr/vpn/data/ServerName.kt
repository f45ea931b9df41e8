/*
 * Lists the supported server regions. Each entry pairs a string resource for its display label
 * with the English text that Server matches against raw server names.
 */
package com.android.ocr.vpn.data

import com.android.ocr.application.App
import com.magictranslator.application.worldwide.R

enum class ServerName(private val localStringId: Int, val engName: String) {
    UnitedStates(R.string.united_states, "United States"),
    UnitedKingdom(R.string.united_kingdom, "United Kingdom"),
    Japan(R.string.japan, "Japan"),
    France(R.string.france, "France"),
    Germany(R.string.germany, "Germany"),
    Singapore(R.string.singapore, "Singapore"),
    Korea(R.string.korea, "Korea"),
    Canada(R.string.canada, "Canada"),
    Australia(R.string.australia, "Australia"),
    Switzerland(R.string.switzerland, "Switzerland"),
    SmartServer(R.string.smart, "Smart VPN"),
    Unknown(R.string.unknown, "Unknown");

    /**
     * Looked up from the application's resources on every read rather than cached.
     */
    val localName: String get() = App.getApp().getString(localStringId)

}
