/*
 * Builds the Retrofit service for the ingestion API with the same OkHttp, Gson and logging setup
 * as ApiClient. Unlike there, retrofit is a stored property built once per MetricApiClient
 * instance, while service still calls create on each access.
 */
package com.calvevik.android.network.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.calvevik.android.network.MetricService
import com.calvevik.android.values.ServerSetting
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MetricApiClient {

    /**
     * Runs at construction; client and gson are getters, so using them before their declarations
     * works.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.url("https://ingestion-api.example"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(client)
        .build()

    private val client: OkHttpClient
        get() {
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
                // BODY level writes full request and response payloads to the log.
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

    /**
     * Each access returns a new proxy over the one retrofit instance.
     */
    internal val service: MetricService
        get() {
            return retrofit.create(MetricService::class.java)
        }
}
