/*
 * Checks the start path. The manifest's App is the application instance, App.getApp() returns that
 * same object, and Host.launch() brings up LaunchActivity. ActivityLifeManager.tasks then holds
 * only that activity, the launch layout shows its start state, and the events started by
 * App.onCreate reach the local servers.
 */
package com.android.ocr.launch

import com.android.ocr.Host
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.App
import com.android.ocr.stubs.LocalServers
import com.android.ocr.ui.activity.LaunchActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    /** App is created from the manifest and LaunchActivity comes up with its layout. */
    @Test
    fun appIsCreatedFromManifestAndLaunchActivityComesUpWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.getApp())
        val host = Host()
        // The cast fails unless the manifest's launcher activity is LaunchActivity.
        val launch = host.launch() as LaunchActivity
        // ActivityLifeManager.init() registered the callbacks that keep the task list.
        assertEquals(listOf(launch), ActivityLifeManager.tasks)
        // The launch progress runs on a scale of 160, not 100, and the percent text is derived
        // from it.
        assertEquals(160, launch.bind.launchProgress.max)
        assertTrue(Host.visibleTexts(launch).containsAll(listOf("Magic Translator", "0%")))
        // What App.onCreate starts reaches the backend: the hourly start_a, install, session and first open.
        host.runUntil(10_000) { servers.events.size >= 4 }
        // Custom events carry their label in "name" while start events only have "event", so
        // optString falls back to the event type, and start_a is matched as a name.
        val names = servers.events.map { JSONObject(it) }.map { it.optString("name", it.getString("event")) }
        assertTrue(names.toString(), names.containsAll(listOf("start_a", "install", "session", "first_open")))
        assertTrue(host.crashes.isEmpty())
    }
}
