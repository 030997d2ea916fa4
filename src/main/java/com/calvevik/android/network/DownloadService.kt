/*
 * Retrofit call that requests a file by name relative to the base URL.
 */
package com.calvevik.android.network

import retrofit2.http.GET
import retrofit2.http.Path

interface DownloadService {
    @GET("{fileName}")
    suspend fun download(@Path("fileName") fileName: String)
}
