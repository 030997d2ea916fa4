/*
 * Shared OkHttp client for RadioTrigger, with TIMEOUT-second read and connect limits, no
 * connection retry and header logging.
 */
@file:JvmName("RadioTriggerKt")

package com.calvevik.android.network

import com.calvevik.android.network.RadioTrigger.Companion.TIMEOUT
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

val httpClient =  OkHttpClient.Builder()
  .readTimeout(TIMEOUT, TimeUnit.SECONDS)
  .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
  .retryOnConnectionFailure(false)
  .addInterceptor(logger)
  .build()

/**
 * A getter, so httpClient's initializer above can use it.
 */
val logger: HttpLoggingInterceptor
    get() {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
        }
    }
