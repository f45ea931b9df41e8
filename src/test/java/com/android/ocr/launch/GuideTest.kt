/*
 * Walks a model-2, stick-model install through home: the guide layer with its 5 s Skip countdown,
 * the back guide, and the guide button's VPN consent flow. The DataStore fields are set before
 * launch so the app finds them as a cached attribution. host.run lets time pass, so the countdown
 * texts are checked at fixed offsets. ShadowVpnService.setPrepareResult decides whether the button
 * meets a consent intent or finds consent already held.
 */
package com.android.ocr.launch

import android.app.Activity
import android.content.Intent
import com.android.ocr.Host
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.DataStore
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.LaunchActivity
import com.android.ocr.ui.activity.VpnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    /**
     * A later start of a model-2 install (attribution cached by the first start): home shows the guide with its Skip
     * countdown once, the back guide once, and the guide's button asks for VPN consent and then connects.
     */
    @Test
    fun modelTwoHomeShowsGuideOnceAndBackGuideOnce() {
        // Model 2 and a cached stick model of "true" are what this start reads, so no referrer
        // lookup is needed.
        DataStore.referModel = 2
        DataStore.isStickModel = "true"
        val host = Host()
        host.launch()
        // runClosingAds closes the interstitials shown on the way, so the wait ends on home.
        assertTrue(host.runClosingAds(30_000) { host.top is IndexActivity })
        val home = host.top as IndexActivity
        val skip = home.bind.skip
        assertTrue(home.bind.groupGuide.isShown)
        assertEquals("Skip(5s)", skip.text)
        // Skip stays disabled until the countdown has run out.
        assertFalse(skip.isEnabled)
        host.run(1_500)
        // After 1.5 s one whole second has been counted, so 5 becomes 4.
        assertEquals("Skip(4s)", skip.text)
        home.onBackPressed()
        // Back is caught while the guide shows, so the task stays in front.
        assertFalse(shadowOf(home).isTaskMovedToBack)
        host.run(4_000)
        // By 5.5 s after the guide appeared the count has passed zero, and the text drops its
        // suffix.
        assertEquals("Skip", skip.text)
        assertTrue(skip.isEnabled)
        skip.performClick()
        assertFalse(home.bind.groupGuide.isShown)

        // Back from the background: the launch screen comes and goes, the guide does not come again.
        host.background()
        host.foreground()
        // On the return to the foreground, LaunchActivity is shown over home first.
        assertTrue(host.runUntil(1_000) { host.top is LaunchActivity })
        // === requires the same IndexActivity instance on top again, not a new home.
        assertTrue(host.runClosingAds(30_000) { host.top === home })
        assertFalse(home.bind.groupGuide.isShown)

        // The first back shows the guide again, counting down anew.
        home.onBackPressed()
        assertTrue(home.bind.groupGuide.isShown)
        // The back guide starts its own count at 5 instead of keeping the finished one.
        assertEquals("Skip(5s)", skip.text)
        assertFalse(shadowOf(home).isTaskMovedToBack)
        // Its button asks for VPN consent; on consent VpnActivity opens and connects by itself.
        val consent = Intent("android.net.VpnService.PREPARE")
        // A non-null result means consent is still needed, so the button must start this intent
        // first.
        ShadowVpnService.setPrepareResult(consent)
        home.bind.btnGuide.performClick()
        host.run(100)
        // filterEquals compares action, data, type, class and categories but ignores extras.
        assertTrue(host.outside.last().filterEquals(consent))
        // Sending RESULT_OK back to home acts as the user's consent.
        shadowOf(home).receiveResult(host.outside.last(), Activity.RESULT_OK, null)
        assertTrue(host.runUntil(1_000) { host.top is VpnActivity })
        assertTrue(host.top.intent.getBooleanExtra("auto", false))

        host.top.finish()
        host.run(5_000)
        // With consent held, the button opens VpnActivity with auto at once, and the launch screen is not skipped.
        ShadowVpnService.setPrepareResult(null)
        home.bind.btnGuide.performClick()
        assertTrue(host.runUntil(1_000) { host.top is VpnActivity })
        assertTrue(host.top.intent.getBooleanExtra("auto", false))
        assertFalse(ActivityLifeManager.skipLoading)
        host.top.finish()
        host.run(5_000)
        skip.performClick()
        home.onBackPressed()
        // Once the back guide is skipped, back is no longer caught and moves the task to the back.
        assertTrue(shadowOf(home).isTaskMovedToBack)
        // The cached stick model was used at launch without a lookup.
        assertEquals("true", DataStore.isStickModel)
        assertTrue(host.crashes.isEmpty())
    }
}
