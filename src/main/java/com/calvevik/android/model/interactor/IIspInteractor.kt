/*
 * Fetches ISP information as a Result<IspResponse>, either from a coroutine or from plain
 * blocking-style code.
 */
package com.calvevik.android.model.interactor

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.response.IspResponse
import java.util.concurrent.CompletableFuture

interface IIspInteractor {
    suspend fun fetchIspInfo(): Result<IspResponse>

    /**
     * CompletableFuture needs API 24, so this variant gives way to one that returns the Result
     * directly.
     */
    @Deprecated(
        "[CompletableFuture not available below API 24.",
        ReplaceWith(expression = "fetchIspInfoAsyncCompat()")
    )
    fun fetchIspInfoAsync(): CompletableFuture<Result<IspResponse>>

    fun fetchIspInfoAsyncCompat(): Result<IspResponse>
}
