package com.calvevik.android.network.server

import android.content.Context
import com.calvevik.android.model.interactor.impl.TargetServerInteractor
import com.calvevik.android.network.client.ApiClient

/**
 * The result is nullable, so callers must handle null as well as an empty list.
 */
interface ITargetServerRepository
{
    /**
     * Obtain a list of 'nearby' Servers.
     *
     * @param url The URL to use to obtain the Servers.
     */
    suspend fun resolveServerList(url: String): List<Server>?

    companion object
    {
        fun newInstance(context: Context): ITargetServerRepository {
            // Each call builds its own TargetServerInteractor and ApiClient.
            return TargetServerRepository(targetServerInteractor = TargetServerInteractor(context, ApiClient()))
        }
    }
}
