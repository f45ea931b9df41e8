/*
 * Checks that the app's start events and two custom analytics calls reach the local servers as
 * JSON. The test calls the tools helpers point and events directly. runReal then polls
 * servers.events, which holds raw bodies; received parses them and filters them by their "event"
 * field. The install event's nested objects are then checked field by field.
 */
package com.android.ocr.events

import com.android.ocr.Host
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.events
import com.android.ocr.tools.point
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Event reporting: the app's start and its analytics events reach the backend replacement as JSON. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    private val host = Host()

    private fun received(event: String) = servers.events.map(::JSONObject).filter { it.getString("event") == event }

    @Test
    fun startAndAnalyticsEventsReachTheBackend() {
        // point sends a custom event with no params, as the length-0 check below confirms, while
        // events fills params through its builder.
        point("probe_point")
        events("probe_events") { it.putString("lang", "en") }
        val done = host.runReal(30_000) {
            // Both probes must arrive as "custom" events, counted by their probe_ prefix so that
            // other custom events do not count.
            listOf("install", "session", "first_open").all { received(it).isNotEmpty() } &&
                received("custom").count { it.getString("name").startsWith("probe_") } == 2
        }
        // The message prints every body received, so a timeout shows what did arrive.
        assertTrue(servers.events.toString(), done)
        val install = received("install").single()
        // bundle_id under latvia must equal the package name of Robolectric's application.
        assertEquals(RuntimeEnvironment.getApplication().packageName, install.getJSONObject("latvia").getString("bundle_id"))
        assertEquals("android", install.getJSONObject("skull_cap").getString("os"))
        // Only the presence of these keys is checked, since their values come from the referrer
        // lookup and the clock.
        assertTrue(install.has("referrer_url") && install.has("install_time") && install.has("limited"))
        val custom = received("custom").associateBy { it.getString("name") }
        assertEquals("en", custom.getValue("probe_events").getJSONObject("params").getString("lang"))
        // An empty params object, not a missing one: getJSONObject would throw if the key were
        // absent.
        assertEquals(0, custom.getValue("probe_point").getJSONObject("params").length())
    }
}
