/*
 * Picks one server to connect to by pinging every server from GetServices.servers in parallel,
 * then choosing among the ones that answered with a weighted random draw. filterServer suspends
 * until the choice is made. It stores the choice as a new Shadowsocks Profile whose id goes into
 * DataStore.profileId, records it in currentServer and resumes with 4097. It resumes with 4113
 * when there are no servers, and with 4112 when none responded or the chosen one has no config.
 * getAvgTime pulls the average round-trip time out of the ping output, and a non-null result from
 * it is what marks a server as reachable.
 */
package com.android.ocr.vpn

import com.android.ocr.bean.ServerItem
import com.android.ocr.http.GetServices
import com.android.ocr.tools.events
import com.android.ocr.tools.log
import com.android.ocr.tools.point
import com.android.ocr.vpn.data.ServerName
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object ServerManager {

    /**
     * Holds the last server filterServer picked. Until then it is a placeholder with the
     * smart-server name, empty strings, zero weight and no configs.
     */
    var currentServer = ServerItem("", ServerName.SmartServer.localName, "", "", 0, mutableListOf())

    /**
     * Suspends the caller until the coroutine launched on IO resumes the continuation with a
     * result code. Each return inside that coroutine resumes with a code. loadingCon only adds
     * extra analytics events.
     */
    suspend fun filterServer(loadingCon: Boolean): Int = suspendCancellableCoroutine { callback ->
        // all servers, split into chunks of 20
        val list = mutableListOf<ServerItem>().let { list ->
            GetServices.servers.let {
                // High-list servers come first, so the first chunks hold them.
                list.addAll(it.highList)
                list.addAll(it.lowList)
                list
            }
        }.let { list ->
            mutableListOf<MutableList<ServerItem>>().apply {
                // With 45 servers the chunks start at 0, 20 and 40, and the last one holds 5 items
                // because min clamps the end to the list size.
                for (cursor in list.indices step 20) {
                    add(
                        list.subList(
                            cursor,
                            min(cursor + 20, list.size)
                        )
                    )
                }
            }
        }
        // list here is the chunk list, so it is empty only when both source lists are.
        if(list.isEmpty()){
            return@suspendCancellableCoroutine callback.resume(4113)
        }

        // The pings add to these from parallel coroutines on IO threads.
        var high = Collections.synchronizedList(mutableListOf<ServerItem>())
        var low = Collections.synchronizedList(mutableListOf<ServerItem>())
        // highWeight and lowWeight hold each reachable server once per unit of its ecpm, so
        // higher-weight servers are more likely to survive the draw below.
        var highWeight = Collections.synchronizedList(mutableListOf<ServerItem>())
        var lowWeight = Collections.synchronizedList(mutableListOf<ServerItem>())
        MainScope().launch(Dispatchers.IO) {
            // The overall limit is 2 seconds per chunk, for example 6 seconds for 3 chunks.
            // withTimeoutOrNull waits for the pings launched inside it, so the selection below
            // starts only after they end or the limit passes.
            withTimeoutOrNull(list.size * 2 * 1000L) {
                list.forEach { totalList ->
                    launch {
                        // Each chunk gets its own 2-second limit, and the pings inside a chunk run
                        // concurrently.
                        withTimeoutOrNull(2000) {
                            totalList.forEach { server ->
                                launch {
                                    log(
                                        "PingServer",
                                        "ping server start ------------> ip: ${server.host} name: ${server.country}-${server.cityName} weight:${server.ecpm}"
                                    )
                                    events("net_p") {
                                        it.putString(
                                            "mag",
                                            server.host
                                        )
                                    }
                                    if (loadingCon) {
                                        events("get_six_1") {
                                            it.putString(
                                                "fast",
                                                server.host
                                            )
                                        }
                                    }
                                    // Runs the system ping with 3 packets and a 2-second deadline.
                                    // Any exception, empty output or unparsable output yields
                                    // null, which counts the server as unreachable.
                                    runCatching {
                                        @Suppress("SpellCheckingInspection")
                                        val process = Runtime.getRuntime()
                                            .exec("ping -c 3 -w 2 ${server.host}")
                                        val text =
                                            process.inputStream.bufferedReader().use { it.readText() }
                                        text.ifEmpty {
                                            return@runCatching null
                                        }
                                        getAvgTime(text)?.toDouble()
                                    }.getOrNull().let {
                                        log(
                                            "PingServer",
                                            "ping server end --> ip: ${server.host} name:${server.country}-${server.cityName} isHigh=${server.isHigh} weight:${server.ecpm} delay: $it"
                                        )
                                        if (it != null) {
                                            // Only servers with a parsed delay reach these lists;
                                            // the delay value itself plays no further part in the
                                            // choice.
                                            if (server.isHigh) high.add(server) else low.add(server)
                                            // An ecpm of 0 or less adds no weighted entries, so
                                            // such a server is counted in high or low but can
                                            // never be drawn from the weighted lists.
                                            repeat(server.ecpm) {
                                                if (server.isHigh) highWeight.add(server) else lowWeight.add(
                                                    server
                                                )
                                            }
                                            events("net_p_true") {
                                                it.putString(
                                                    "mag",
                                                    server.host
                                                )
                                            }
                                            if (loadingCon) {
                                                events("get_six_2") {
                                                    it.putString(
                                                        "mag",
                                                        server.host
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Suppress("UNNECESSARY_LATEINIT")
            lateinit var result: ServerItem
            val seed = System.currentTimeMillis()
            val random = Random(seed)
            // Keeps a number of shuffled weighted entries sized by the count of distinct reachable
            // servers. With 5 high servers it keeps 4 entries; with 5 low servers, 0.5 rounds down
            // to 0 and coerceAtLeast lifts it to 1.
            highWeight =
                highWeight.shuffled(random).take((high.size * 0.9).toInt().coerceAtLeast(1))
                    .toMutableList()
            lowWeight = lowWeight.shuffled(random).take((low.size * 0.1).toInt().coerceAtLeast(1))
                .toMutableList()
            (highWeight.maxByOrNull { it.ecpm } ?: lowWeight.randomOrNull()).let {
                if (it == null) {
                    return@launch callback.resume(4112)
                }
                result = it
            }
            // A random config of the chosen server supplies the password, port and method. A
            // server without configs ends with 4112 even though it answered the ping.
            val conf = result.serverConfigList.randomOrNull()
            if (conf == null) {
                return@launch callback.resume(4112)
            }
            point("net_true1")
            if (loadingCon) {
                point("get_two_4")
            }
            log(
                "PingServer",
                "choose server ------------> ip: ${result.host} name: name:${result.country}-${result.cityName}  weight:${result.ecpm} isHigh=${result.isHigh}"
            )
            // id is set to 0 before create, and the id returned by create is written back, so
            // DataStore.profileId gets the id of the newly stored row. userOrder falls back to 0
            // when nextOrder returns null.
            DataStore.profileId =
                Profile().apply {
                    name = "${result.country} - ${result.cityName}"
                    host = result.host
                    password = conf.pwd
                    remotePort = conf.port
                    method = conf.method
                    id = 0
                    userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                    id = PrivateDatabase.profileDao.create(this)
                }.id

            // currentServer is set only after the profile is saved, so it changes only when a
            // server was chosen and stored.
            currentServer = result
            events("net_true2") { it.putString("mag", currentServer.host) }
            if (loadingCon) {
                events("get_two_3") { it.putString("fast", currentServer.host) }
            }
            callback.resume(4097)
        }
    }

    /**
     * Returns the second slash-separated field after the "=" of the rtt summary line. For example,
     * "rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms" gives "3.4". Output without "avg" gives null.
     */
    fun getAvgTime(s: String): String? {
        return try {
            if(s.contains("avg")){
                // If "avg" appears but "rtt" does not, indexOf returns -1 and subSequence throws,
                // which the catch turns into null.
                s.subSequence(s.indexOf("rtt"), s.length).let {
                    val times = it.subSequence(it.indexOf("=") + 1, it.length)
                    val range = times.split("/")
                    // A text with no "/" gives a one-element list, so range[1] throws, and the
                    // catch also turns that into null.
                    if (range.isNotEmpty())
                        range[1]
                    else null
                }
            } else null
        }catch (e:Exception){
            null
        }
    }
}
