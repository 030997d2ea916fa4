/*
 * Wakes the cellular radio by downloading a small file over a short-timeout client, skipping Wi-Fi
 * and Ethernet, then pausing before returning.
 */
package com.calvevik.android.network

import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.values.ServerSetting
import kotlinx.coroutines.delay
import retrofit2.Retrofit

/**
 * Each instance builds its default service from the top-level httpClient, whose timeouts come from
 * TIMEOUT.
 */
class RadioTrigger(
    val service: DownloadService = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(ServerSetting.url(BASE_URL))
        .build()
        .create(DownloadService::class.java),
    val connectivityStatus: IConnectivityStatus
) : IRadioTrigger {

    // Downloads a small file when not on Wi-Fi or Ethernet, then waits for the radio to wake up
    override suspend fun poke() {
        try {
            if (connectivityStatus.isConnectedWifi() || connectivityStatus.isConnectedEthernet()) return

            service.download(FILE_NAME)
        } catch (e: Exception) {
            // Any exception from the connectivity check or the download returns at once, so the
            // wait follows only a completed download.
            return
        }

        try {
            delay(WAIT_FOR_RADIO_TO_WAKEUP)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val BASE_URL = "https://cdn.example/speedtest/"
        const val FILE_NAME = "100KB.bin"
        /**
         * Seconds, as read by httpClient's read and connect timeouts.
         */
        const val TIMEOUT = 3L
        /**
         * Milliseconds, as passed to delay.
         */
        const val WAIT_FOR_RADIO_TO_WAKEUP = 2000L
    }
}
