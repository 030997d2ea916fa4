/*
 * Runs a data-experience test as a chain of three worker threads: download, then ping, then
 * upload. doTask first checks that the device has a network and starts only the download thread;
 * each completion callback copies that thread's figures into one shared result and posts the next
 * thread's start to the main thread two seconds later. The upload callback ends the chain by
 * handing the merged result to the listener. If no network is found, all three error codes are set
 * to 6 and the listener gets taskError instead.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.DataExperienceTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.tools.BralatroTools
import java.util.concurrent.TimeUnit

class DataExperienceTestTask(test: BaseTest, listener: TestTaskListener, private val context: Context) :
        TestTask(test, listener) {
    /**
     * The cast happens at construction, so a test of any other BaseTest subtype throws
     * ClassCastException here.
     */
    private val test2 = test as DataExperienceTest

    /**
     * One result object is shared by all three completion callbacks; each callback fills only its
     * own fields, so the order in which they run does not overwrite data.
     */
    private val result = DataExperienceTestResult()

    /**
     * These are assigned only in doTask; until then, any access throws, and cancelTask and the
     * companion starters catch that.
     */
    private lateinit var downloadThread: DataExperienceDownloadThread
    private lateinit var uploadThread: DataExperienceUploadThread
    private lateinit var pingThread: DataExperiencePingThread

    override fun doTask() {
        try {

            downloadThread = DataExperienceDownloadThread(
                    test2.downloadUrl,
                    test2.downloadDurationTime,
                    test2.maxDownloadSize,
                    this, context)


            uploadThread = DataExperienceUploadThread(
                    test2.uploadUrl,
                    test2.uploadDurationTime,
                    test2.maxUploadSize,
                    this, context)

            pingThread = DataExperiencePingThread(
                    test2.pingUrl,
                    test2.pingDurationTime,
                    this, context)

            result.downloadUrl = test2.downloadUrl
            result.uploadUrl = test2.uploadUrl
            result.pingUrl = test2.pingUrl

            // Ensure network is connected, once we've started
            val dcl = NetworkStateRepository.getInstance(context)

            // The repository's callbacks are started on the main thread while this thread waits
            // below.
            Handler(Looper.getMainLooper()).post { startNetworkCallbacks(dcl) }

            var wifiDataConnectedObservable = dcl.networkDataSource.wifiDataConnectedObservable
            var cellularDataConnectedObservable = dcl.networkDataSource.cellularDataConnectedObservable
            var networkConnectedObservable = wifiDataConnectedObservable.mergeWith(cellularDataConnectedObservable)

            try {
                // The wait lasts at most 200 ms for either the wifi or the cellular observable to
                // emit. A timeout or error is ignored, so the snapshot is read in every case.
                networkConnectedObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst();
            } catch(e: Exception) {
            }

            var networkInfo = dcl.networkDataSource.getNetworkInfoSnapshot(0)
            // Callbacks are stopped right after the snapshot, so they run only for this short
            // check.
            dcl.stopNetworkDataSourceCallbacks()

            val networkConnected = networkInfo.networkConnected

            // A null networkConnected counts as not connected.
            if (networkConnected != true) {
                result.uploadErrorCode = 6
                result.downloadErrorCode = 6
                result.pingErrorCode = 6
                // The exception message is the ERROR_CODES entry at index 6, matching the code
                // just stored in all three fields.
                listener?.taskError(this, Exception(ERROR_CODES[6]), result)
                return
            } else {
                // Checking for NEW stops a second doTask from throwing IllegalThreadStateException
                // on an already started thread.
                if (downloadThread.state == Thread.State.NEW) {
                    downloadThread.start()
                }
            }

        } catch (e: Exception) {
            // Any failure while building the threads or checking the network returns without
            // notifying the listener.
            return
        }
    }

    override fun cancelTask() {
        try {
            // The three cancels are in one try, so if an earlier one throws, the later threads are
            // not cancelled.
            downloadThread.cancel()
            uploadThread.cancel()
            pingThread.cancel()
        } catch (e: Exception) {

        }
    }

    /**
     * Runs on the download thread. Synchronized on the task, so it cannot interleave with the
     * other two completion callbacks while they write into the shared result.
     */
    @Synchronized
    fun downloadThreadCompleted(results: DataExperienceTestResult) {
        result.downloadSetupTime = results.downloadSetupTime
        result.download50KbTime = results.download50KbTime
        result.download100KbTime = results.download100KbTime
        result.download250KbTime = results.download250KbTime
        result.download500KbTime = results.download500KbTime
        result.download1MbTime = results.download1MbTime
        result.download2MbTime = results.download2MbTime
        result.download4MbTime = results.download4MbTime
        result.download8MbTime = results.download8MbTime
        result.download16MbTime = results.download16MbTime
        result.downloadDnsTime = results.downloadDnsTime
        result.downloadErrorCode = results.downloadErrorCode

        // Start the ping thread in 2 seconds...
        Handler(Looper.getMainLooper()).postDelayed ({startPingThread(this)}, 2000)
    }

    @Synchronized
    fun pingThreadCompleted(results: DataExperienceTestResult) {
        result.pingJitter = results.pingJitter
        result.pingLatency = results.pingLatency
        result.pingPacketLoss = results.pingPacketLoss
        result.pingDnsTime = results.pingDnsTime
        result.pingErrorCode = results.pingErrorCode

        // The chain advances only through these callbacks, so the upload starts about two seconds
        // after the ping reports.
        Handler(Looper.getMainLooper()).postDelayed ({startUploadThread(this)}, 2000)
    }

    @Synchronized
    fun uploadThreadCompleted(results: DataExperienceTestResult) {
        result.upload50KbTime = results.upload50KbTime
        result.upload250KbTime = results.upload250KbTime
        result.upload500KbTime = results.upload500KbTime
        result.upload1MbTime = results.upload1MbTime
        result.upload2MbTime = results.upload2MbTime
        result.upload4MbTime = results.upload4MbTime
        result.uploadDnsTime = results.uploadDnsTime
        result.uploadErrorCode = results.uploadErrorCode

        BralatroTools.log("DataExperienceTestTask", result.toString())

        // The listener gets taskComplete even when the upload, ping or download error codes are
        // set; those codes travel inside the result.
        listener?.taskComplete(this, result)
    }

    companion object {
        /**
         * The thread is started only if it is still NEW; an uninitialized or already started
         * thread is ignored.
         */
        private fun startUploadThread(dataExperienceTestTask: DataExperienceTestTask) {
            try {
                if (dataExperienceTestTask.uploadThread.state == Thread.State.NEW) {
                    dataExperienceTestTask.uploadThread.start()
                }
            } catch (e: Exception) {
                return
            }
        }

        private fun startPingThread(dataExperienceTestTask: DataExperienceTestTask) {
            try {
                if (dataExperienceTestTask.pingThread.state == Thread.State.NEW) {
                    dataExperienceTestTask.pingThread.start()
                }
            } catch (e: Exception) {
                return
            }
        }

        private fun startNetworkCallbacks(dcl: NetworkStateRepository) {
            dcl.startNetworkDataSourceCallbacks()
        }
    }
}
