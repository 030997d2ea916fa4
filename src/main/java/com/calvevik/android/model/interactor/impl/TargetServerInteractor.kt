package com.calvevik.android.model.interactor.impl

import android.content.Context
import com.calvevik.android.model.Score
import com.calvevik.android.model.Server
import com.calvevik.android.model.interactor.ITargetServerInteractor
import com.calvevik.android.network.client.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Fetches the list of target servers. A failed request or an empty list gives no servers; the
 * single-server calls take the first one of the list.
 */
class TargetServerInteractor(
    private val context: Context,
    private val client: ApiClient,
) : ITargetServerInteractor {

    override suspend fun resolveServerList(url: String): List<Score?> =
        try {
            val response = client.service.loadServerListAsync(url)
            if (response.isSuccessful) response.body().orEmpty().map { Score(it) } else emptyList()
        } catch (e: Exception) {
            emptyList()
        }

    override suspend fun resolveServer(url: String): Server =
        resolveServerList(url).firstOrNull()?.server ?: throw NoSuchElementException("No target server at $url")

    override suspend fun resolveServer(): Server = resolveServer(DEFAULT_LIST_PATH)

    override fun resolveServerAsyncCompat(): Server = runBlocking(Dispatchers.IO) { resolveServer() }

    override fun resolveServerAsyncCompat(url: String): Server = runBlocking(Dispatchers.IO) { resolveServer(url) }

    override fun resolveServerListAsyncCompat(url: String): List<Score?> = runBlocking(Dispatchers.IO) { resolveServerList(url) }

    companion object {
        /** Relative to the API client's base address. */
        const val DEFAULT_LIST_PATH = "targets"
    }
}
