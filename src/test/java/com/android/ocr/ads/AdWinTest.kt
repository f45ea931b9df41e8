/*
 * Checks that the home screen's ad-win icon loads a bitmap and records an impression on the local
 * servers, and that a click on it records a click and sends one view intent out of the app. The
 * servers start once in startServers before the test. The test launches through Host, backs out of
 * any interstitial on the way to home, and then polls with runUntil.
 */
package com.android.ocr.ads

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import com.google.android.gms.ads.AdActivity
import com.magictranslator.application.worldwide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ad-win: the SSP's icon shows on home with its impression call; a click opens the landing page and calls back. */
@RunWith(RobolectricTestRunner::class)
class AdWinTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    @Test
    fun iconShowsAndOpensLandingWithTracking() {
        val host = Host()
        host.launch()
        assertTrue(host.runUntil(30_000) {
            // An interstitial may cover the way to home, and backing out of it on each poll lets
            // the launch reach IndexActivity instead of timing out.
            if (host.top is AdActivity) host.top.onBackPressed()
            host.top is IndexActivity
        })
        val icon = host.top.findViewById<ImageView>(R.id.icon_ad_win)
        // All three must hold together: the icon is visible, its drawable is a decoded bitmap, and
        // the impression path has already been hit.
        assertTrue(host.runUntil(3_000) { icon.isShown && icon.drawable is BitmapDrawable && "/ssp/imp" in servers.tracking })

        icon.performClick()
        assertTrue(host.runUntil(3_000) { "/ssp/clk" in servers.tracking })
        // single fails on zero or on several ACTION_VIEW intents, so the click must open exactly
        // one outside view.
        assertEquals("https://www.example.com/landing", host.outside.single { it.action == Intent.ACTION_VIEW }.dataString)
    }
}
