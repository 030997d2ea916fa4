/*
 * Builds the Retrofit service for the speed-test API on a base URL passed through ServerSetting.
 * Every property is a getter, so each access to service constructs a fresh Retrofit, OkHttpClient,
 * Gson and logging interceptor, and holding the returned service avoids rebuilding them. Requests
 * use 30-second timeouts, no connection retry, followed redirects and body-level logging.
 */
package com.calvevik.android.network.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.calvevik.android.network.CalveVikService
import com.calvevik.android.values.ServerSetting
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {

    private val retrofit: Retrofit
        get() {
            return Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://speedtest-api.example"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(client)
                .build()
        }

    private val client: OkHttpClient
        get() {
            // COMPATIBLE_TLS is handed to ServerSetting, and its result becomes the client's
            // allowed connection specs.
            return OkHttpClient.Builder()
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(true)
                .addInterceptor(logger)
                .connectionSpecs(ServerSetting.connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS)))
                .build()
        }

    private val gson: Gson
        get() {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }

    private val logger: HttpLoggingInterceptor
        get() {
            return HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

    internal val service: CalveVikService
        get() {
            return retrofit.create(CalveVikService::class.java)
        }
}
