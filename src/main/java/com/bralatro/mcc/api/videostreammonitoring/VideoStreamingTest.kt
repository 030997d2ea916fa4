/*
 * Tracks one video playback session of a player that is reached only as an untyped object through
 * callbacks, and turns it into a series of VideoStreamingSessionResult snapshots. Player callbacks
 * update shared mutable fields: state changes, buffering begin and end, time updates and completed
 * async commands record counts, durations and received-byte deltas, while content details are read
 * from the player by reflection. The first onTime call opens a session with a new uid and starts a
 * coroutine loop that calls addResult at a fixed interval. A STOPPED to CLOSED state change calls
 * finishStreamMonitoring, which writes a final END snapshot and clears everything. Each addResult
 * copies the fields into a result, hands it to a background handler thread for queueing with a
 * data snapshot, and then clears the per-snapshot counters; initiateSessionCollector must run
 * first, since without a context nothing is queued.
 */
package com.bralatro.mcc.api.videostreammonitoring

import android.content.Context
import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.types.DataSnapshotProvider
import com.bralatro.timesyncapi.BralatroTime
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Its fields are written by player callbacks and read by the snapshot coroutine, which runs on a
 * GlobalScope dispatcher, so the same fields are touched from more than one thread.
 */
class VideoStreamingTest {

    private val TAG = "VideoStreamingTest"

    /**
     * The player state codes have the same numbers as the raw states that onStateChanged receives,
     * so the mapping there keeps each value unchanged; PLAYER_STATE_NONE is 0.
     */
    private val PLAYER_STATE_CLOSED = 1
    private val PLAYER_STATE_STOPPED = 2
    private val PLAYER_STATE_PLAYBACK = 3
    private val PLAYER_STATE_PAUSED = 4
    /**
     * Close reasons are stored in mCloseReason: onEndOfContent sets EOC, onDataInactivityTimeOut
     * sets NETWORK_ERROR and finishStreamMonitoring falls back to OTHER.
     */
    private val PLAYER_CLOSE_REASON_QUIT = 1
    private val PLAYER_CLOSE_REASON_EOC = 2
    private val PLAYER_CLOSE_REASON_NETWORK_ERROR = 3
    private val PLAYER_CLOSE_REASON_OTHER = 4
    /**
     * Chosen in onAsyncCmdComplete from the media duration: 1 when the duration is known and not
     * negative, 2 otherwise.
     */
    private val MEDIA_TYPE_ONDEMAND = 1
    private val MEDIA_TYPE_LIVE = 2
    /**
     * START is set on the first onTime of a session, DURING on each later onTime, and END only for
     * the final snapshot that finishStreamMonitoring writes.
     */
    private val SEQUENCE_POSITION_START: Byte = 1
    private val SEQUENCE_POSITION_DURING: Byte = 2
    private val SEQUENCE_POSITION_END: Byte = 3

    /**
     * Only one buffering reason is active at a time: onBufferingBegin picks one only while the
     * reason is NONE, and onBufferingEnd returns it to NONE.
     */
    private val BUFFER_REASON_NONE = 0
    private val BUFFER_REASON_INIT = 1
    private val BUFFER_REASON_STREAM = 2
    private val BUFFER_REASON_SEEK = 3
    private val PLAYER_STATE_NONE = 0

    /**
     * Null until the first onTime of a session generates it, and cleared again by resetAllValues.
     */
    private var mSessionUid: String? = null
    private var mSequenceNumber: Int = 0
    private var mSequencePosition: Byte? = null
    /**
     * elapsedRealtime baseline for the sequence duration, set by onAudioRenderCreate and renewed
     * at the end of every addResult.
     */
    private var mSessionsSnapshotStart: Long? = null
    /**
     * Neither reset clears this, so when the baseline is null, addResult reports the duration left
     * over from the last snapshot.
     */
    private var mSequenceDuration: Long = 0

    /**
     * Content details filled in when async command 2 completes; each stays null if the reflective
     * read fails.
     */
    private var mMediaType: Byte? = null
    private var mMediaStreamType: Byte? = null
    private var mMediaDuration: Int? = null
    private var mVideoWidth: Int? = null
    private var mVideoHeight: Int? = null
    private var mVideoFramerate: Short? = null
    private var mVideoBitrate: Int? = null
    private var mAudioSamplingRate: Int? = null
    private var mAudioNumOfChannels: Short? = null
    private var mAudioBitrate: Int? = null

    /**
     * -1 means no reason yet. onAsyncCmdComplete sets it only while it is still negative, so the
     * first category wins there, but onEndOfContent and onDataInactivityTimeOut overwrite any
     * value.
     */
    private var mCloseReason: Int = -1

    private var mPlayerPreviousState: Int = PLAYER_STATE_NONE
    private var mPlayerCurrentState: Int = PLAYER_STATE_NONE
    private var mPlayerBitrateInterval: Int = 0
    private var mAverageBitrate: Int? = null
    /**
     * Set by async commands 9 and 10 and checked by addResult; it is separate from the state given
     * to onStateChanged and is not cleared by resetAllValues.
     */
    private var mPlayerCustomState: Int = PLAYER_STATE_NONE

    /**
     * Per-snapshot measurements; resetActiveSessionValues clears them after every addResult, so
     * each snapshot reports only what happened since the previous one.
     */
    private var mInitBufferTime: Long? = null
    private var mInitBufferSize: Long? = null
    private var mPlaybackPosition: Int? = null
    private var mPlaybackBufferCount: Short = 0
    private var mPlaybackBufferTime: Long = 0
    private var mPlaybackBufferSize: Long = 0
    private var mSeekBufferCount: Short = 0
    private var mSeekBufferTime: Long = 0
    private var mSeekBufferSize: Long = 0
    /**
     * True between onBufferingBegin and onBufferingEnd; addResult uses it to close out the open
     * part of a buffering span.
     */
    private var mBufferingState: Boolean = false
    private var mBufferReason: Int = 0
    private var mSeekCount: Int = 0
    private var mPauseTime: Int = 0
    private var mPauseCount: Int = 0
    /**
     * BralatroTime millis at which the current buffering span, or its part not yet reported,
     * began.
     */
    private var mBufferingStartTime: Long = 0
    private var mPauseTimeStart: Long = 0
    /**
     * True until the first onTime of a session; while it is true, any buffering is counted as
     * initial buffering.
     */
    private var mSetupInitBuffer: Boolean = true
    /**
     * Received-byte count of this app's uid at the start of the buffering span being measured, or
     * null when no span is being measured.
     */
    private var mStartBufferSize: Long? = null
    private var mSeekBufferStart: Long = -1

    /**
     * Wait between periodic snapshots; replaced by the per-context setting in
     * initiateSessionCollector.
     */
    private var maxSessionDuration = MccServiceSettings.VIDEOSTREAM_SEQUENCE_DURATION
    private var sessionSnapshotJob: Job? = null
    /**
     * Counts onTime calls; resetAllValues does not clear it, so the every-fifth rule runs across
     * sessions.
     */
    private var videoProgressCountSec = 0

    /**
     * Last player object seen; addResult reads the average bitrate from it, and it stays set after
     * a reset.
     */
    private var nexPlayerInstance: Any? = null

    /**
     * Null until initiateSessionCollector runs; while it is null, addResult queues nothing and
     * onAudioRenderCreate starts no location refresh.
     */
    private var mContext: Context? = null

    fun getTAG(): String {
        return TAG
    }

    /**
     * Clears all session state and loads the snapshot interval for this context, so it must run
     * before the player callbacks arrive.
     */
    fun initiateSessionCollector(context: Context) {
        mContext = context
        resetAllValues()
        maxSessionDuration =
            MccServiceSettings.getVideoStreamSessionSequenceDuration(context)
    }

    private fun stopSessionSnapshots() {
        // cancel does not wait, so an addResult that is already running still finishes.
        sessionSnapshotJob?.cancel()
    }

    /**
     * Called only from onTime while mSetupInitBuffer is true, which resetAllValues alone restores,
     * so one loop is started per session.
     */
    private fun startSessionSnapshots() {
        // The job is launched in GlobalScope and is not tied to any lifecycle, so only
        // stopSessionSnapshots ends it. The first addResult runs at once and each later one
        // follows a delay.
        sessionSnapshotJob = GlobalScope.launch {
            while (isActive) {
                try {
                    // Any throwable from a single snapshot is swallowed so the loop keeps going;
                    // delay is outside the try, so the cancellation it throws still ends the loop.
                    addResult()
                } catch (t: Throwable) {
                }

                delay(maxSessionDuration)
            }
        }
    }


    private fun resetPreviousResult() {
        // addResult has already added the pause time up to now, so the pause start restarts here
        // to keep the next snapshot from counting the same span twice.
        if (mPlayerCurrentState == PLAYER_STATE_PAUSED) {
            mPauseTimeStart = BralatroTime.currentTimeMillis()
        }
        resetActiveSessionValues()
    }

    /**
     * Ends a session completely. It does not touch mBufferingState, mBufferReason,
     * mPlayerCustomState, mStartBufferSize, mSequenceDuration or nexPlayerInstance.
     */
    private fun resetAllValues() {
        mSessionUid = null
        mSequenceNumber = 0
        mSequencePosition = null;
        mSessionsSnapshotStart = null

        mMediaType = null
        mMediaStreamType = null
        mMediaDuration = null;
        mVideoWidth = null;
        mVideoHeight = null;
        mVideoFramerate = null;
        mVideoBitrate = null;
        mAudioSamplingRate = null;
        mAudioNumOfChannels = null;
        mAudioBitrate = null;
        resetActiveSessionValues()
        mCloseReason = -1;
        mPlayerPreviousState = PLAYER_STATE_NONE;
        mPlayerCurrentState = PLAYER_STATE_NONE;
        mPlayerBitrateInterval = -1;
        mBufferingStartTime = -1;
        mPauseTimeStart = -1;
        // Makes the next onTime open a new session with a new uid and a new snapshot loop.
        mSetupInitBuffer = true;
        mSeekBufferStart = -1;
    }

    private fun resetActiveSessionValues() {
        // The initial buffer values become 0, not null, so every snapshot after the first reports
        // 0 for them.
        mInitBufferTime = 0;
        mInitBufferSize = 0;
        mPlaybackPosition = null;
        mAverageBitrate = null;
        mPlaybackBufferCount = 0;
        mPlaybackBufferTime = 0;
        mPlaybackBufferSize = 0;
        mSeekBufferCount = 0;
        mSeekBufferTime = 0;
        mSeekBufferSize = 0;
        mSeekCount = 0;
        mPauseCount = 0;
        mPauseTime = 0;
    }

    /**
     * Returns 0 when the player has no public getBufferInfo(int, int), or when the reflective call
     * throws IllegalAccessException or InvocationTargetException.
     */
    fun reflectionGetBufferInfo(nexPlayer: Any, param1: Int, param2: Int): Int {
        val c: Class<*> = nexPlayer.javaClass
        var m: Method? = null
        var result: Int = 0

        val parameterClasses: Array<Class<*>?> =
            arrayOfNulls<Class<*>>(2)
        // Both entries are the primitive int class, matching a method with two int parameters;
        // entry 0 is copied from entry 1.
        parameterClasses[1] = Int::class.java
        parameterClasses[0] = parameterClasses[1]

        try {
            // getMethod finds public methods only, including inherited ones; any lookup failure
            // leaves m null.
            m = c.getMethod("getBufferInfo", *parameterClasses)
        } catch (e: Exception) {
        }
        if (m != null) {
            m.isAccessible = true
            try {
                // The Int arguments are boxed for invoke, and the returned object is cast back to
                // Int.
                result = m.invoke(nexPlayer, param1, param2) as Int
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
        return result
    }

    /**
     * It follows the same lookup as reflectionGetBufferInfo, but for getContentInfoInt(int), and
     * returns null rather than 0 on failure, so callers can tell a missing value from a real 0.
     */
    private fun reflectionGetContentInfoInt(nexPlayer: Any, index: Int): Int? {
        val c: Class<*> = nexPlayer.javaClass
        var m: Method? = null
        var result: Int? = null

        val parameterClasses: Array<Class<*>?> =
            arrayOfNulls<Class<*>>(1)
        parameterClasses[0] = Int::class.java

        try {
            m = c.getMethod("getContentInfoInt", *parameterClasses)
        } catch (e: Exception) {
        }
        if (m != null) {
            m.isAccessible = true
            try {
                result = m.invoke(nexPlayer, index) as Int
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
        return result
    }

    fun onVideoRenderRender(nexPlayer: Any) {
        BralatroTools.log(TAG, "onVideoRenderRender")
    }

    fun onVideoRenderPrepared(nexPlayer: Any) {
        BralatroTools.log(TAG, "onVideoRenderPrepared")
    }

    fun onVideoRenderDelete(nexPlayer: Any) {
        BralatroTools.log(TAG, "onVideoRenderDelete")
    }

    fun onVideoRenderCreate(nexPlayer: Any, width: Int, height: Int, rgbBuffer: Any) {
        BralatroTools.log(TAG, "onVideoRenderCreate")
    }

    fun onVideoRenderCapture(
        nexPlayer: Any,
        width: Int,
        height: Int,
        pixelbyte: Int,
        bitmap: Any
    ) {
        BralatroTools.log(TAG, "onVideoRenderCapture")
    }

    fun onTimeshiftErr(nexPlayer: Any, error: Int) {
        BralatroTools.log(TAG, "onTimeshiftErr")
    }

    fun onTimeshift(nexPlayer: Any, currentTime: Int, totalTime: Int) {
        BralatroTools.log(TAG, "onTimeshift")
    }

    fun onTimedMetaRenderRender(nexPlayer: Any, timedMeta: Any) {
        BralatroTools.log(TAG, "onTimedMetaRenderRender")
    }

    fun onTime(nexPlayer: Any, timeStamp: Int) {
        videoProgressCountSec++
        // Keep a reference to the player on every fifth time update
        if (videoProgressCountSec % 5 == 0) {
            nexPlayerInstance = nexPlayer
        }
        // The first time update after a reset opens the session: it marks START, creates the uid
        // and starts the periodic snapshots.
        if (mSetupInitBuffer) {
            mSetupInitBuffer = false
            mSequencePosition = SEQUENCE_POSITION_START
            mSessionUid = generateUid()
            //Start new session
            startSessionSnapshots()
        } else {
            mSequencePosition = SEQUENCE_POSITION_DURING
        }
        // The raw player timestamp is copied to the next snapshot as the playback position.
        mPlaybackPosition = timeStamp
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTextRenderRender(nexPlayer: Any, trackIndex: Int, textInfo: Any) {
        BralatroTools.log(TAG, "onTextRenderRender")
    }

    fun onTextRenderInit(nexPlayer: Any, numTracks: Int) {
        BralatroTools.log(TAG, "onTextRenderInit")
    }

    /**
     * Only logs; no status report changes any session state.
     */
    fun onStatusReport(nexPlayer: Any, msg: Int, param1: Int) {
        when (msg) {
            1 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_AUDIO_GET_CODEC_FAILED"
            )
            2 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_VIDEO_GET_CODEC_FAILED"
            )
            3 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_AUDIO_INIT_FAILED")
            4 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_VIDEO_INIT_FAILED")
            5 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_TRACK_CHANGED")
            6 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_STREAM_CHANGED")
            7 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_DSI_CHANGED")
            8 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_OBJECT_CHANGED")
            9 -> BralatroTools.log(
                TAG,
                "Content Changed??? -- NEXPLAYER_STATUS_REPORT_CONTENT_INFO_UPDATED"
            )
            10 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_AVMODE_CHANGED")
            11 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_HTTP_INVALID_RESPONSE"
            )
            12 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_DISCONTINUITY_EXIST"
            )
            20 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_EXTERNAL_DOWNLOAD_CANCELED"
            )
            21 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_MINMAX_BANDWIDTH_CHANGED"
            )
            22 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_TARGET_BANDWIDTH_CHANGED"
            )
            80 -> BralatroTools.log(
                TAG,
                "Unknown -- NEXPLAYER_STATUS_REPORT_DOWNLOAD_PROGRESS"
            )
            60 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_STREAM_RECV_PAUSE")
            61 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_STATUS_REPORT_STREAM_RECV_RESUME")
            else -> BralatroTools.log(TAG, "onStatusReport defaulted:$msg")
        }
    }

    /**
     * Raw states outside 0 to 4 leave the stored state unchanged, so an unknown code keeps the
     * previous value.
     */
    fun onStateChanged(nexPlayer: Any, previousState: Int, currentState: Int) {
        when (previousState) {
            0 -> mPlayerPreviousState = PLAYER_STATE_NONE
            1 -> mPlayerPreviousState = PLAYER_STATE_CLOSED
            2 -> mPlayerPreviousState = PLAYER_STATE_STOPPED
            3 -> mPlayerPreviousState = PLAYER_STATE_PLAYBACK
            4 -> mPlayerPreviousState = PLAYER_STATE_PAUSED
        }


        when (currentState) {
            0 -> mPlayerCurrentState = PLAYER_STATE_NONE
            1 -> mPlayerCurrentState = PLAYER_STATE_CLOSED
            2 -> mPlayerCurrentState = PLAYER_STATE_STOPPED
            3 -> mPlayerCurrentState = PLAYER_STATE_PLAYBACK
            4 -> {
                mPlayerCurrentState = PLAYER_STATE_PAUSED
                // The pause start lets addResult and the resume command measure the pause from
                // here.
                mPauseTimeStart = BralatroTime.currentTimeMillis()
                nexPlayerInstance = nexPlayer
            }
        }

        // Going from stopped to closed ends the monitored session
        if (mPlayerPreviousState == PLAYER_STATE_STOPPED && mPlayerCurrentState == PLAYER_STATE_CLOSED) {
            finishStreamMonitoring()
        }
    }

    fun onStartVideoTask(nexPlayer: Any) {
        BralatroTools.log(TAG, "onStartVideoTask")
    }

    fun onStartAudioTask(nexPlayer: Any) {
        BralatroTools.log(TAG, "onStartAudioTask")
    }

    fun onSignalStatusChanged(nexPlayer: Any, previousState: Int, currentState: Int) {
        BralatroTools.log(TAG, "onSignalStatusChanged")
    }

    fun onSessionData(nexPlayer: Any, data: Any) {
        BralatroTools.log(TAG, "onSessionData")
    }

    fun onRecordingErr(nexPlayer: Any, error: Int) {
        BralatroTools.log(TAG, "onRecordingErr")
    }

    fun onRecordingEnd(nexPlayer: Any, success: Int) {
        BralatroTools.log(TAG, "onRecordingEnd")
    }

    fun onRecording(nexPlayer: Any, recDuration: Int, recSize: Int) {
        BralatroTools.log(TAG, "onRecording")
    }

    fun onRTSPCommandTimeOut(nexPlayer: Any) {
        BralatroTools.log(TAG, "onRTSPCommandTimeOut")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onProgramTime(nexPlayer: Any, strTag: String, offset: Long) {
        BralatroTools.log(TAG, "onProgramTime - strTag: $strTag offset: $offset")
    }

    fun onPictureTimingInfo(nexPlayer: Any, arrPictureTimingInfo: Any) {
        BralatroTools.log(TAG, "onPictureTimingInfo")
    }

    fun onPauseSupervisionTimeOut(nexPlayer: Any) {
        BralatroTools.log(TAG, "onRTSPCommandTimeOut")
    }

    fun onModifyHttpRequest(nexPlayer: Any, param1: Int, input_obj: Any) {
        BralatroTools.log(TAG, "onModifyHttpRequest")
    }

    fun onHTTPResponse(nexPlayer: Any, strResponse: String) {
        BralatroTools.log(TAG, "onHTTPResponse")
    }

    fun onHTTPRequest(nexPlayer: Any, strRequest: String) {
        BralatroTools.log(TAG, "onHTTPRequest")
    }

    fun onError(nexPlayer: Any, errorCode: Any) {
        BralatroTools.log(TAG, "onError")
    }

    /**
     * It overwrites any close reason recorded earlier.
     */
    fun onEndOfContent(nexPlayer: Any) {
        BralatroTools.log(TAG, "EndOfContent")
        mCloseReason = PLAYER_CLOSE_REASON_EOC
    }

    fun onDownloaderEventState(nexPlayer: Any, param1: Int, param2: Int) {
        BralatroTools.log(TAG, "onDownloaderEventState")
    }

    fun onDownloaderEventProgress(
        nexPlayer: Any,
        param1: Int,
        param2: Int,
        param3: Long,
        param4: Long
    ) {
        BralatroTools.log(TAG, "onDownloaderEventProgress")
    }

    fun onDownloaderEventComplete(nexPlayer: Any, param1: Int) {
        BralatroTools.log(TAG, "onDownloaderEventComplete")
    }

    fun onDownloaderEventBegin(nexPlayer: Any, param1: Int, param2: Int) {
        BralatroTools.log(TAG, "onDownloaderEventBegin")
    }

    fun onDownloaderError(nexPlayer: Any, msg: Int, param1: Int) {
        BralatroTools.log(TAG, "onDownloaderError")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDownloaderAsyncCmdComplete(
        nexPlayer: Any,
        msg: Int,
        param1: Int,
        param2: Int
    ) {
        BralatroTools.log(TAG, "onDownloaderAsyncCmdComplete")
    }

    fun onDateRangeData(nexPlayer: Any, data: Any) {
        BralatroTools.log(TAG, "onDateRangeData")
    }

    /**
     * It sets the close reason unconditionally, replacing an earlier one.
     */
    fun onDataInactivityTimeOut(nexPlayer: Any) {
        mCloseReason = PLAYER_CLOSE_REASON_NETWORK_ERROR
    }

    /**
     * Buffering time adds up across spans, while the byte size holds only the bytes of the latest
     * span. Example: for a stream span from 1,000 ms to 1,800 ms with received bytes rising from
     * 5,000,000 to 5,400,000, the playback buffer time grows by 800 and its size becomes 400,000.
     */
    fun onBufferingEnd(nexPlayer: Any) {
        mBufferingState = false
        if (mBufferReason == BUFFER_REASON_INIT) {
            // Initial buffering time is assigned, not added, so a second initial span replaces the
            // first.
            mInitBufferTime = BralatroTime.currentTimeMillis() - mBufferingStartTime
            if (mStartBufferSize != null) {
                mInitBufferSize =
                    TrafficStats.getUidRxBytes(Process.myUid()) - mStartBufferSize!!
                mStartBufferSize = null
            }
        }
        if (mBufferReason == BUFFER_REASON_SEEK) {
            mSeekBufferTime += BralatroTime.currentTimeMillis() - mBufferingStartTime
            if (mStartBufferSize != null) {
                mSeekBufferSize =
                    TrafficStats.getUidRxBytes(Process.myUid()) - mStartBufferSize!!
                mStartBufferSize = null
            }
        }
        if (mBufferReason == BUFFER_REASON_STREAM) {
            mPlaybackBufferTime += BralatroTime.currentTimeMillis() - mBufferingStartTime
            if (mStartBufferSize != null) {
                mPlaybackBufferSize =
                    TrafficStats.getUidRxBytes(Process.myUid()) - mStartBufferSize!!
                mStartBufferSize = null
            }
        }
        // Cleared so that the next onBufferingBegin can pick a new reason.
        mBufferReason = BUFFER_REASON_NONE
    }

    /**
     * It records the start time and received-byte baseline, then picks a reason only if none is
     * active. After the first onTime, buffering while paused counts as a seek and buffering during
     * playback counts as a stream stall; before it, buffering is initial. A begin with no end in
     * between restarts the time and baseline but keeps the old reason and counts.
     */
    fun onBufferingBegin(nexPlayer: Any) {
        nexPlayerInstance = nexPlayer
        mBufferingState = true
        mBufferingStartTime = BralatroTime.currentTimeMillis()
        mStartBufferSize = TrafficStats.getUidRxBytes(Process.myUid())
        if (!mSetupInitBuffer && mPlayerCurrentState == PLAYER_STATE_PAUSED && mBufferReason == BUFFER_REASON_NONE) {
            mBufferReason = BUFFER_REASON_SEEK
            mSeekBufferCount++
        }
        if (!mSetupInitBuffer && mPlayerCurrentState == PLAYER_STATE_PLAYBACK && mBufferReason == BUFFER_REASON_NONE) {
            mPlaybackBufferCount++
            mBufferReason = BUFFER_REASON_STREAM
        }
        // The checks above require mSetupInitBuffer to be false, so the initial case never
        // overlaps with them.
        if (mSetupInitBuffer && mBufferReason == BUFFER_REASON_NONE)
            mBufferReason = BUFFER_REASON_INIT
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBuffering(nexPlayer: Any, progressPercentage: Int) {
    }

    fun onAudioRenderPrepared(nexPlayer: Any) {
        BralatroTools.log(TAG, "onAudioRenderPrepared")
    }

    fun onAudioRenderDelete(nexPlayer: Any) {
        BralatroTools.log(TAG, "onAudioRenderDelete")
    }

    fun onAudioRenderCreate(nexPlayer: Any, samplingRate: Int, channelNum: Int) {
        BralatroTools.log(TAG, "onAudioRenderCreate")
        // It sets the baseline for the first snapshot's sequence duration.
        mSessionsSnapshotStart = SystemClock.elapsedRealtime()
        try {
            if (mContext != null) {
                val repository = NetworkStateRepository.getInstance(mContext!!)
                val handler = Handler(Looper.getMainLooper())
                // The location refresh is started on the main looper rather than the callback
                // thread.
                handler.post { repository.startLocationRefresh() }
            }
        } catch (e: Exception) {
            BralatroTools.logException(TAG, e)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAsyncCmdComplete(
        nexPlayer: Any,
        command: Int,
        result: Int,
        param1: Int,
        param2: Int
    ) {
        // The close reason comes from the result code's category only while no reason is set yet;
        // a code with no matching type or no category leaves it alone.
        val type = Type.Companion.fromInt(result)
        val category = type?.category
        if (category != null && mCloseReason < 0)
            mCloseReason = category

        when (command) {
            1 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_ASYNC_CMD_OPEN_LOCAL")
            // Read the content information of the opened stream
            2 -> {
                // Each content index goes into the field shown; toByte and toShort keep only the
                // low bits, so for example 300 becomes 44 as a Byte.
                mMediaType = reflectionGetContentInfoInt(nexPlayer, 0)?.toByte()
                mMediaDuration = reflectionGetContentInfoInt(nexPlayer, 1)
                mVideoWidth = reflectionGetContentInfoInt(nexPlayer, 3)
                mVideoHeight = reflectionGetContentInfoInt(nexPlayer, 4)
                mVideoFramerate = reflectionGetContentInfoInt(nexPlayer, 5)?.toShort()
                mVideoBitrate = reflectionGetContentInfoInt(nexPlayer, 6)
                mAudioSamplingRate = reflectionGetContentInfoInt(nexPlayer, 8)
                mAudioNumOfChannels = reflectionGetContentInfoInt(nexPlayer, 9)?.toShort()
                mAudioBitrate = reflectionGetContentInfoInt(nexPlayer, 10)
                // A negative or missing duration marks a live stream
                if (mMediaDuration != null) {
                    mMediaStreamType =
                        (if (mMediaDuration!! >= 0) MEDIA_TYPE_ONDEMAND else MEDIA_TYPE_LIVE).toByte()
                }
                if (mMediaDuration == null) {
                    mMediaStreamType = MEDIA_TYPE_LIVE.toByte()
                }
            }
            4 -> BralatroTools.log(TAG, "Unknown -- NEXPLAYER_ASYNC_CMD_START_LOCAL")
            6 -> {
            }
            8 -> {
            }
            9 -> {
                // Starts a pause span and counts the pause.
                mPauseTimeStart = BralatroTime.currentTimeMillis()
                mPlayerCustomState = PLAYER_STATE_PAUSED
                mPauseCount++
            }
            10 -> {
                // Adds the pause span to the total: a pause at 20,000 ms resumed at 23,500 ms adds
                // 3,500.
                mPauseTime += (BralatroTime.currentTimeMillis() - mPauseTimeStart).toInt()
                mPlayerCustomState = PLAYER_STATE_PLAYBACK
            }
            11 -> mSeekCount++
            else -> BralatroTools.log(TAG, "onAsyncCmdComplete defaulted:$command")
        }
    }

    /**
     * Packs the time (8 bytes), the app operator (4) and the two UUID halves (8 each) big-endian
     * into a 32-byte array. That fills 28 bytes, leaves the last 4 at zero, and encodes the whole
     * array.
     */
    private fun generateUid(): String {
        val id = UUID.randomUUID()
        val time = BralatroTime.currentTimeMillis()
        val appOperator = MccServiceSettings.getAppOperator()

        val byteArray = ByteArray(32)
        val buffer = ByteBuffer.wrap(byteArray)
        buffer.putLong(time)
        buffer.putInt(appOperator)
        buffer.putLong(id.mostSignificantBits)
        buffer.putLong(id.leastSignificantBits)

        return BralatroTools.bytesToBase64(buffer.array())
    }

    private fun finishStreamMonitoring() {
        // The loop is cancelled first so that it schedules no more periodic snapshots after the
        // END one.
        stopSessionSnapshots()

        if (mCloseReason == -1)
            mCloseReason = PLAYER_CLOSE_REASON_OTHER

        mSequencePosition = SEQUENCE_POSITION_END
        // The final snapshot is built on the calling thread, before the reset clears the fields it
        // reads.
        addResult()

        resetAllValues()

        // The repository is looked up without a context and may be null, in which case no refresh
        // is stopped.
        val instance = NetworkStateRepository.getInstance()
        instance?.let {
            it.stopLocationRefresh()
        }
    }

    /**
     * It builds one snapshot from the current fields, queues it in the background, and clears the
     * per-snapshot counters. It is called both by the periodic loop and by finishStreamMonitoring.
     */
    private fun addResult() {
        val result = VideoStreamingSessionResult()
        // The counter is incremented first, so the first snapshot of a session is number 1; only
        // resetAllValues sets it back to 0.
        mSequenceNumber++
        if (mSequenceNumber >= 2) {
            if (mPlayerCurrentState == PLAYER_STATE_PAUSED && !mBufferingState) {
                // Example: a pause that started at 10,000 ms, with a snapshot at 16,000 ms, adds
                // 6,000 here, and the pause start moves to 16,000.
                mPauseTime += (BralatroTime.currentTimeMillis() - mPauseTimeStart).toInt()
                mPauseTimeStart = BralatroTime.currentTimeMillis()
            }
            if (mBufferingState) {
                // The byte baseline is renewed as well, so the next snapshot measures only bytes
                // received after this one.
                if (mBufferReason == BUFFER_REASON_SEEK) {
                    mSeekBufferTime += BralatroTime.currentTimeMillis() - mBufferingStartTime
                    mBufferingStartTime = BralatroTime.currentTimeMillis()
                    if (mStartBufferSize != null) {
                        mSeekBufferSize =
                            TrafficStats.getUidRxBytes(Process.myUid()) - mStartBufferSize!!
                        mStartBufferSize = TrafficStats.getUidRxBytes(Process.myUid())
                    }
                }
                if (mBufferReason == BUFFER_REASON_STREAM) {
                    mPlaybackBufferTime += BralatroTime.currentTimeMillis() - mBufferingStartTime
                    mBufferingStartTime = BralatroTime.currentTimeMillis()
                    if (mStartBufferSize != null) {
                        mPlaybackBufferSize =
                            TrafficStats.getUidRxBytes(Process.myUid()) - mStartBufferSize!!
                        mStartBufferSize = TrafficStats.getUidRxBytes(Process.myUid())
                    }
                }
            }
            if (mPlayerCustomState == PLAYER_STATE_PAUSED && mPlayerCurrentState == PLAYER_STATE_CLOSED) {
                mPauseTime += (BralatroTime.currentTimeMillis() - mPauseTimeStart).toInt()
            }
            // For stream buffering, the block above has already moved the start to now, so this
            // adds close to zero in that case.
            if (mPlayerCurrentState == PLAYER_STATE_PLAYBACK && mBufferingState) {
                mPlaybackBufferTime += BralatroTime.currentTimeMillis() - mBufferingStartTime
                mBufferingStartTime = BralatroTime.currentTimeMillis()
            }
        }

        // The cached player is read by reflection at content index 1010 and stored as the average
        // bitrate.
        if (nexPlayerInstance != null) {
            mAverageBitrate = reflectionGetContentInfoInt(nexPlayerInstance!!, 1010)
        }

        //Update the sequence duration information
        if (mSessionsSnapshotStart != null)
            // Example: a baseline of 10,000 ms and an elapsedRealtime of 70,000 give a sequence
            // duration of 60,000 ms.
            mSequenceDuration = SystemClock.elapsedRealtime() - mSessionsSnapshotStart!!

        mSessionsSnapshotStart = SystemClock.elapsedRealtime()

        result.sessionUid = mSessionUid;

        result.sequenceNumber = mSequenceNumber;
        result.sequenceDuration = mSequenceDuration.toInt()
        result.sequencePosition = mSequencePosition;
        result.mediaType = mMediaType;
        result.mediaStreamType = mMediaStreamType;
        result.mediaDuration = mMediaDuration;
        result.videoWidth = mVideoWidth;
        result.videoHeight = mVideoHeight;
        result.videoFramerate = mVideoFramerate;
        result.videoBitrate = mVideoBitrate;
        result.audioSamplingRate = mAudioSamplingRate;
        result.audioNumOfChannels = mAudioNumOfChannels;
        result.audioBitrate = mAudioBitrate;
        result.initBufferTime = mInitBufferTime?.toInt();
        result.initBufferSize = mInitBufferSize?.toInt();
        result.playbackPosition = mPlaybackPosition;
        // A negative or missing bitrate leaves the result's average bitrate unset.
        if (mAverageBitrate != null && mAverageBitrate!! >= 0)
            result.averageBitrate = mAverageBitrate;
        result.playbackBufferCount = mPlaybackBufferCount;
        result.playbackBufferTime = mPlaybackBufferTime.toInt();
        result.playbackBufferSize = mPlaybackBufferSize.toInt();
        result.seekBufferCount = mSeekBufferCount;
        result.seekBufferTime = mSeekBufferTime.toInt();
        result.seekBufferSize = mSeekBufferSize.toInt();
        result.seekCount = mSeekCount;
        result.pauseTime = mPauseTime;
        result.pauseCount = mPauseCount;

        // The close reason is reported only in the END snapshot.
        if (mSequencePosition == SEQUENCE_POSITION_END) {
            result.closeReason = mCloseReason
        }

        // A new thread is created for each snapshot to run the queueing work off the calling
        // thread.
        val thread = HandlerThread("HandlerThread")
        thread.start()
        val handler = Handler(thread.looper)
        handler.post {
            if (mContext != null) {
                val snapShotQueue = DataSnapshotProvider.getInstance(mContext!!)
                val snapshot = snapShotQueue.getSnapshot()
                if (snapshot != null) {
                    // The snapshot is added to the event queue and saved only when it has a best
                    // location; otherwise the event is dropped with a log line.
                    populateDataCollection(result, snapshot)
                    if (snapshot.bestLocation != null) {
                        val queue = EventQueue.getInstance(mContext!!)
                        queue.add(mContext!!, snapshot)
                        queue.saveQueue(mContext!!)
                    } else {
                        BralatroTools.log(
                            this.javaClass.name,
                            "Location missing, not adding the Video Streaming event"
                        )
                    }
                }
            }
        }
        // quitSafely still delivers the message posted above before the looper stops, so the
        // queueing runs and then the thread ends.
        thread.quitSafely()
        // The result already holds copies of the counters, so clearing them here does not change
        // what the posted block queues.
        resetPreviousResult()
    }

    companion object {
        private val LOCK = Any()

        @Volatile
        private var instance: VideoStreamingTest? = null
    }
}
