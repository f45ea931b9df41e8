/*
 * Tests ServerManager.filterServer on server lists that the choose helper writes to mmkv under
 * "high_servers" and "low_servers". A choice pings each server, keeps those that answer, draws by
 * ecpm weight, sets currentServer and saves a configuration into the shadowsocks profile named by
 * DataStore.profileId. The returned int reports the outcome. getAvgTime reads the average time
 * from ping's summary text.
 */
package com.android.ocr.vpn

import com.android.ocr.bean.ServerConfig
import com.android.ocr.bean.ServerItem
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.mmkv
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server choice: ping with the system `ping`, weights, chunks of 20, the saved profile and the codes. */
@RunWith(RobolectricTestRunner::class)
class ServerManagerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    /** A server on [host]; [silent] never answers a ping (ping refuses a broadcast without -b and sends nothing). */
    private val silent = "255.255.255.255"

    /**
     * ecpm is the server's weight in the draw. configs sets how many identical configurations it
     * has, and 0 gives none.
     */
    private fun server(host: String, ecpm: Int, configs: Int = 1) = ServerItem(
        host, "City $host", "XX", "Land $host", ecpm,
        List(configs) { ServerConfig(pwd = "pw", port = 8388, method = "aes-256-gcm") }
    )

    /** Stores the lists as GetServices.send() does and runs the choice. */
    private fun choose(high: List<ServerItem>, low: List<ServerItem> = emptyList()): Int {
        // Both keys are rewritten on every call, so no list from an earlier call remains.
        mmkv.encode("high_servers", Gson().toJson(high))
        mmkv.encode("low_servers", Gson().toJson(low))
        // runBlocking waits on the test thread for the whole suspend choice, pings included.
        return runBlocking { ServerManager.filterServer(false) }
    }

    @Test
    fun choiceByPingAndWeight() {
        // 45 servers are pinged in chunks of 20, 20 and 5; only the last one answers.
        val many = List(44) { server(silent, 1) } + server("127.0.0.45", 1)
        // 4097 comes with a chosen server, and here the only answering one is 127.0.0.45.
        assertEquals(4097, choose(many))
        assertEquals("127.0.0.45", ServerManager.currentServer.host)
        // DataStore here is the shadowsocks preference store imported above, not the app's
        // DataStore.
        val profile = PrivateDatabase.profileDao.get(DataStore.profileId)
        // The profile name is built as country, " - ", city.
        assertEquals("Land 127.0.0.45 - City 127.0.0.45", profile.name)
        assertEquals(listOf("127.0.0.45", "pw", 8388, "aes-256-gcm"),
            listOf(profile.host, profile.password, profile.remotePort, profile.method))

        // 3 answering high servers give 2 draws from the copies A, A, B: A is always drawn and,
        // weighing most, chosen; an answering high server wins over any low one.
        val high = listOf(server("127.0.0.1", 2), server("127.0.0.2", 1), server("127.0.0.3", 0))
        // The low server weighing 9 still loses to the answering high servers.
        assertEquals(4097, choose(high, listOf(server("127.0.0.4", 9))))
        assertEquals("127.0.0.1", ServerManager.currentServer.host)

        // A high server of no weight leaves the choice to the low list.
        assertEquals(4097, choose(listOf(server("127.0.0.2", 0)), listOf(server("127.0.0.3", 1))))
        assertEquals("127.0.0.3", ServerManager.currentServer.host)
    }

    @Test
    fun codesWithoutAServer() {
        // Empty lists give 4113. Lists where no server answers give 4112.
        assertEquals(4113, choose(emptyList()))
        assertEquals(4112, choose(listOf(server(silent, 1)), listOf(server(silent, 1))))
        // A chosen server without a configuration is no choice either.
        assertEquals(4112, choose(listOf(server("127.0.0.1", 1, configs = 0))))
    }

    @Test
    fun avgTime() {
        val out = """
            --- 127.0.0.1 ping statistics ---
            2 packets transmitted, 2 received, 0% packet loss, time 1032ms
            rtt min/avg/max/mdev = 0.048/0.143/0.239/0.095 ms
        """.trimIndent()
        // The average is the second of the four rtt numbers, returned as text.
        assertEquals("0.143", ServerManager.getAvgTime(out))
        // Output with no rtt line gives null, and so does the "round-trip" wording with three
        // numbers.
        assertNull(ServerManager.getAvgTime("2 packets transmitted, 0 received, 100% packet loss"))
        assertNull(ServerManager.getAvgTime("round-trip min/avg/max = 0.1/0.2/0.3 ms"))
    }
}
