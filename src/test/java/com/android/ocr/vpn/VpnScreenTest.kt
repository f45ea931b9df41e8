/*
 * Drives the app from launch through the home screen to the VPN screen, connects after the consent
 * is accepted, then disconnects, checking each result screen and the texts shown in between. Each
 * wait goes through host.runClosingAds with a budget in milliseconds, and its Boolean result is
 * asserted, so a condition that never comes true fails the test. The steps must run in this order,
 * because each one acts on the activity that the step before left on top. The local servers are
 * started once for the whole class, before any test runs.
 */
package com.android.ocr.vpn

import android.app.Activity
import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.ui.activity.VpnResultActivity
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The VPN as a new user meets it: home, the VPN screen, the power button, the consent, the result screen. */
@RunWith(RobolectricTestRunner::class)
class VpnScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    private val host = Host()

    private fun texts(activity: Activity = host.top) = Host.visibleTexts(activity)

    @Test
    fun connectAndDisconnect() {
        host.launch()
        assertTrue(host.runClosingAds(60_000) { host.top is IndexActivity })
        (host.top as IndexActivity).bind.iServer.performClick()
        assertTrue(host.runClosingAds(10_000) { host.top is VpnActivity })
        val vpn = host.top as VpnActivity
        host.run(500)
        // Passing the visible texts as the message puts them in the failure report when the
        // assertion fails.
        assertTrue(texts().toString(), "Disconnected" in texts())
        vpn.bind.guideBtn.performClick()

        // The power button asks for the system consent (another app's screen); the person accepts, and the
        // system remembers it.
        vpn.bind.vpnBg2.performClick()
        host.run(100)
        // The press by itself does not connect: the screen stays disconnected until a consent
        // result comes back.
        assertTrue(texts().toString(), "Disconnected" in texts())
        // Hands VpnActivity an accepted result for the last intent recorded in host.outside, which
        // is the consent request that the press just sent.
        shadowOf(vpn).receiveResult(host.outside.last(), Activity.RESULT_OK, null)
        // From here on prepare gives null, so later presses ask for no consent.
        ShadowVpnService.setPrepareResult(null)
        assertTrue(host.runClosingAds(2_000) { "Connecting…" in texts() })
        assertTrue(host.runClosingAds(60_000) { host.top is VpnResultActivity })
        assertEquals("Successful Connection", (host.top as VpnResultActivity).bind.tvState.text)
        host.top.onBackPressed()
        // The === check makes sure that back returns to the same VpnActivity instance, not a new
        // one.
        assertTrue(host.runClosingAds(5_000) { host.top === vpn })
        // One of the backend's high servers (servers.json), by its saved profile.
        val name = PrivateDatabase.profileDao.get(DataStore.profileId).name
        assertTrue(name, name in listOf("United States - New York", "Japan - Tokyo"))
        assertTrue(texts().toString(), texts().containsAll(listOf("Connected", name)))

        // A second press on the connected screen disconnects, and no consent is asked because
        // prepare now gives null.
        vpn.bind.vpnBg2.performClick()
        assertTrue(host.runClosingAds(60_000) { host.top is VpnResultActivity })
        assertEquals("Successful Disconnection", (host.top as VpnResultActivity).bind.tvState.text)
        host.top.onBackPressed()
        assertTrue(host.runClosingAds(5_000) { host.top === vpn && "Disconnected" in texts() })
    }
}
