/*
 * Runs the whole start-up under Robolectric against local stub servers, which are started once for
 * the class. The test passes when the home screen comes to the top within 60 s of app time.
 * Another 2 s let home settle before its texts and picture are taken.
 */
package com.android.ocr

import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.IndexActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the servers it needs on 127.0.0.1, then the launcher activity as Android starts it, through the
 * launch screen until home shows. Each screen is printed with its visible texts; the last one is saved as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    @Test
    fun start() {
        // Each screen is printed once it has stayed on top for two steps.
        val host = Host { println("screen: ${it.javaClass.simpleName} ${Host.visibleTexts(it)}") }
        host.launch()
        // A person looks at an interstitial ad for a second, then closes it with back.
        val home = host.runClosingAds(60_000) { host.top is IndexActivity }
        host.run(2_000)
        println("screen: ${host.top.javaClass.simpleName} ${Host.visibleTexts(host.top)}")
        val png = Host.screenshot(host.top, File("target/start-screen.png"))
        println("picture of the last screen: ${png.absolutePath}")
        // The assertion comes last, so the texts and picture are saved even when home never
        // showed.
        assertTrue(home)
    }
}
