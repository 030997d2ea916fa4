/*
 * Estimates the clock offset to the server from a run of time sync responses and drives the pacing
 * of those requests. Each call to updateTimeSyncProcess adds one offset sample. Once five samples
 * exist, it returns the mean of those samples whose squared distance from the median is within the
 * mean squared distance. Meanwhile a Timer calls notify on the eventSender thread object every 200
 * ms. The two flags decide whether a sync is wanted and whether it may run. The sample list and
 * the timer are guarded by synchronizing on this instance.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.comm.TimeSyncResponse;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.data.TimeSyncInfo;
import com.dynatrace.android.agent.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeSyncManager {
    /**
     * The Timer period is in milliseconds.
     */
    private static final int TS_REQUEST_RATE = 200;
    /**
     * This many samples are needed; the median is at index 5/2 = 2 of the sorted list.
     */
    private static final int TS_REQUEST_COUNT = 5;

    private static final String TAG = Global.LOG_PREFIX + "TimeSyncManager";

    /**
     * True while a sync is wanted; it is cleared only by a completed reset.
     */
    private AtomicBoolean mForceTimeSync = new AtomicBoolean(false);
    /**
     * Gates the timer start; isTimeSyncRunning requires both flags.
     */
    private AtomicBoolean mInitBeaconDone = new AtomicBoolean(false);
    private Timer mtTimerTimeSync;
    private List<Long> timeSyncOffsets = new ArrayList<Long>();
    private Thread eventSender;



    TimeSyncManager(Thread eventSender) {
        this.eventSender = eventSender;
    }




    /**
     * @return the time sync result averaged over several responses,
     * or null if there is not enough data yet.
     */
    TimeSyncInfo updateTimeSyncProcess(TimeSyncResponse timesyncRes, TimeSyncResponse prev_timesyncRes) {
        TimeSyncInfo timeSyncInfo = null;

        // Both values at -1 mean the server disabled time sync; the result is then an offset of 0
        // with the flag true, and the process is reset.
        if (timesyncRes.t1 == -1L && timesyncRes.t2 == -1L) {
            //timesync disabled from server
            timeSyncInfo = new TimeSyncInfo(0, true);
        } else {
            // Averages the changes in t1 and t2 against the previous response. Example: changes of
            // 10 and 15 give 12.5, which the cast truncates to 12.
            long offset = (long) (((timesyncRes.t1 - prev_timesyncRes.t1) + (timesyncRes.t2 - prev_timesyncRes.t2)) / 2.0);
            synchronized (TimeSyncManager.this) {
                timeSyncOffsets.add(offset);
                // Below five samples this returns null and keeps the samples for later calls.
                if (timeSyncOffsets.size() >= TS_REQUEST_COUNT) {
                    Collections.sort(timeSyncOffsets);
                    long s = 0;
                    // Example: the sorted values {10,12,13,14,40} have median 13. The squared
                    // deviations sum to 740, so vsquare is 148. Only 40 is dropped (729 > 148),
                    // and 49/4 = 12.25 rounds to 12. The median itself always passes, so countAt
                    // is never 0.
                    long median = timeSyncOffsets.get(TS_REQUEST_COUNT / 2);
                    //calc variance
                    for (int i = 0; i < TS_REQUEST_COUNT; i++) {
                        long value = timeSyncOffsets.get(i) - median;
                        s += value * value;
                    }
                    //variance <= s/TS_REQUEST_COUNT
                    long vsquare = s / TS_REQUEST_COUNT;
                    //get aritmetic average of the offsets in the range of variance
                    long sumAt = 0;
                    long countAt = 0;
                    for (int i = 0; i < TS_REQUEST_COUNT; i++) {
                        long value = timeSyncOffsets.get(i) - median;
                        if (value * value <= vsquare) {
                            sumAt += timeSyncOffsets.get(i);
                            countAt++;
                        }
                    }
                    timeSyncInfo = new TimeSyncInfo(Math.round((double) sumAt / (double) countAt), false);

                }
            }
        }

        // Any non-null result stops the timer, clears the samples and clears the sync-needed flag.
        if (timeSyncInfo != null) {
            //time sync completed
            //reset all timesync variables
            //stop timesync timer
            resetTimeSyncProcess(true);
        }
        return timeSyncInfo;
    }

    void startTimeSyncTimer() {
        synchronized (TimeSyncManager.this) {
            // Only one timer exists at a time; repeated calls do nothing while it is running.
            if (mtTimerTimeSync == null) {
                mtTimerTimeSync = new Timer();

                TimerTask tt = new TimerTask() {
                    @Override
                    public void run() {
                        // notify requires holding eventSender's monitor and wakes a thread waiting
                        // on that object; the first run happens with no delay.
                        synchronized (eventSender) {
                            eventSender.notify();
                        }
                    }
                };
                mtTimerTimeSync.scheduleAtFixedRate(tt, 0, TS_REQUEST_RATE);
            }
        }
    }

    /**
     * Passing false keeps mForceTimeSync set so a sync can start again; passing true clears it.
     */
    void resetTimeSyncProcess(boolean onTimesyncCompleted) {
        synchronized (TimeSyncManager.this) {
            //if onTimesyncCompleted or not
            //reset all timesync variables
            //stop timesync timer
            timeSyncOffsets.clear();
            mInitBeaconDone.set(false);
            if (mtTimerTimeSync != null) {
                mtTimerTimeSync.cancel();
                // The field is set to null so that startTimeSyncTimer can create a fresh timer.
                mtTimerTimeSync.purge();
                mtTimerTimeSync = null;
            }

            if (onTimesyncCompleted) {
                mForceTimeSync.set(false);
            }
        }
    }

    void handleTimesyncStart(final boolean initBeaconDone) {
        //check if a new TimeSync is needed
        mForceTimeSync.set(!Session.currentSession().hasServerTimeOffset);
        if (mForceTimeSync.get()) {
            mInitBeaconDone.set(initBeaconDone);
            if (mInitBeaconDone.get()) {
                startTimeSyncTimer();
            }
            if (Global.DEBUG) Utility.zlogD(TAG, String.format("TimeSync started: mForceTimeSync=%b, mInitBeaconDone=%b", mForceTimeSync.get(), mInitBeaconDone.get()));
        }
    }

    boolean needTimeSync() {
        return mForceTimeSync.get();
    }
    boolean isTimeSyncRunning() {
        return mInitBeaconDone.get() && mForceTimeSync.get();
    }
    /**
     * Unlike handleTimesyncStart, this does not re-evaluate the need; it only starts the timer
     * when a sync is already wanted.
     */
    void initBeaconCompleted(final boolean initBeaconDone) {
        if (mForceTimeSync.get()) {
            mInitBeaconDone.set(initBeaconDone);
            if (mInitBeaconDone.get()) {
                startTimeSyncTimer();
            }
        }
    }

}
