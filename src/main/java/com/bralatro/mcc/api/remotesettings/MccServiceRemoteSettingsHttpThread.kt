/*
 * Runs a background check that fetches remote service settings and applies them. `run` refreshes
 * local settings first, then hands off to `checkSettings`, using the shared companion flag
 * `isRunning` so that a second run started meanwhile reports false and stops.
 * `performSettingsCheck` holds off for a day after a stored forbidden time and aborts off Wi-Fi
 * when roaming or Wi-Fi-only. Otherwise it either GETs or POSTs to the settings URL, depending on
 * `isBigData`, and parses the reply. Results go to `settingResultObservable` subscribers, and a
 * check that finishes without an exception triggers a local reinitialise broadcast.
 */
package com.bralatro.mcc.api.remotesettings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.tools.HttpResponseException
import com.bralatro.mcc.api.tools.HttpTools
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.timesyncapi.BralatroTime
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The context is held only so that `run` can pass it to the settings refresh and the check.
 */
class MccServiceRemoteSettingsHttpThread(private var context: Context) : Thread() {

    override fun run() {
        try {
            if (isRunning) {
                publishResult(false)

                return
            } else {
                isRunning = true
            }

            MccServiceSettings.updateSettings(context)

            checkSettings(context)
        } catch (e: Exception) {
            BralatroTools.logException(logTag, e)
        }

        // Reached after normal completion and after any caught exception, so a throw inside
        // `checkSettings` that skips its own reset still clears the flag.
        isRunning = false
    }

    companion object {
        /**
         * The flag is shared by every thread instance and by direct callers of `checkSettings`;
         * outside code changes it only through `setRunning`.
         */
        var isRunning: Boolean = false
            private set
        private val logTag = MccServiceRemoteSettingsHttpThread::class.java.name
        val settingResultObservable: PublishSubject<Boolean> = PublishSubject.create()

        fun setRunning(running: Boolean) {
            isRunning = running
        }

        @JvmStatic
        fun resetLastSendingTimestamp(context: Context) {
            try {
                val settings = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                // Removing the key rather than writing a value means later reads fall back to
                // their default; any failure opening or editing preferences is silently ignored.
                settings.edit().remove("last_settings_check_timestamp").apply()
            } catch (e: Exception) {
                return
            }
        }

        fun checkSettings(context: Context) {
            setRunning(true)
            // `performSettingsCheck` returns true only when the request and parsing finished
            // without an exception, so aborts, the forbidden window and HTTP errors never trigger
            // the broadcast.
            if (performSettingsCheck(context)) {
                sendReinitialiseBroadcast(context)
            }
            setRunning(false)
        }

        private fun sendReinitialiseBroadcast(context: Context?) {
            val intent = Intent("com.bralatro.mcc.api.REINITIALISE_SERVICE_ACTION")
            // Throws if given null; `checkSettings` always passes its non-null context.
            val localBroadcastManager = LocalBroadcastManager.getInstance(context!!)
            localBroadcastManager.sendBroadcast(intent)
        }

        private fun performSettingsCheck(applicationContext: Context) : Boolean {
            // request text written to the request log; only set when the request is posted
            var xmlRequest = ""
            // observers get false only for early aborts and I/O errors
            var publishedResult = false
            val sharedPreferences : SharedPreferences = applicationContext.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
            // With no stored forbidden time, the default puts the end time in the past, so the
            // check goes ahead.
            val blockRequestsEndTime = sharedPreferences.getLong("last_forbidden_request_time", 0L) + TimeUnit.DAYS.toMillis(1)

            // Example: with a forbidden time T stored, checks resume only once the current time
            // passes T + 86,400,000 ms.
            if (blockRequestsEndTime < BralatroTime.currentTimeMillis()) {
                BralatroTools.log("$logTag", "Performing Settings check")

                var success = true
                var url = ""
                var xmlResponse : String

                try {
                    // Roaming is tested before the Wi-Fi-only setting; on Wi-Fi neither
                    // restriction applies.
                    if (!BralatroNetworkTools.isWifiConnected(applicationContext)) {
                        if (MccServiceSettings.isUserRoaming(applicationContext)) {
                            BralatroTools.log("$logTag", "User is roaming and not on Wi-Fi, aborting settings HTTP manager")
                            publishResult(false)
                            return false
                        }
                        if (MccServiceSettings.getSendDataOnWifiOnly(applicationContext)) {
                            BralatroTools.log("$logTag", "User is not on Wi-Fi, only Wi-Fi connection are allowed in the configuration (getSendDataOnWifiOnly)")
                            publishResult(false)
                            return false
                        }
                    }

                    BralatroTools.log("$logTag", "Starting MccServiceRemoteSettingsHttpThread")

                    val mccServiceRemoteSettings: MccServiceRemoteSettings = MccServiceRemoteSettings.getInstance(applicationContext)
                    mccServiceRemoteSettings.setExternalSettingsKeys(MccServiceSettings.getExternalSettingsKeys())

                    // prepare xml request settings string
                    val settingsXmlRequest = mccServiceRemoteSettings.xmlRequestString()

                    BralatroTools.log("$logTag", "Settings XML Request: $settingsXmlRequest")

                    // url
                    if (MccServiceSettings.isBigData()) {
                        // This mode GETs without sending the prepared XML, so `xmlRequest` stays
                        // empty and the request log records no request text.
                        url = MccServiceSettings.getRemoteSettingsUrl(applicationContext)
                        xmlResponse = HttpTools.getData(applicationContext, MccServiceSettings.getRemoteSettingsUrl(applicationContext))

                        // When debug settings are present they are parsed instead of the fetched
                        // reply, but the network request is still made.
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && MccServiceSettings.DEBUG_SETTINGS.isNotEmpty()) {
                            if (mccServiceRemoteSettings.parseSettingsXml(applicationContext, MccServiceSettings.DEBUG_SETTINGS)) {
                                BralatroTools.log("$logTag", "Settings updated:$mccServiceRemoteSettings")
                            }
                        } else {
                            if (mccServiceRemoteSettings.parseSettingsXml(applicationContext, xmlResponse)) {
                                BralatroTools.log("$logTag", "Settings updated:$mccServiceRemoteSettings")
                            }
                        }

                        try {
                            BralatroTools.log(logTag, "Doing time sync with TimeSync")
                            // The time-offset refresh happens only in this branch, and its failure
                            // is logged without affecting the check's result.
                            BralatroTime.getInstance().refreshTimeOffset(applicationContext, 1)
                        } catch (e: Exception) {
                            BralatroTools.logException("updateUtcRealtimeOffset in MccServiceRemoteSettingsHttpThread", e)
                        }
                    } else {
                        url = MccServiceSettings.getRemoteSettingsUrl(applicationContext)
                        BralatroTools.log("$logTag", "performSettingsCheck: url $url")
                        xmlRequest = settingsXmlRequest
                        // Kotlin's `toByteArray` encodes the XML as UTF-8, and the content type
                        // sent is `multipart/form-data`.
                        xmlResponse = HttpTools.postData(applicationContext, url, settingsXmlRequest.toByteArray(), "multipart/form-data", true)

                        BralatroTools.logLonger("$logTag", "Settings XML=$xmlResponse")
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && MccServiceSettings.DEBUG_SETTINGS.isNotEmpty()) {
                            if (mccServiceRemoteSettings.parseSettingsXml(applicationContext, MccServiceSettings.DEBUG_SETTINGS)) {
                                BralatroTools.log("$logTag", "Settings updated:$mccServiceRemoteSettings")
                            }
                        } else {
                            if (mccServiceRemoteSettings.parseSettingsXml(applicationContext, xmlResponse)) {
                                BralatroTools.log("$logTag", "Settings updated:$mccServiceRemoteSettings")
                            }
                        }
                    }

                    publishedResult = true
                } catch (httpResponseException: HttpResponseException) {
                    // The logged response becomes the exception text, so the request log still
                    // shows why the call failed.
                    xmlResponse = httpResponseException.toString()

                    BralatroTools.logException(logTag, httpResponseException)

                    publishedResult = true
                    success = false
                } catch (ioException: IOException) {
                    // This is the one failure path that leaves `publishedResult` false.
                    xmlResponse = ioException.toString()
                    BralatroTools.logException(logTag, ioException)
                    success = false
                } catch (e: Exception) {
                    xmlResponse = e.toString()
                    BralatroTools.logException(logTag, e)
                    publishedResult = true
                    success = false
                }

                //saving settings test log
                MccServiceSettings.logRequest(applicationContext, "settings_request.txt",
                        url, xmlRequest, xmlResponse)

                // Subscribers are notified only after the log is written, and the return value is
                // independent of what they receive.
                publishResult(publishedResult)
                return success
            } else {
                BralatroTools.log("$logTag", "HTTP 403 Forbidden response was less than 24 hours ago. Not doing settings check ($blockRequestsEndTime)")
                publishResult(false)
                return false
            }
        }

        /**
         * `PublishSubject` delivers only to observers already subscribed, so a result emitted
         * before subscription is lost.
         */
        private fun publishResult(result: Boolean) {
            settingResultObservable.onNext(result)
        }
    }
}
