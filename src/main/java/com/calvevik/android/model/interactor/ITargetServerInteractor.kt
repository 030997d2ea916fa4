/*
 * Resolves the test server, from a given URL or without one, and lists scored candidates from a
 * URL.
 */
package com.calvevik.android.model.interactor

import com.calvevik.android.model.Score
import com.calvevik.android.model.Server

interface ITargetServerInteractor {
    /**
     * Entries in the returned list may be null.
     */
    suspend fun resolveServerList(url: String): List<Score?>
    suspend fun resolveServer(url: String): Server
    suspend fun resolveServer(): Server

    // Non-suspending counterparts of the functions above.
    fun resolveServerAsyncCompat(): Server
    fun resolveServerAsyncCompat(url: String): Server
    fun resolveServerListAsyncCompat(url: String): List<Score?>
}
