/*
 * Runs a start with the local backend refusing events, then checks the spacing of the retries, the
 * Room cache behind DbManager and the resend through UploadEvents. App.onCreate runs before the
 * test body, so its events are already being tried when the test begins, and runReal waits in real
 * time for them to end as cached rows. Setting backendUp and calling App.app.onCreate again acts
 * as the next start.
 */
package com.android.ocr.events

import com.android.ocr.Host
import com.android.ocr.application.App
import com.android.ocr.service.UploadEvents
import com.android.ocr.service.store.DbManager
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.mmkv
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A start while the backend is down: each event is tried 3 times 10 s apart, then cached in Room; a resend while
 * still down keeps the rows; the next start sends them once, empties the cache and sends no second first open.
 */
@RunWith(RobolectricTestRunner::class)
class EventRetryTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServersDown() {
            servers = LocalServers.start()
            // This is set before Robolectric creates App for the test, so the app's very first
            // sends already meet a down backend.
            servers.backendUp = false
        }
    }

    private val host = Host()

    /**
     * Each entry is one refused POST, keyed by its arrival time in ms with the body as its value,
     * so the entries for one event are its tries.
     */
    private fun refused(event: String) = servers.refused.filter { JSONObject(it.value).getString("event") == event }
    private fun cached(event: String) = DbManager.db.adEventDao().queryAllCache().filter { JSONObject(it.json).getString("event") == event }

    @Test
    fun failedEventsAreRetriedCachedAndResentOnce() {
        assertTrue(host.runReal(35_000) { cached("first_open").isNotEmpty() && cached("session").isNotEmpty() })
        val attempts = refused("first_open")
        assertEquals(3, attempts.size)
        // The gaps between tries must be from 10 s up to just under 12 s; for example, tries at 1
        // 000, 11 200 and 21 500 ms pass.
        for (i in 1..2) assertTrue(attempts[i].key - attempts[i - 1].key in 10_000L until 12_000L)
        val body = attempts[0].value
        // The cached row keeps exactly the body of the first try, so a resend replays the same
        // JSON.
        assertEquals(body, cached("first_open").single().json)
        // isSendFirst is already true although delivery failed, which is why the later start
        // builds no new first_open.
        assertTrue(mmkv.decodeBool("isSendFirst", false))

        // Still down: the resend tries each row once and deletes none.
        UploadEvents.sendDatabase()
        // The count of 4 is the three start-up tries plus the resend's one.
        assertTrue(host.runReal(5_000) { refused("first_open").size == 4 })
        assertEquals(1, cached("first_open").size)

        // The next start sends the cached rows and deletes them; first open is not sent anew.
        servers.backendUp = true
        // Calling onCreate again on the same App sends the cached rows and a session of its own,
        // which makes the two sessions counted below.
        App.app.onCreate()
        assertTrue(host.runReal(10_000) { cached("first_open").isEmpty() && cached("session").isEmpty() })
        assertTrue(host.runReal(2_000) { servers.events.count { JSONObject(it).getString("event") == "session" } == 2 })
        // The only first_open received is the cached body, so the restart neither built a new one
        // nor sent the row twice.
        assertEquals(listOf(body), servers.events.filter { JSONObject(it).getString("event") == "first_open" })
    }
}
