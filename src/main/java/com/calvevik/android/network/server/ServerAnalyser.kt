package com.calvevik.android.network.server

import com.calvevik.android.values.ServerSetting
import com.calvevik.network.ping.PingType
import com.calvevik.network.ping.IPingStore
import com.calvevik.network.ping.create
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * This dispatcher runs only the ICMP probe; analyse builds a separate pool sized to the server
 * list.
 */
class ServerAnalyser(
    private val dispatcher: CoroutineDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()
) : IServerAnalyser {
    val tag = ServerAnalyser::class.simpleName

    /**
     * A single ICMP probe decides the ping type. An empty result means ICMP got no reply, so TCP
     * is used for every server.
     */
    suspend fun determinePingStrategy(): PingType {
        val icmpPinger = PingType.ICMP.create()
        val result = withContext(dispatcher) {
            // If ICMP is not supported - try TCP.
            icmpPinger.ping(ServerSetting.host("www.google.com"), 1000)
                .isEmpty()
                .let { if (it) PingType.TCP else PingType.ICMP }
        }
        return result
    }

    /**
     * Given a list of Servers, discover their Ping times - if pingable.
     * The ping time is the minimum value measured for that Server.
     *
     * @param servers A list of Servers to ping.
     * @return A list of ServerPing computed, sorted by ping, unless there were no results at all, where the list may be empty
     */
    suspend fun analyse(type: PingType, servers: List<Server>): List<ServerPing> {
        // One thread per server lets all servers be pinged at once; each gets its own pinger from
        // create(type).
        val threadPool = Executors.newScheduledThreadPool(servers.size)
        val dispatcher = threadPool.asCoroutineDispatcher()
        val pingCoroutines: List<Deferred<ServerPing?>> = servers.map { server ->
            val pinger = type.create()
            CoroutineScope(dispatcher).async {
                val pingStore: IPingStore =
                    IPingStore.newInstance(pinger.ping(server.hostname))
                // Get the minimum ping time...
                val minimalPingTime: Number? = pingStore.minimumPingTime

                // Servers with no measured ping give null and are dropped below, so the result can
                // be shorter than the input.
                if (minimalPingTime != null) ServerPing(
                    server = server,
                    ping = minimalPingTime.toDouble()
                ) else null
            }
        }
        // awaitAll waits for every ping and rethrows if any ping throws. Sorting ascending puts
        // the fastest server first; empty input gives an empty list.
        return pingCoroutines.awaitAll().filterNotNull().sortedBy { it.ping }
    }

    /**
     * Given a list of Servers, discover their Ping times - if pingable.
     * The ping time is the minimum value measured for that Server.
     *
     * @param servers A list of Servers to ping.
     * @return A list of ServerPing computed, sorted by ping, unless there were no results at all, where the list may be empty
     */
    override suspend fun analyseServers(servers: List<Server>): List<ServerPing> {
        // The ping type is chosen once per call and used for every server.
        val type = determinePingStrategy()
        return analyse(type, servers)
    }
}
