/*
 * Follows LaunchActivity on a cold start and on a return from the background. It checks the
 * cold-launch flag in ActivityLifeManager, the progress bar's 160 scale and its percent text, the
 * server list in GetServices and the ad list in AdDataProvider. The cold start must end in
 * IndexActivity with the launch screen destroyed. The warm return must end with its launch screen
 * destroyed and home alone on Host's stack.
 */
package com.android.ocr.launch

import com.android.ocr.Host
import com.android.ocr.ad.AdDataProvider
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.http.GetServices
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    /** A cold launch loads and opens home; a return from the background shows the launch screen, which only finishes. */
    @Test
    fun coldLaunchOpensHomeAndReturnFromBackgroundOnlyFinishes() {
        val host = Host()
        val launch = host.launch() as LaunchActivity
        assertTrue(ActivityLifeManager.isProcessColdLaunch())
        host.run(1_000)
        // The progress runs to 160 and shows as a percent of it.
        val progress = launch.bind.launchProgress.progress
        // One second in, loading has started but not finished, so progress lies strictly between 0
        // and 160.
        assertTrue(progress in 1..159)
        val percent = launch.bind.launchValue.text.removeSuffix("%").toString().toInt()
        // The percent may be one below the integer result: progress 80 gives 80*100/160 = 50, so
        // 49 and 50 both pass.
        assertTrue("$progress -> $percent%", percent in progress * 100 / 160 - 1..progress * 100 / 160)
        // Back is ignored here.
        launch.onBackPressed()
        assertFalse(launch.isFinishing)
        // initView asked for the VPN servers, and the ad config was loaded.
        assertTrue(host.runUntil(5_000) { GetServices.servers.highList.isNotEmpty() })
        assertNotNull(AdDataProvider.boardList)
        assertTrue(host.runClosingAds(30_000) { host.top is IndexActivity })
        // Opening home finishes the launch screen rather than keeping it underneath.
        assertTrue(launch.isDestroyed)
        // The home screen alone is again a process's first task.
        assertTrue(ActivityLifeManager.isProcessColdLaunch())

        val home = host.top
        host.background()
        host.run(1_000)
        host.foreground()
        host.run(100)
        // The cast fails unless a new LaunchActivity is on top after the return.
        val again = host.top as LaunchActivity
        // A launch screen over a live home does not count as a cold launch.
        assertFalse(ActivityLifeManager.isProcessColdLaunch())
        assertTrue(host.runClosingAds(30_000) { again.isDestroyed })
        // stack holds controllers, and mapping them with get() shows that home is the only screen
        // left.
        assertEquals(listOf(home), host.stack.map { it.get() })
        assertTrue(host.crashes.isEmpty())
    }
}
