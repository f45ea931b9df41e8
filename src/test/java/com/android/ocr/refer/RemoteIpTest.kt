/*
 * Checks how the app's start looks up the device's public address and country, stores them in
 * DataStore under "ip_address" and ipCountry, and reacts when the country is CN. The system
 * properties "ip.country" and "ip.url" steer what the lookup answers and where it asks, so each
 * test sets them before building its Host. Host advances the app's clock with run and waits on
 * real threads with runReal. forgetAddress runs before every test, because a country stored by an
 * earlier test would otherwise be kept.
 */
package com.android.ocr.refer

import android.content.Intent
import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.NetUtils
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.vpn.VPNController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class RemoteIpTest {
    companion object {
        /**
         * Set once for the whole class; answerThatIsNotJsonIsTriedAgain uses it to build a URL on
         * these servers.
         */
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    /**
     * The exact toast text that ShadowToast.showedToast looks for, so it must match the app's
     * notice character for character.
     */
    private val notice = "The laws and policies of Chinese Mainland do not support the use of VPN"

    /** The methods share the app's store: each starts as an install that knows no address yet. */
    @Before
    fun forgetAddress() {
        // Both keys are cleared, because the lookup keeps retrying only while one of them is
        // missing.
        DataStore.saveString("ip_address", null)
        DataStore.saveString("magic_ip_country", null)
    }

    /** The start looks up the address and country; with "US" both are stored and no screen shows the notice. */
    @Test
    fun startStoresAddressAndCountry() {
        // Set before Host() so that the lookup made during the start answers with this country.
        System.setProperty("ip.country", "US")
        val host = Host()
        host.launch()
        host.run(2_000)
        assertEquals("127.0.0.1", DataStore.getString("ip_address"))
        assertEquals("US", DataStore.ipCountry)
        // host.top is the screen the launch left in front, and VpnActivity is started from it.
        host.start(Intent(host.top, VpnActivity::class.java))
        host.run(3_000)
        assertFalse(ShadowToast.showedToast(notice))
        assertFalse(shadowOf(host.top).isTaskMovedToBack)
    }

    /** The lookup is retried every 10 s until both address and country are stored; with CN every screen shows the notice. */
    @Test
    fun lookupRetriesUntilCountryThenCnNoticeOnEveryScreen() {
        // With an empty country, the lookup stores only the address, and the retry timer keeps
        // running.
        System.setProperty("ip.country", "")
        val host = Host()
        host.run(1_000)
        assertEquals("127.0.0.1", DataStore.getString("ip_address"))
        assertEquals("", DataStore.ipCountry)
        System.setProperty("ip.country", "CN")
        // The first try ran near 0 s, so at 8 s no retry has happened yet and CN is still unseen.
        host.run(7_000)
        assertEquals("", DataStore.ipCountry)
        // At 12 s the retry due at 10 s has run and stored CN.
        host.run(4_000)
        assertEquals("CN", DataStore.ipCountry)
        System.setProperty("ip.country", "US")
        // With US answering for 30 more seconds, CN stays: once both values are stored, no further
        // lookups replace them.
        host.run(30_000)
        assertEquals("CN", DataStore.ipCountry)

        // Every screen that comes up shows the notice, VpnActivity again on a tap, which connects nothing (nor does an
        // auto start); then each moves the task to the back.
        val launch = host.launch()
        host.start(Intent(launch, VpnActivity::class.java))
        val vpn = host.top as VpnActivity
        // Cleared so that the null check below proves neither the tap nor the auto start made a
        // connect job.
        VPNController.connectJob = null
        // A null prepare result means VPN permission is already granted, so only the notice keeps
        // the tap from connecting.
        ShadowVpnService.setPrepareResult(null)
        vpn.bind.vpnBg2.performClick()
        host.run(500)
        assertTrue(ShadowToast.showedToast(notice))
        // There are three toasts: one from the launch screen, one when VpnActivity opens, and one
        // from the tap.
        assertEquals(3, ShadowToast.shownToastCount())
        // The "auto" extra asks VpnActivity to connect by itself, and the CN check must block this
        // too.
        host.start(Intent(launch, VpnActivity::class.java).putExtra("auto", true))
        host.run(2_000)
        assertNull(VPNController.connectJob)
        assertTrue(shadowOf(launch).isTaskMovedToBack)
        assertTrue(shadowOf(vpn).isTaskMovedToBack)
    }

    /** A lookup answer that is not JSON counts as a failed try: the next one, 10 s later, stores the address. */
    @Test
    fun answerThatIsNotJsonIsTriedAgain() {
        System.setProperty("ip.country", "US")
        val host = Host()
        host.runReal(1_000) { false } // the start's own lookup
        // Cleared again so that the direct getRemoteIP call has nothing stored and must store the
        // address itself.
        forgetAddress()
        // Kept so that the real lookup URL can be restored for the retry.
        val lookup = System.getProperty("ip.url")
        System.setProperty("ip.url", servers.url("/ssp/imp")) // answers 200 "ok"
        // Launched on its own so the test can watch the job, which stays active while the answer
        // is not JSON.
        val job = MainScope().launch { NetUtils.getRemoteIP() }
        host.runReal(1_000) { false }
        assertFalse(job.isCompleted)
        System.setProperty("ip.url", lookup)
        // Ten seconds of app time bring the retry, which now reaches the lookup URL again.
        host.run(10_000)
        assertTrue(host.runReal(3_000) { job.isCompleted })
        assertEquals("US", DataStore.ipCountry)
    }
}
