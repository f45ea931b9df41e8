/*
 * Describes one proxy server and turns its raw name into a localized display label. locale checks
 * ServerName entries in a fixed order. An entry matches when the trimmed, lower-cased server name
 * contains its English name. The label is that entry's local name followed by the server name from
 * its first "-" onward.
 */
package com.android.ocr.vpn.data

import java.util.Locale

data class Server(
        val ip: String,
        val name: String,
        val pwd: String,
        val port: List<Int>,
        val method: String,
        val weight: Int = 1,
) {
    /**
     * Measured latency, declared outside the constructor so it is left out of the data class
     * equals and hashCode; null until assigned.
     */
    var delayTime: Double? = null

    private fun compare(engName: ServerName): Boolean {
        return this.name.trim().toLowerCase(Locale.ROOT)
                .contains(engName.engName.trim().toLowerCase(Locale.ROOT))
    }

    // Falls back to the plain local name when the server name has no "-" suffix.
    private fun getFormatLocal(engName: ServerName) = try {
        "${engName.localName} ${name.substring(name.indexOf("-"))}"
    } catch (e: Throwable) {
        engName.localName
    }

    /**
     * For "Japan-03", Japan matches and the label is the Japan string plus " -03"; a name that
     * matches no entry yields Unknown's label.
     */
    val locale: String
        get() = if (compare(ServerName.UnitedStates)) {
            getFormatLocal(ServerName.UnitedStates)
        } else if (compare(ServerName.UnitedKingdom)) {
            getFormatLocal(ServerName.UnitedKingdom)
        } else if (compare(ServerName.Japan)) {
            getFormatLocal(ServerName.Japan)
        } else if (compare(ServerName.France)) {
            getFormatLocal(ServerName.France)
        } else if (compare(ServerName.Germany)) {
            getFormatLocal(ServerName.Germany)
        } else if (compare(ServerName.Singapore)) {
            getFormatLocal(ServerName.Singapore)
        } else if (compare(ServerName.Canada)) {
            getFormatLocal(ServerName.Canada)
        } else if (compare(ServerName.Korea)) {
            getFormatLocal(ServerName.Korea)
        } else if (compare(ServerName.Switzerland)) {
            getFormatLocal(ServerName.Switzerland)
        } else if (compare(ServerName.Australia)) {
            getFormatLocal(ServerName.Australia)
        } else if (compare(ServerName.SmartServer)) {
            // SmartServer takes no suffix, even when the name contains "-".
            ServerName.SmartServer.localName
        } else {
            ServerName.Unknown.localName
        }
}
