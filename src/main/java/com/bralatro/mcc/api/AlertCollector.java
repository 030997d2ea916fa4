/*
 * Turns telephony service-state and connectivity callbacks into four kinds of alert events: no
 * service, emergency only, roaming and no data. Each callback only posts a task to one private
 * HandlerThread, so all event bookkeeping runs in order on that worker thread. A started event is
 * reported to the listener at once. An ended event that outlasted the configured minimum is queued
 * in pendingAlerts; scheduleFlush then holds a wake lock and posts flushTask on the main looper,
 * which hands back to the worker to re-check the current snapshot and report the end. shutdown
 * ends whatever is still open and reports it directly.
 */
package com.bralatro.mcc.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.ArrayList;

/**
 * An internal class used to track and compute state changes in the environment.
 * Performs background operations on the current data snapshot to detect service changes.
 * When a state change is detected an AlertEvent is generated and sent to AlertCollectorListener
 * for the specified listener object.
 *
 */
public class AlertCollector {

    /**
     * Context used for settings, permission checks, system services and airplane-mode reads;
     * shutdown and flushPendingAlerts also pass it to the snapshot provider.
     */
    private final MccService service;
    /**
     * Open event slots, one per alert kind, where null means no event of that kind is running.
     * They are created with AlertEvent types 3, 4, 8 and 2 respectively and reported to the
     * listener with codes 1, 2, 3 and 4, the same codes hasAlertStarted takes.
     */
    private AlertEvent noServiceEvent = null;
    private AlertEvent emergencyOnlyEvent = null;
    private AlertEvent roamingEvent = null;
    private AlertEvent noDataEvent = null;

    /**
     * Ended events waiting for the delayed flush; they are added, cleared and removed only inside
     * tasks running on the worker thread, so those changes never interleave.
     */
    private final ArrayList<AlertEvent> pendingAlerts;
    /**
     * May stay null; every callback checks it before calling, so events still change state without
     * anyone being told.
     */
    private AlertCollectorListener listener = null;

    /**
     * Starts false and is set true in flushPendingAlerts after a no-service end is sent; from then
     * on scheduleFlush posts with no delay and every pending alert is flushed whatever its age.
     */
    private boolean forceFlush = false;

    /**
     * Created lazily on the main looper by scheduleFlush and nulled by shutdown after its
     * callbacks are removed.
     */
    private Handler mainHandler;
    /**
     * Runs on the main thread after the delay, but flushPendingAlerts only posts back to the
     * worker, so the pending list is still read there.
     */
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flushPendingAlerts();
        }
    };
    /**
     * Partial wake lock replaced on each scheduleFlush so the device stays awake until the delayed
     * flush has run.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Stays null if the HandlerThread could not be created, in which case every posting method
     * does nothing.
     */
    private Handler workerHandler = null;

    public AlertCollector(MccService service) {
        this.service = service;

        pendingAlerts = new ArrayList<>();

        try {
            // start must come before getLooper, which waits for the started thread to create its
            // looper and returns null if the thread is not alive.
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        } catch (Exception e) {
            BralatroTools.logException(AlertCollector.class.getName(), e);
        }
    }

    /**
     * Ends any open AlertEvents, reports the finished ones and releases the wake lock.
     * This method should be called when the service is shutting down.
     */
    public void shutdown() {
        try {
            if (workerHandler != null) {
                // The shutdown work is queued behind any callback tasks already posted, so it sees
                // the event slots as those tasks left them.
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DataSnapshotProvider dataSnapshotProvider = DataSnapshotProvider.Companion.getInstance(service);
                            // The snapshot passed to every endEvent below; when it is null nothing
                            // is ended, the wake lock is kept and the flush task stays scheduled.
                            DataCollection snapshot = dataSnapshotProvider.getSnapshot(false, true);

                            if (snapshot != null) {
                                // Make sure these tests were running for long enough to generate an 'end' alert
                                long autoAlertMinimumDuration = MccServiceSettings.getAutoAlertMinimumDuration(service);

                                // Each open event is ended and, if it ran longer than the minimum
                                // or the minimum is 0, reported straight to the listener instead
                                // of through pendingAlerts. A shorter event is left in its slot;
                                // with a 60000 ms minimum, a roaming event that ran 45000 ms is
                                // ended but neither reported nor nulled.
                                if (roamingEvent != null) {
                                    roamingEvent.endEvent(snapshot);

                                    // Strictly greater than the minimum here, whereas
                                    // hasAlertStarted accepts equality, so an event lasting
                                    // exactly the minimum counts as started but its end is not
                                    // reported.
                                    if ((autoAlertMinimumDuration == 0) || (roamingEvent.getDuration() > autoAlertMinimumDuration)) {
                                        if (roamingEvent != null && roamingEvent.hasFinished()) {
                                            // Send Roaming End Alert
                                            if (listener != null) {
                                                // shutdown reports with true as the third argument,
                                                // whereas flushPendingAlerts passes false except for
                                                // no-service ends, which pass forceFlush after it
                                                // has been set true.
                                                listener.alertEventEnded(roamingEvent, 3, true);
                                            }
                                            roamingEvent = null;
                                        }
                                    }
                                }

                                if (noServiceEvent != null) {
                                    // Unlike the other three events, the no-service event is ended
                                    // here with the two-argument endEvent form.
                                    noServiceEvent.endEvent(snapshot, true);

                                    if ((autoAlertMinimumDuration == 0) || (noServiceEvent.getDuration() > autoAlertMinimumDuration)) {
                                        if (noServiceEvent != null && noServiceEvent.hasFinished()) {
                                            // Send No Service End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(noServiceEvent, 1, true);
                                            }
                                            noServiceEvent = null;
                                        }
                                    }
                                }

                                if (noDataEvent != null) {
                                    noDataEvent.endEvent(snapshot);

                                    if ((autoAlertMinimumDuration == 0) || (noDataEvent.getDuration() > autoAlertMinimumDuration)) {
                                        if (noDataEvent != null && noDataEvent.hasFinished()) {
                                            // Send No Data Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(noDataEvent, 4, true);
                                            }
                                            noDataEvent = null;
                                        }

                                    }
                                }

                                if (emergencyOnlyEvent != null) {
                                    emergencyOnlyEvent.endEvent(snapshot);

                                    if ((autoAlertMinimumDuration == 0) || (emergencyOnlyEvent.getDuration() > autoAlertMinimumDuration)) {
                                        if (emergencyOnlyEvent != null && emergencyOnlyEvent.hasFinished()) {
                                            // Send Emergency Only End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(emergencyOnlyEvent, 2, true);
                                            }
                                            emergencyOnlyEvent = null;
                                        }
                                    }
                                }

                                // The wake lock is only touched when the WAKE_LOCK permission is
                                // granted, the same test scheduleFlush uses before acquiring it.
                                if (ContextCompat.checkSelfPermission(service, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                                    if (wakeLock != null) {
                                        if (wakeLock.isHeld()) {
                                            wakeLock.release();
                                            wakeLock = null;
                                        }
                                    }
                                }

                                // Cancels a delayed flush that has not run yet and drops the
                                // handler, so a later scheduleFlush creates a new one.
                                if (mainHandler != null) {
                                    mainHandler.removeCallbacks(flushTask);
                                    mainHandler = null;
                                }
                            }
                        } catch (Exception e) {
                            BralatroTools.logException(getClass().getName(), e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            BralatroTools.logException(AlertCollector.class.getName(), e);
        }
    }

    /**
     * Set the AlertCollectorListener to receive callback messages when AlertEvents occur
     *
     * @param listener The AlertCollectorListener object to receive the callbacks
     */
    public void setListener(AlertCollectorListener listener) {
        // The field is read without the lock inside the worker tasks, so a new listener is seen by
        // whichever task runs next.
        this.listener = listener;
    }

    /**
     * Receive event indicating the telephony service state has changed
     *
     * @param context A Context object used to fetch the current data snapshot
     * @param state The new service state
     */
    public void serviceStateChanged(final Context context, final String state) {
        // The lock only covers posting the task; the task itself runs later on the worker thread
        // without holding it.
        synchronized (this) {
            try {
                if (workerHandler!=null) {
                    workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DataSnapshotProvider dataSnapshotProvider = DataSnapshotProvider.Companion.getInstance(context);
                                // service_state in the snapshot is overwritten with the reported
                                // state; only service_is_roaming is taken from the snapshot
                                // itself.
                                DataCollection snapshot = dataSnapshotProvider.getSnapshot(false, false);

                                if (snapshot != null) {

                                    snapshot.putString("service_state", state);

                                    // Roaming is read here but only matters in the in_service
                                    // branch.
                                    boolean isRoaming = snapshot.getBoolean("service_is_roaming");

                                    long autoAlertMinimumDuration;

                                    // Without a SIM the no-service, emergency-only and roaming
                                    // events and every pending alert are dropped without being
                                    // reported; noDataEvent is left as it is.
                                    if (!BralatroNetworkTools.isSimPresent(service)) {
                                        BralatroTools.log(getClass().getName(), "serviceStateChanged: SIM not ready");
                                        roamingEvent = null;
                                        noServiceEvent = null;
                                        emergencyOnlyEvent = null;
                                        pendingAlerts.clear();
                                    } else {
                                        try {
                                            // Telephony off or airplane mode clears the same state
                                            // and skips the rest. An exception here, such as from
                                            // a null state, is ignored, and a null state then
                                            // throws again at the next comparison, where the outer
                                            // catch logs it.
                                            if (state.equals("telephony_off") || inAirplaneMode()) {
                                                BralatroTools.log(getClass().getName(), "serviceStateChanged: telephony_off");
                                                roamingEvent = null;
                                                noServiceEvent = null;
                                                emergencyOnlyEvent = null;
                                                pendingAlerts.clear();
                                                return;
                                            }
                                        } catch (Exception e) {
                                        }

                                        // Read once per callback and used for all end decisions
                                        // below; 0 means any ended event is queued regardless of
                                        // length.
                                        autoAlertMinimumDuration = MccServiceSettings.getAutoAlertMinimumDuration(service);

                                        // Only out_of_service, emergency_only and in_service
                                        // change events past this point; any other state string
                                        // leaves every slot untouched.
                                        if (state.equals("out_of_service") || state.equals("emergency_only")) {

                                            // Roaming and no-data events whose running duration is
                                            // under ALERT_SERVICE_CHANGE_THRESHOLD are discarded
                                            // unreported when service drops, so a short-lived
                                            // event of those kinds is not left behind.
                                            if (roamingEvent != null && (roamingEvent.getRunningDuration() < MccServiceSettings.ALERT_SERVICE_CHANGE_THRESHOLD)) {
                                                BralatroTools.log(getClass().getName(), "Clearing recent RoamingAlertEvent");
                                                roamingEvent = null;
                                            }
                                            if (noDataEvent != null && (noDataEvent.getRunningDuration() < MccServiceSettings.ALERT_SERVICE_CHANGE_THRESHOLD)) {
                                                BralatroTools.log(getClass().getName(), "Clearing recent NoDataAlertEvent");
                                                noDataEvent = null;
                                            }

                                            if (state.equals("out_of_service")) {

                                                // no service
                                                if (noServiceEvent == null) {
                                                    // A fresh snapshot from the no-argument getSnapshot
                                                    // becomes the event's start data; if none is
                                                    // available no event starts and a later callback can
                                                    // try again.
                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                    if (currentSnapshot != null) {
                                                        noServiceEvent = new AlertEvent(3, currentSnapshot);
                                                        if (listener != null) {
                                                            listener.alertEventStarted(noServiceEvent, 1);
                                                        }
                                                    }
                                                }

                                                // Moving from emergency-only to no service ends the
                                                // emergency-only event; the slot is nulled once
                                                // endEvent returns true even when the event was too
                                                // short to queue.
                                                if (emergencyOnlyEvent != null) {

                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();

                                                    if (currentSnapshot != null && emergencyOnlyEvent.endEvent(currentSnapshot)) {
                                                        if ((autoAlertMinimumDuration == 0) || (emergencyOnlyEvent.getDuration() > autoAlertMinimumDuration)) {
                                                            BralatroTools.log(getClass().getName(), "EmergencyOnlyAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                                            // A new AlertEvent built from the live one is
                                                            // queued, because the slot is cleared just below.
                                                            pendingAlerts.add(new AlertEvent(emergencyOnlyEvent));
                                                            scheduleFlush();
                                                        }
                                                        emergencyOnlyEvent = null;
                                                    }
                                                }

                                            } else {

                                                // emergency only
                                                if (emergencyOnlyEvent == null) {
                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                    if (currentSnapshot != null) {
                                                        emergencyOnlyEvent = new AlertEvent(4, currentSnapshot);
                                                        if (listener != null) {
                                                            listener.alertEventStarted(emergencyOnlyEvent, 2);
                                                        }
                                                    }
                                                }

                                                // If we have a no service event, it must be ended
                                                if (noServiceEvent != null) {

                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();

                                                    // Here the no-service event is ended with the
                                                    // one-argument endEvent, whereas the in_service
                                                    // branch also passes true.
                                                    if (currentSnapshot != null && noServiceEvent.endEvent(currentSnapshot)) {
                                                        if ((autoAlertMinimumDuration == 0) || (noServiceEvent.getDuration() > autoAlertMinimumDuration)) {
                                                            BralatroTools.log(getClass().getName(), "NoServiceAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                                            pendingAlerts.add(new AlertEvent(noServiceEvent));
                                                            scheduleFlush();
                                                        }
                                                        noServiceEvent = null;
                                                    }
                                                }
                                            }

                                        } else if (state.equals("in_service")) {
                                            // in-service
                                            if (isRoaming) {
                                                // roaming event
                                                if (roamingEvent == null) {
                                                    // A roaming event only starts while in service; if
                                                    // service is lost before
                                                    // ALERT_SERVICE_CHANGE_THRESHOLD elapses, the check
                                                    // above drops it.
                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                    if (currentSnapshot != null) {
                                                        roamingEvent = new AlertEvent(8, currentSnapshot);
                                                        if (listener != null) {
                                                            listener.alertEventStarted(roamingEvent, 3);
                                                        }
                                                    }
                                                }

                                            } else {
                                                // no roaming state
                                                // If we have a roaming event, it must be ended
                                                if (roamingEvent != null) {
                                                    // Leaving roaming while still in service ends the
                                                    // roaming event and queues it if it lasted past the
                                                    // minimum.
                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                    if (currentSnapshot != null && roamingEvent.endEvent(currentSnapshot, true)) {
                                                        if ((autoAlertMinimumDuration == 0) || (roamingEvent.getDuration() > autoAlertMinimumDuration)) {
                                                            BralatroTools.log(getClass().getName(), "RoamingAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                                            pendingAlerts.add(new AlertEvent(roamingEvent));
                                                            scheduleFlush();
                                                        }
                                                        roamingEvent = null;
                                                    }
                                                }
                                            }

                                            // Returning to service ends both outage events; each
                                            // is queued separately, and each queue call replaces
                                            // the wake lock and posts flushTask again.
                                            if (emergencyOnlyEvent != null) {

                                                DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();

                                                if (currentSnapshot != null && emergencyOnlyEvent.endEvent(currentSnapshot, true)) {
                                                    if ((autoAlertMinimumDuration == 0) || (emergencyOnlyEvent.getDuration() > autoAlertMinimumDuration)) {
                                                        BralatroTools.log(getClass().getName(), "EmergencyOnlyAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");

                                                        pendingAlerts.add(new AlertEvent(emergencyOnlyEvent));
                                                        scheduleFlush();
                                                    }
                                                    emergencyOnlyEvent = null;
                                                }
                                            }

                                            if (noServiceEvent != null) {

                                                DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();

                                                if (currentSnapshot != null && noServiceEvent.endEvent(currentSnapshot, true)) {
                                                    if ((autoAlertMinimumDuration == 0) || (noServiceEvent.getDuration() > autoAlertMinimumDuration)) {
                                                        BralatroTools.log(getClass().getName(), "NoServiceAlertEvent ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                                        pendingAlerts.add(new AlertEvent(noServiceEvent));
                                                        scheduleFlush();
                                                    }
                                                    noServiceEvent = null;
                                                }
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                BralatroTools.logException(getClass().getName(), e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                BralatroTools.logException(AlertCollector.class.getName(), e);
            }
        }
    }

    /**
     * Receive event indicating the connectivity has changed
     *
     * @param context A Context object used to fetch the current data snapshot
     */
    public void networkConnectionStateChanged(final Context context) {
        synchronized (this) {
            try {
                if (workerHandler!=null) {
                    workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DataSnapshotProvider dataSnapshotProvider = DataSnapshotProvider.Companion.getInstance(context);
                                // Unlike serviceStateChanged, this acts on the service_state the
                                // snapshot itself reports.
                                DataCollection snapshot = dataSnapshotProvider.getSnapshot(false, false);

                                if (snapshot != null) {

                                    String mobileDataState = snapshot.getString("mobile_data_state");
                                    String wifiState = snapshot.getString("json_wifi_state");
                                    String serviceState = snapshot.getString("service_state");
                                    String callState = snapshot.getString("call_state");
                                    long autoAlertMinimumDuration;

                                    // Without a SIM only the no-data event is dropped; the other
                                    // slots are untouched here.
                                    if (!BralatroNetworkTools.isSimPresent(service)) {
                                        BralatroTools.log(getClass().getName(), "networkConnectionStateChanged: SIM not ready");
                                        noDataEvent = null;
                                    } else if (serviceState != null) {
                                        try {
                                            // Telephony off or airplane mode drops the no-data
                                            // event unreported; exceptions from this check are
                                            // ignored and processing continues.
                                            if (serviceState.equals("telephony_off") || inAirplaneMode()) {
                                                BralatroTools.log(getClass().getName(), "networkConnectionStateChanged: telephony_off");
                                                noDataEvent = null;
                                                return;
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Both radio states must be known; if either is null
                                        // nothing starts or ends.
                                        if ((mobileDataState != null) && (wifiState != null)) {
                                            // A no-data event starts only when mobile data and
                                            // Wi-Fi are both disconnected, service is neither
                                            // out_of_service nor emergency_only, no outage event
                                            // is open and the call state is idle. With both
                                            // disconnected during an active call nothing starts,
                                            // and a later callback with call_state idle can start
                                            // it.
                                            if (mobileDataState.equals("disconnected") && wifiState.equals("disconnected")) {
                                                if (!(serviceState.equals("out_of_service") || serviceState.equals("emergency_only"))) {

                                                    if ((noServiceEvent == null) && (emergencyOnlyEvent == null)) {
                                                        // don't generate a NoDataAlert while a call is in progress (or on hold)
                                                        if (callState != null && callState.equals("idle")) {
                                                            if (noDataEvent == null) {
                                                                DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                                if (currentSnapshot != null) {
                                                                    // A no-data event uses AlertEvent type 2 and
                                                                    // listener code 4.
                                                                    noDataEvent = new AlertEvent(2, currentSnapshot);
                                                                    if (listener != null) {
                                                                        listener.alertEventStarted(noDataEvent, 4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // No data event
                                                if (noDataEvent != null) {
                                                    // Reached when either radio is no longer
                                                    // disconnected, so the open no-data event is ended;
                                                    // when both are still disconnected but another
                                                    // condition failed, the event stays open.
                                                    DataCollection currentSnapshot = dataSnapshotProvider.getSnapshot();
                                                    if (currentSnapshot != null && noDataEvent.endEvent(currentSnapshot)) {
                                                        // The minimum is only read on this path, since it is
                                                        // needed only when an event ends.
                                                        autoAlertMinimumDuration = MccServiceSettings.getAutoAlertMinimumDuration(service);
                                                        if ((autoAlertMinimumDuration == 0) || (noDataEvent.getDuration() > autoAlertMinimumDuration)) {
                                                            BralatroTools.log(getClass().getName(), "NoDataAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                                            pendingAlerts.add(new AlertEvent(noDataEvent));
                                                            scheduleFlush();
                                                        }
                                                        noDataEvent = null;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                BralatroTools.logException(getClass().getName(), e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                BralatroTools.logException(AlertCollector.class.getName(), e);
            }
        }
    }

    /**
     * Checks whether the alert event of the specified type has started and has been running for the minimum duration
     *
     * @param type The alert type to check for
     * @return Whether the alert has started
     */
    public boolean hasAlertStarted(int type) {
        // Takes the listener codes 1 to 4, not the AlertEvent types; any other value, or a failure
        // while reading settings, returns false.
        synchronized (this) {
            boolean success = false;
            try {
                long autoAlertMinimumDuration = MccServiceSettings.getAutoAlertMinimumDuration(service);
                switch (type) {
                    case 1: {
                        // A running duration at or above the minimum counts; with a 30000 ms
                        // minimum, a no-service event open for 30000 ms returns true.
                        if (noServiceEvent != null && (autoAlertMinimumDuration == 0 || noServiceEvent.getRunningDuration() >= autoAlertMinimumDuration)) {
                            success = true;
                        }
                    }
                    break;
                    case 2: {
                        if (emergencyOnlyEvent != null && (autoAlertMinimumDuration == 0 || emergencyOnlyEvent.getRunningDuration() >= autoAlertMinimumDuration)) {
                            success = true;
                        }
                    }
                    break;
                    case 3: {
                        if (roamingEvent != null && (autoAlertMinimumDuration == 0 || roamingEvent.getRunningDuration() >= autoAlertMinimumDuration)) {
                            success = true;
                        }
                    }
                    break;
                    case 4: {
                        if (noDataEvent != null && (autoAlertMinimumDuration == 0 || noDataEvent.getRunningDuration() >= autoAlertMinimumDuration)) {
                            success = true;
                        }
                    }
                    break;
                    default: {
                        success = false;
                    }
                }
            } catch (Exception e) {
                success = false;
            }

            return success;
        }
    }

    /**
     * Reads the airplane-mode flag from Settings.System before API 17 and from Settings.Global
     * from then on, where the setting moved; a missing setting or any exception reads as false.
     */
    public boolean inAirplaneMode() {
        boolean success = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                success = Settings.System.getInt(service.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
            } else {
                success = Settings.Global.getInt(service.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            }
        } catch (Exception e) {
        }
        return success;
    }

    /**
     * True only when fine location, network state and wake lock permissions are all granted.
     */
    public static boolean hasRequiredPermissions(Context context) {
        return ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Each call replaces the wake lock and posts flushTask again without removing earlier posts,
     * so several events queued close together produce several flush passes, each of which skips
     * alerts not yet due.
     */
    private void scheduleFlush() {
        synchronized (this) {
            try {
                // The wake lock lasts the delay plus 500 ms, 250 ms beyond the flush posted at the
                // delay plus 250 ms; with a 5000 ms delay, the flush runs at 5250 ms and the lock
                // expires at 5500 ms.
                long triggerAtMillis = MccServiceSettings.ALERT_END_DELAY;
                // Acquire a wake lock
                if (ContextCompat.checkSelfPermission(service, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                    // An earlier lock is released before a new one replaces it, so only the latest
                    // timeout applies.
                    if (wakeLock != null) {
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                    }
                    PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExampleAlertCollector");
                    // The timed acquire lets the lock expire on its own even if shutdown never
                    // releases it.
                    wakeLock.acquire(triggerAtMillis + 500);
                }
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                // Once forceFlush is set the flush is posted with no delay.
                if (forceFlush) {
                    mainHandler.postDelayed(flushTask, 0);
                } else {
                    mainHandler.postDelayed(flushTask, MccServiceSettings.ALERT_END_DELAY + 250);
                }
            } catch (Exception e) {
                BralatroTools.logException(AlertCollector.class.getName(), e);
                // If scheduling fails the flush is requested at once; alerts not yet due then stay
                // queued until another flush runs.
                flushPendingAlerts();
            }
        }
    }

    /**
     * Posts the real work to the worker thread, where pendingAlerts is also filled, so the list is
     * scanned between the callback tasks, never during one.
     */
    private void flushPendingAlerts () {
        synchronized (this) {
            try {
                if (workerHandler!=null) {
                    workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Removing at index i and then decrementing i keeps the scan from
                                // skipping the element that shifts into the freed index.
                                for (int i = 0; i < pendingAlerts.size(); i++) {
                                    AlertEvent alertEvent = pendingAlerts.get(i);

                                    // Age of the alert measured from its end time on the
                                    // BralatroTime clock; alerts younger than ALERT_END_DELAY stay
                                    // queued unless forceFlush is set.
                                    long diff = BralatroTime.currentTimeMillis() - alertEvent.getEndTime();

                                    if (diff >= MccServiceSettings.ALERT_END_DELAY || forceFlush) {
                                        // Only re-check the current state if the alert is not overdue
                                        boolean checkDelayCondition;

                                        // The shift doubles the delay; with a 5000 ms delay, an
                                        // alert aged 7000 ms is re-checked against the current
                                        // snapshot, while one aged 12000 ms is reported as it
                                        // ended.
                                        if (diff >= (MccServiceSettings.ALERT_END_DELAY << 1)) {
                                            checkDelayCondition = false;
                                        } else {
                                            checkDelayCondition = true;
                                        }

                                        DataSnapshotProvider dataSnapshotProvider = DataSnapshotProvider.Companion.getInstance(service);
                                        // Fetched once per alert; if it is null the state values
                                        // keep their defaults, so no alert is re-ended against it.
                                        DataCollection dataCollection = dataSnapshotProvider.getSnapshot();

                                        boolean lastRoamingState = false;
                                        String currentMobileDataState = null;
                                        String currentServiceState = "";
                                        String lastMobileDataState = null;
                                        boolean serviceIsRoaming = false;
                                        if (dataCollection != null) {
                                            currentMobileDataState = dataCollection.getString("mobile_data_state");
                                            // service_state defaults to the empty string so the
                                            // equals comparisons below cannot throw when it is
                                            // absent.
                                            currentServiceState = dataCollection.getString("service_state", "");
                                            lastRoamingState = dataCollection.getBoolean("service_is_roaming");
                                            serviceIsRoaming = dataCollection.getBoolean("service_is_roaming");
                                            if (alertEvent.getEndDataCollection() != null) {
                                                lastMobileDataState = alertEvent.getEndDataCollection().getString("mobile_data_state");
                                            }
                                        }


                                        // Each branch maps the AlertEvent type back to its
                                        // listener code (2 to 4, 3 to 1, 4 to 2, 8 to 3), and the
                                        // listener receives a new AlertEvent built from the queued
                                        // one.
                                        if (alertEvent.getType() == 2) {
                                            // If the mobile data state is unchanged since the event ended, end it with the current snapshot
                                            if (lastMobileDataState!=null && currentMobileDataState!=null && checkDelayCondition && lastMobileDataState.equals(currentMobileDataState)) {
                                                alertEvent.endEvent(dataCollection, true);
                                            }

                                            // Send No Data End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(new AlertEvent(alertEvent), 4, false);
                                            }
                                        } else if (alertEvent.getType() == 3) {
                                            // If the service is now in service or emergency only, close the event
                                            if (checkDelayCondition && (currentServiceState.equals("in_service") || currentServiceState.equals("emergency_only"))) {
                                                alertEvent.endEvent(dataCollection, true);
                                            }

                                            // Setting forceFlush here makes this end be reported
                                            // with true and makes every later scheduleFlush and
                                            // flush pass ignore the delay.
                                            forceFlush = true;

                                            // Send No Service End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(new AlertEvent(alertEvent), 1, forceFlush);
                                            }
                                        } else if (alertEvent.getType() == 4) {
                                            // If the service is now in service or out of service, close the event
                                            if (checkDelayCondition && (currentServiceState.equals("in_service") || currentServiceState.equals("out_of_service"))) {
                                                alertEvent.endEvent(dataCollection, true);
                                            }

                                            // Send Emergency Only End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(new AlertEvent(alertEvent), 2, false);
                                            }
                                        } else if (alertEvent.getType() == 8) {
                                            // Close the event with the current snapshot, if one is available
                                            if (checkDelayCondition && (serviceIsRoaming == lastRoamingState) && (dataCollection != null)) {
                                                alertEvent.endEvent(dataCollection, true);
                                            }

                                            // Send Roaming End Alert
                                            if (listener != null) {
                                                listener.alertEventEnded(new AlertEvent(alertEvent), 3, false);
                                            }
                                        }
                                        // Each alert that passed the age test is removed after
                                        // reporting, even when no listener is set.
                                        pendingAlerts.remove(i);
                                        i--;
                                    }
                                }
                            } catch (Exception e) {
                                BralatroTools.logException(getClass().getName(), e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                BralatroTools.logException(AlertCollector.class.getName(), e);
            }
        }
    }
}
