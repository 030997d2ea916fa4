package com.calvevik.android.network.server

/**
 * Provides a standard service for taking a list of Servers, and then working around to measure the ping to each of them.
 * The list of returned ping times can then be used to compute one or more 'preferred' servers for further testing.
 */

interface IServerAnalyser
{
    /**
     * Given a list of Servers, discover their Ping times - if pingable.
     * The ping time is the minimum value measured for that Server.
     *
     * @param servers A list of Servers to ping.
     * @return A list of ServerPing for the Servers for which a ping time was computed, unless there
     * were no results at all, where the list may be empty
     *
     */
    suspend fun analyseServers(servers: List<Server>): List<ServerPing>

    companion object
    {
        // Each call builds a new ServerAnalyser with its default cached-thread-pool dispatcher,
        // which probes ICMP first and falls back to TCP when the probe gets no reply.
        fun newInstance(): IServerAnalyser
        {
            return ServerAnalyser()
        }
    }
}
