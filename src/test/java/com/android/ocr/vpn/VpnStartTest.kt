/*
 * Checks how the power button of a VpnActivity, built directly by Robolectric, starts a connection
 * in three states: no active network, consent needed, and consent already held. The high_servers
 * and low_servers entries are set empty first, so any accepted start finds no server and must end
 * back at disconnected with code 4113. ShadowVpnService.setPrepareResult decides whether a press
 * asks for consent. Each part relies on the state that the part before it left behind.
 */
package com.android.ocr.vpn

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import com.android.ocr.Host
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.mmkv
import com.android.ocr.ui.activity.VpnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The power button's start: no network, the system consent asked or already held, no server to choose. */
@RunWith(RobolectricTestRunner::class)
class VpnStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    @Test
    fun start() {
        mmkv.encode("high_servers", "")
        mmkv.encode("low_servers", "")
        val vpn = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        // This Host only supplies the run and runUntil waits; the activity is not launched through
        // it.
        val clock = Host()
        fun texts() = Host.visibleTexts(vpn)
        // Robolectric removes and returns the most recent started intent, so a second call gives
        // the one before it, or null.
        fun started() = shadowOf(vpn).nextStartedActivity // the latest

        // No network: nothing starts, the code is 4096.
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        // Null means no consent is needed, so the missing network is the only thing that blocks
        // the start.
        ShadowVpnService.setPrepareResult(null)
        vpn.bind.vpnBg2.performClick()
        clock.run(500)
        assertEquals(4096, vpn.model.codeData.value)
        assertNull(VPNController.connectJob)
        assertTrue(texts().toString(), "Disconnected" in texts())
        // The network is restored so that the later parts fail only for the reasons they test.
        connectivity.setDefaultNetworkActive(true)

        // Consent needed: the system's screen is asked for; refused, nothing starts.
        val consent = Intent("android.net.vpn.CONSENT")
        ShadowVpnService.setPrepareResult(consent)
        vpn.bind.vpnBg2.performClick()
        // The press starts exactly the intent that prepare returned.
        assertEquals(consent, started())
        shadowOf(vpn).receiveResult(consent, Activity.RESULT_CANCELED, null)
        clock.run(500)
        assertNull(VPNController.connectJob)
        Thread.sleep(300) // the flag is cleared 200 ms later
        assertFalse(ActivityLifeManager.skipLoading)
        // Accepted, it connects; with no server to choose the screen returns to disconnected with 4113.
        vpn.bind.vpnBg2.performClick()
        // started() gives back the consent intent that the press just started, and the result has
        // to answer that intent.
        shadowOf(vpn).receiveResult(started(), Activity.RESULT_OK, null)
        assertTrue(clock.runUntil(2_000) { "Connecting…" in texts() })
        assertTrue(clock.runUntil(60_000) { vpn.model.codeData.value == 4113 && "Disconnected" in texts() })

        // Consent held: the button connects at once, no result to wait for.
        ShadowVpnService.setPrepareResult(null)
        // This is reset so that the wait below sees 4113 set again, rather than the value left by
        // the previous part.
        vpn.model.codeData.value = 0
        vpn.bind.vpnBg2.performClick()
        assertTrue(clock.runUntil(2_000) { "Connecting…" in texts() })
        assertTrue(clock.runUntil(60_000) { vpn.model.codeData.value == 4113 && "Disconnected" in texts() })
    }
}
