/*
 * Picks a server for a URL by having the repository resolve candidate servers and the analyser
 * rank them, then taking the first ranked entry's server. The callback overload runs the suspend
 * version on a new IO coroutine.
 */
package com.calvevik.android.network.server

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ServerSelection(
    context: Context,
    private val serverAnalyser: IServerAnalyser = IServerAnalyser.newInstance(),
    private val targetServersRepository: ITargetServerRepository = ITargetServerRepository.newInstance(context),
) : IServerSelection {

    override suspend fun serverSelection(url: String): Server? {
        val serverList = targetServersRepository.resolveServerList(url)
        return coroutineScope {
            val sortedServer = serverAnalyser.analyseServers(serverList.orEmpty())
            // An empty candidate or ranked list yields null rather than an error.
            sortedServer.firstOrNull()?.server
        }
    }

    override fun serverSelection(url: String, callback: (Server?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The callback runs on an IO dispatcher thread, not on the caller's thread.
            callback(serverSelection(url))
        }
    }
}
