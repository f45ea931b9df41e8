package com.android.ocr.vpn

import android.os.Looper
import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.mmkv
import com.android.ocr.ui.activity.VpnActivity
import com.github.shadowsocks.bg.BaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.TimeUnit

/** A connected VPN stops 10 minutes after the app leaves the foreground, unless the app comes back first. */
@RunWith(RobolectricTestRunner::class)
class VpnAutoStopTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            // The app's delays on its I/O threads then run on the main looper's clock, so minutes pass at once.
            System.setProperty("kotlinx.coroutines.main.delay", "true")
            LocalServers.start()
        }
    }

    @Test
    fun autoStop() {
        // A single answering server makes the choice fixed.
        mmkv.encode("high_servers", """[{"host": "127.0.0.1", "cityName": "New York", "code": "US",
            "country": "United States", "ecpm": 1, "serverConfigList": [{"pwd": "pw", "port": 8388, "method": "aes-256-gcm"}]}]""")
        // Permission counts as granted, so the tap connects without a dialog.
        ShadowVpnService.setPrepareResult(null)
        // setup() takes the activity through create, start and resume.
        val screen = Robolectric.buildActivity(VpnActivity::class.java).setup()
        val clock = Host()
        screen.get().bind.vpnBg2.performClick()
        // The ping takes real seconds: the clock runs at real pace here.
        assertTrue(clock.runUntil(20_000) { Thread.sleep(45); VPNController.lastState == BaseService.State.Connected })
        fun minutes(n: Long) {
            Thread.sleep(300) // the stop's delay is set on an I/O thread
            shadowOf(Looper.getMainLooper()).idleFor(n, TimeUnit.MINUTES)
            // One second of app time after the jump delivers whatever the stop posted.
            clock.run(1_000)
        }

        // Back within 10 minutes: the stop is called off.
        screen.pause().stop()
        minutes(9)
        screen.restart().resume()
        // The app was away 9 minutes, came back, and 10 more minutes passed. The stop was called
        // off on the return, so the state stays Connected.
        minutes(10)
        assertEquals(BaseService.State.Connected, VPNController.lastState)

        // Away for 10 minutes: the VPN stops.
        screen.pause().stop()
        minutes(9)
        // After 9 minutes away the VPN is still connected, and the tenth minute reaches the limit.
        assertEquals(BaseService.State.Connected, VPNController.lastState)
        minutes(1)
        // The stop takes effect within two seconds of that.
        assertTrue(clock.runUntil(2_000) { VPNController.lastState == BaseService.State.Stopped })
    }
}
