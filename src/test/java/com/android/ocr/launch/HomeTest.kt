/*
 * Opens each home entry from IndexActivity and checks whether the into_i interstitial comes first,
 * which depends on the ad config held in the Firebase Remote Config defaults. The nested open
 * helper taps an entry, checks whether AdActivity shows, waits for the page, finishes it and
 * returns to the same home, so each call starts from home. The partner link and back are checked
 * at the end.
 */
package com.android.ocr.launch

import android.content.Intent
import android.util.Base64
import com.android.ocr.Host
import com.android.ocr.application.ConfigManager
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.OcrActivity
import com.android.ocr.ui.activity.TranslateActivity
import com.android.ocr.ui.activity.VpnActivity
import com.google.android.gms.ads.AdActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    /** The entries open their pages (through the into_i ad when the config says so), the partner link opens a browser, back leaves. */
    @Test
    fun entriesOpenTheirPagesAndBackMovesTaskToBack() {
        val host = Host()
        host.launch()
        assertTrue(host.runClosingAds(30_000) { host.top is IndexActivity })
        val home = host.top as IndexActivity
        host.run(1_000)
        // No guide shows at this start, so taps reach the entries.
        assertFalse(home.bind.groupGuide.isShown)

        fun open(entry: android.view.View, page: Class<*>, throughAd: Boolean) {
            entry.performClick()
            // Comparing the wait's result with throughAd checks both ways: when throughAd is
            // false, an AdActivity within 3 s fails the test.
            assertEquals(throughAd, host.runUntil(3_000) { host.top is AdActivity })
            assertTrue(host.runClosingAds(5_000) { page.isInstance(host.top) })
            host.top.finish()
            // === requires the original home instance back on top, not a new one.
            assertTrue(host.runUntil(1_000) { host.top === home })
            host.run(1_000)
        }
        // The bundled config has into_i off: the page opens at once.
        open(home.bind.iText, TranslateActivity::class.java, false)
        // The replace matches only the exact text with one space after the colon, and it leaves
        // the rest of the bundled config unchanged.
        val config = String(Base64.decode(ConfigManager.localeAd, Base64.NO_WRAP)).replace("\"into_i\": false", "\"into_i\": true")
        // The new defaults apply to the taps that follow, as the two through-ad opens below show,
        // while the first open already ran on the bundled value.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("magic_ad_308" to Base64.encodeToString(config.toByteArray(), Base64.NO_WRAP)))
        open(home.bind.iOcr, OcrActivity::class.java, true)
        open(home.bind.iServer, VpnActivity::class.java, true)

        home.bind.cpsense.performClick()
        host.run(100)
        // The partner link leaves the app as an ACTION_VIEW intent, which host.outside records.
        assertEquals(Intent.ACTION_VIEW, host.outside.last().action)
        home.onBackPressed()
        assertTrue(shadowOf(home).isTaskMovedToBack)
        // Back on home moves the task to the back and does not finish home.
        assertFalse(home.isFinishing)
        assertTrue(host.crashes.isEmpty())
    }
}
