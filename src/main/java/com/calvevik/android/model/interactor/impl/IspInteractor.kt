/*
 * Fetches ISP information through ApiClient and wraps each outcome in a Result: the body on HTTP
 * success, status code and message on an HTTP error, and any thrown Exception otherwise.
 * fetchIspInfo holds the logic, and the other two methods expose it to callers outside coroutines.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.response.IspResponse
import com.calvevik.android.model.interactor.IIspInteractor
import com.calvevik.android.network.client.ApiClient
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import kotlinx.coroutines.runBlocking

class IspInteractor(
    private val client: ApiClient,
) : IIspInteractor {

    override suspend fun fetchIspInfo(): Result<IspResponse> {
        return try {
            val response = client.service.loadIspInfoAsync()
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            Result.Exception(e)
        }
    }

    @Deprecated(
        message = "[CompletableFuture not available below API 24.",
        replaceWith = ReplaceWith("fetchIspInfoAsyncCompat()")
    )
    /**
     * Launched in GlobalScope, so the future is not tied to any caller's lifecycle.
     */
    override fun fetchIspInfoAsync(): CompletableFuture<Result<IspResponse>> =
        GlobalScope.future { fetchIspInfo() }

    override fun fetchIspInfoAsyncCompat(): Result<IspResponse> {
        // Blocks the calling thread until the request completes, running it on the IO dispatcher.
        return runBlocking(context = Dispatchers.IO) {
            fetchIspInfo()
        }
    }
}
