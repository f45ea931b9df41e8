/*
 * Follows the ads a user meets: the interstitial before home, the native ad drawn on home, the
 * interstitial before the text translation screen, and the ad events each of them sends.
 * remoteAdConfig(adConfig()) runs before Host launches the app, so the order of these first calls
 * matters. Each step waits with runUntil and backs out of AdActivity to move on.
 */
package com.android.ocr.ads

import android.view.View
import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.TranslateActivity
import com.google.android.gms.ads.AdActivity
import com.magictranslator.application.worldwide.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ads as a person meets them: loading_i before home, the native ad on home, into_i before an entry's screen. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    @Test
    fun interstitialsAndHomeNativeAd() {
        remoteAdConfig(adConfig())
        val host = Host()
        host.launch()
        assertTrue(host.runUntil(30_000) { host.top is AdActivity })
        // Home must not exist yet while the interstitial shows, so the ad comes before
        // IndexActivity is created rather than over it.
        assertFalse(host.stack.any { it.get() is IndexActivity })
        host.top.onBackPressed()
        assertTrue(host.runUntil(5_000) { host.top is IndexActivity })
        // These three strings come from the native ad's served content, and the 3 s wait allows
        // for the ad to load after home appears.
        assertTrue(host.runUntil(3_000) {
            Host.visibleTexts(host.top).containsAll(listOf("Test Ad", "Placeholder native ad", "Open"))
        })

        // i_text is the entry that leads to TranslateActivity, and the interstitial comes first on
        // that way.
        host.top.findViewById<View>(R.id.i_text).performClick()
        assertTrue(host.runUntil(3_000) { host.top is AdActivity })
        host.top.onBackPressed()
        assertTrue(host.runUntil(3_000) { host.top is TranslateActivity })
        // Each paid ad (two interstitials, the native) reaches the backend as an ad event of its own type.
        val adTypes = { servers.events.map(::JSONObject).filter { it.getString("event") == "ad" }.map { it.getString("ad_type") } }
        // The wait for exactly 3 keeps the sorted comparison from running before the native ad's
        // event arrives.
        assertTrue(host.runUntil(5_000) { adTypes().size == 3 })
        // Sorting makes the check independent of arrival order, so two "i" and one "n" pass in any
        // order.
        assertEquals(listOf("i", "i", "n"), adTypes().sorted())
    }
}
