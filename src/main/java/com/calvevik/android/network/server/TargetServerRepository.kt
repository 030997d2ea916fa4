/*
 * Converts the interactor's resolved servers into network-layer servers.
 */
package com.calvevik.android.network.server

import com.calvevik.android.model.interactor.ITargetServerInteractor

class TargetServerRepository(
    private val targetServerInteractor: ITargetServerInteractor,
) : ITargetServerRepository {

    override suspend fun resolveServerList(url: String): List<Server> {
        // Null entries are dropped, and a null list from the interactor becomes an empty list.
        return targetServerInteractor.resolveServerList(url)
            ?.filterNotNull()
            ?.map { it.server.toServer() }
            ?: emptyList()
    }
}
