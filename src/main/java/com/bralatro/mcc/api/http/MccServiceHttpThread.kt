/*
 * Runs one background pass that sends queued event reports to the collection URL, with the
 * companion flag isRunning shared by all instances so an overlapping run publishes false and
 * stops. performHttpSending applies network, roaming, registration and schedule gates in that
 * order, then checks registration, flushes the event queue, or both, depending on the big-data
 * setting and the registration-only flag. The gates that stop a pass and the normal end each
 * publish a Boolean on dataFlushObservable, and passes that get past the gates also send a local
 * reinitialise broadcast. Scheduled runs read and write a last-refresh timestamp in private shared
 * preferences, which resetLastSendingTimestamp clears.
 */
package com.bralatro.mcc.api.http

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bralatro.mcc.api.MccService
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.queue.EventQueueString
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.tools.HttpResponseException
import com.bralatro.mcc.api.tools.HttpTools
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.timesyncapi.BralatroTime

import io.reactivex.subjects.PublishSubject

import java.io.IOException

import kotlin.jvm.JvmStatic

/**
 * MccServiceHttpThread is used to send HTTP requests to server. It checks if device is
 * registered, if the data connection is available and if user decided to allow to send
 * data using mobile (2G/3G/4G) connection.
 *
 * @param context Context
 * @param performRegistrationCheckOnly Boolean
 * @param isScheduledHttpRefresh Boolean
 */
class MccServiceHttpThread(
    private val context: Context,
    performRegistrationCheckOnly: Boolean,
    isScheduledHttpRefresh: Boolean
) : Thread() {
    //Set if this should do the registration check only (no data publishing)
    private val registrationCheckOnly = performRegistrationCheckOnly

    //Check if this HTTP refresh is scheduled or run by user/APP
    private val scheduledHttpRefresh = isScheduledHttpRefresh

    override fun run() {
        try {
            // Returning here skips the reset after the try block, so the flag set by the run
            // already in progress stays set.
            if (isRunning) {
                publishFlushResult(false)
                return
            }

            isRunning = true

            // performHttpSending reads MccServiceSettings throughout, so the update is made before
            // it is called.
            MccServiceSettings.updateSettings(context)

            performHttpSending(context, registrationCheckOnly, scheduledHttpRefresh)
        } catch (e: Exception) {
            // Any exception from the pass is logged and swallowed, and isRunning is still cleared
            // below.
            BralatroTools.logException(TAG, e)
        }
        isRunning = false
    }

    companion object {
        private const val TAG = "MccServiceHttpThread"

        /**
         * Set while a pass runs and checked at the start of run; it lives in the companion, so
         * every instance sees the same value.
         */
        @JvmField
        var isRunning = false

        /**
         * A PublishSubject only delivers values emitted after a subscriber attaches, so callers
         * must subscribe before starting the thread to see its result.
         */
        private val dataFlushSubject: PublishSubject<Boolean> = PublishSubject.create()

        val dataFlushObservable: PublishSubject<Boolean>
            get() = dataFlushSubject

        @JvmStatic
        fun resetLastSendingTimestamp(c: Context) {
            try {
                c.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                    .edit()
                    .remove("last_http_refresh_timestamp")
                    .apply()
            } catch (ignored: Exception) { }
        }

        fun performHttpSending(
            context: Context, performRegistrationCheckOnly: Boolean,
            isScheduledHttpRefresh: Boolean
        ) {
            // The roaming and Wi-Fi-only checks apply only when Wi-Fi is not connected; on Wi-Fi
            // both are skipped.
            if (!BralatroNetworkTools.isWifiConnected(context)) {
                if (MccServiceSettings.isUserRoaming(context)) {
                    BralatroTools.log(
                        TAG,
                        "User is roaming and not on Wi-Fi, aborting settings HTTP manager"
                    )
                    publishFlushResult(false)
                    return
                }

                if (MccServiceSettings.getSendDataOnWifiOnly(context)) {
                    BralatroTools.log(
                        TAG,
                        "User is not on Wi-Fi, only Wi-Fi connection are allowed " +
                                "in the configuration (getSendDataOnWifiOnly)"
                    )
                    publishFlushResult(false)
                    return
                }
            }

            // The !! throws if no instance is returned; the exception leaves this method with no
            // flush result published, and run logs it.
            val registrationManager = RegistrationManager.getInstance(context)!!
            val registrationDetails = registrationManager.registrationDetails

            // With silent registration on, an unregistered device is let through to
            // checkRegistration below.
            if (!MccServiceSettings.getPerformSilentRegistration() && !registrationDetails.isRegistered
            ) {
                BralatroTools.log(
                    TAG,
                    "Device is not registered, aborting HTTP manager"
                )
                publishFlushResult(false)
                return
            }

            if (isScheduledHttpRefresh) {
                // Example with an interval of 60000 ms: the pass is skipped when 0 <= elapsed <=
                // 50000, runs at 55000, and also runs when elapsed is negative because the clock
                // moved back; a failure while reading gives false, so the refresh runs.
                val skipRefresh = try {
                    val sharedPreferences = context.getSharedPreferences(
                        "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                        Context.MODE_PRIVATE
                    )

                    val lastRefreshTimestamp = sharedPreferences.getLong("last_http_refresh_timestamp", 0)
                    val dataSendingInterval = MccServiceSettings.getDataSendingIntervalDefault(context)
                    val timeSinceLastRefresh = BralatroTime.currentTimeMillis() - lastRefreshTimestamp

                    BralatroTools.log(
                        TAG,
                        "Time since last HTTP refresh: ${BralatroTools.utcToTimestamp(
                            lastRefreshTimestamp)} ($timeSinceLastRefresh ms ago), " +
                                "interval: $dataSendingInterval ms"
                    )

                    //Scheduled refreshes only run once the sending interval, less a threshold
                    //of 10 seconds, has passed since the last saved refresh
                    (timeSinceLastRefresh <= dataSendingInterval - (1000 * 10)) &&
                            timeSinceLastRefresh >= 0
                } catch (e: Exception) {
                    BralatroTools.logException(TAG, e)
                    false
                }

                // A skipped refresh counts as success and still sends the reinitialise broadcast.
                if (skipRefresh) {
                    BralatroTools.logInfo(TAG, "Skipping HTTP refresh since check is not scheduled yet")
                    sendReinitialiseBroadcast(context)
                    publishFlushResult(true)
                    return
                }
            }

            BralatroTools.log(TAG, "Starting HTTP manager @ ${BralatroTools.utcToTimestamp(BralatroTime.currentTimeMillis())}")

            // Outside big-data mode, a failed registration check or a registration-only run gives
            // true without flushing, so only the flush result can make this false; big-data mode
            // flushes without any registration check.
            val httpSuccess = if (!MccServiceSettings.isBigData()) {
                if (checkRegistration(context)) {
                    if (!performRegistrationCheckOnly) {
                        doFlushEventQueue(context)
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                doFlushEventQueue(context)
            }

            //Save last successful HTTP attempt for scheduled http refresh
            if (isScheduledHttpRefresh && httpSuccess) {
                // The timestamp is written only after a successful pass, so a failed scheduled
                // pass leaves the old value and the next scheduled pass is not skipped.
                val sharedPreferences = context.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                    Context.MODE_PRIVATE
                )

                sharedPreferences.edit()
                    .putLong(
                        "last_http_refresh_timestamp",
                        BralatroTime.currentTimeMillis()
                    )
                    .apply()
            }

            sendReinitialiseBroadcast(context)

            publishFlushResult(httpSuccess)
        }

        /**
         * Returns true for an empty queue and for most failures; see the IOException branch. In
         * debug mode, the URL and the body are written to the request log, otherwise both are
         * empty strings.
         */
        fun doFlushEventQueue(context: Context?): Boolean {
            var encoded: String? = ""
            var success = true
            val eventQueue = EventQueue.getInstance(context)

            if (!eventQueue.isEmpty) {
                var flushRequestUrl = ""
                var flushRequestPostData = ""

                try {
                    val collectionUrl = MccServiceSettings.getCollectionUrl(context)
                    var data: ByteArray? = null
                    var eventQueueString: EventQueueString? = null

                    BralatroTools.log(TAG, "Sending ${eventQueue.size()} queued event reports.")

                    if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                        flushRequestUrl = collectionUrl
                    }

                    if (MccServiceSettings.isBigData()) {
                        data = eventQueue.toAvroEventsStream(500)
                    } else {
                        eventQueueString = eventQueue.toJsonEventQueueString(500)
                        // A null or empty JSON result leaves data null, so no POST is made and
                        // nothing is removed from the queue.
                        if (eventQueueString != null && eventQueueString.size() > 0) {
                            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                                flushRequestUrl = collectionUrl
                            }

                            data = eventQueueString.string.toByteArray(Charsets.UTF_8)

                            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                                flushRequestPostData = eventQueueString.toString()
                            }
                        }
                    }

                    if (data != null) {
                        // The response text is kept in encoded for the request log only; its
                        // content does not affect success.
                        encoded = HttpTools.postData(context, collectionUrl, data, "multipart/form-data", true)
                    }

                    // This only happens in JSON mode. The batch is removed and the queue saved
                    // once the POST has returned, so a POST that throws leaves the events queued.
                    if (eventQueueString != null && eventQueueString.size() > 0) {
                        // Removal goes by the uids of the batch that was sent rather than clearing
                        // the whole queue.
                        eventQueue.removeUids(eventQueueString.uids)
                        eventQueue.saveQueue(context)
                    }
                } catch (e: HttpResponseException) {
                    BralatroTools.logException(TAG, e)
                    encoded = e.toString()
                } catch (e: IOException) {
                    BralatroTools.logException(TAG, e)
                    encoded = e.toString()
                    success = false
                } catch (e: Exception) {
                    BralatroTools.logException(TAG, e)
                    encoded = e.toString()
                }

                // The request is logged whether the send worked or failed, with encoded holding
                // either the response or the exception text.
                MccServiceSettings.logRequest(
                    context, "collection_POST_request.txt", flushRequestUrl,
                    flushRequestPostData, encoded
                )
            } else {
                BralatroTools.log(TAG, "Not sending data - EventQueue.isEmpty(): true")
            }

            return success
        }

        private fun sendReinitialiseBroadcast(context: Context?) {
            // Sent after every pass that gets past the gates; the !! on context throws if it is
            // null.
            val intent = Intent("com.bralatro.mcc.api.REINITIALISE_SERVICE_ACTION")
            LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
        }

        /**
         * Returns false for a changed SIM when silent registration is off, for a failed check, or
         * for a missing MSISDN that silent mode requires; an exception in the outer block returns
         * true, so sending still proceeds.
         */
        private fun checkRegistration(context: Context): Boolean {
            if (MccService.hasSimChanged(context) && !MccServiceSettings.getPerformSilentRegistration()) {
                BralatroTools.logWarning(TAG, "SIM has changed!")
                return false
            }

            return try {
                val registrationManager = RegistrationManager.getInstance(context)

                // In non-silent mode a throwing check reaches the outer catch and yields true,
                // while in silent mode the inner catch turns it into false.
                val result = if (!MccServiceSettings.getPerformSilentRegistration()) {
                    registrationManager!!.performRegistrationCheck(context).isRegistered
                } else {
                    try {
                        val msisdn = MccServiceSettings.getMsisdn(context)
                        BralatroTools.log(TAG, "Attempting silent registration, MSISDN=$msisdn")
                        // In silent mode an empty MSISDN blocks the check only when the setting
                        // requires one; otherwise the check runs without it.
                        if (msisdn.isNullOrEmpty() && MccServiceSettings.getSilentRegistrationRequiresMsisdn()) {
                            false
                        } else {
                            registrationManager!!.performRegistrationCheck(context).isRegistered
                        }
                    } catch (registrationCheckException: Exception) {
                        false
                    }
                }

                //Catch this separately because it may fail and it doesn't mean device isn't registered
                try {
                    // Recorded after any completed attempt, including one that returned false.
                    MccServiceSettings.setLastRegistrationTimestamp(
                        context,
                        BralatroTime.currentTimeMillis()
                    )
                } catch (e: Exception) {
                    BralatroTools.logException(TAG, e)
                }

                result
            } catch (e: Exception) {
                BralatroTools.logException(TAG, e)
                true
            }
        }

        private fun publishFlushResult(success: Boolean) {
            // Goes to every current subscriber of the shared subject, whichever instance or caller
            // emits it.
            dataFlushObservable.onNext(success)
        }
    }
}
