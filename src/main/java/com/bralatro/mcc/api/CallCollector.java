/*
 * Tracks one phone call at a time as an AlertEvent, from the change into off-hook to the change
 * into idle, and classifies how it ended before handing it to a CallCollectorListener.
 * callStateChanged drives onCallStarted and handleCallEnd, and serviceStateChanged and cellChanged
 * may end, reclassify or replace the tracked alert in between. registerCallAlert delivers a
 * finished alert and clears currentAlert. A call whose end shows no signal failure is held for a
 * delay so that a following loss of service can still mark it as dropped or a problem call.
 * serviceStateChanged, cellChanged, callStateChanged and registerCallAlert lock on the instance,
 * and the delayed task goes through registerCallAlert, so it takes the same lock.
 */
package com.bralatro.mcc.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.core.content.ContextCompat;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.Locale;

public class CallCollector {

    /**
     * The single call being tracked: null between calls, unfinished while the call is up, and
     * finished but still held while registration is pending; registerCallAlert sets it back to
     * null.
     */
    private AlertEvent currentAlert = null;
    /**
     * Main-looper handler created by handleCallEnd the first time a delayed registration is
     * needed; while it is null, the removeCallbacks steps are skipped.
     */
    private Handler handler;

    /**
     * Previous state seen by callStateChanged, so that only the change into OFFHOOK starts a call
     * and only the change into IDLE ends it.
     */
    private int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Milliseconds from the synced clock: -1 before the first call, 0 after reset or once a call
     * has been classified. Their difference is stored as dropped_call_duration.
     */
    private long callEndTime = -1;
    private long callStartTime = -1;

    /**
     * Set by DataCollector for each new call; handleCallEnd applies the short-call setup-failure
     * checks only to outgoing calls.
     */
    private boolean isCurrentCallOutgoing = false;
    /**
     * Read from the start snapshot in onCallStarted; while true, serviceStateChanged and
     * cellChanged ignore the call, and handleCallEnd registers it at once without signal
     * classification.
     */
    private boolean isWifiCall = false;

    private Context context = null;

    /**
     * Receives callEventStarted and callEventEnded; when null, registerCallAlert still clears a
     * finished alert, so that alert is never delivered.
     */
    private CallCollectorListener listener = null;

    public void setListener(CallCollectorListener listener) {
        this.listener = listener;
    }

    public void setIsCurrentCallOutgoing(boolean isCurrentCallOutgoing) {
        synchronized (CallCollector.this) {
            this.isCurrentCallOutgoing = isCurrentCallOutgoing;
        }
    }

    /**
     * Telephony off or airplane mode drops tracking through reset. Out of service or emergency
     * only either ends an ongoing call as a drop or reclassifies a recently ended one, and then
     * tries to register it.
     */
    public void serviceStateChanged() {
        synchronized (CallCollector.this) {
            try {
                // Service state has changed and CallCollector may need to create new Alert

                long timeNow = BralatroTime.currentTimeMillis();

                DataSnapshotProvider snapshotProvider = DataSnapshotProvider.Companion.getInstance(context);

                // This snapshot only supplies service_state and the location type; the end data
                // for an ongoing call comes from the separate full snapshot below.
                DataCollection startDataCollection = snapshotProvider.getSnapshot(false, false);

                String serviceState = startDataCollection.getString("service_state");

                // With no service state in the snapshot nothing can be decided, so the tracked
                // alert is left untouched.
                if (serviceState == null) {
                    return;
                }

                // A failure in the airplane-mode check is swallowed, so evaluation falls through
                // to the out-of-service test.
                try {
                    if (serviceState.equals("telephony_off")
                            || inAirplaneMode()) {
                        BralatroTools.log(getClass().getName(), "serviceStateChanged: telephony_off");
                        // reset discards currentAlert without notifying the listener, so a call in
                        // progress when telephony goes off is never reported.
                        reset();
                        return;
                    }
                } catch (Exception e) { /*Do nothing*/ }

                if (serviceState.equals("out_of_service") || serviceState.equals("emergency_only")) {

                    // Check for Dropped or Problem call Alert
                    if (currentAlert != null) {

                        // Added for WiFi calling support (for now we do not monitor
                        // WiFi calling
                        if (isWifiCall) {
                            return;
                        }

                        // Check if call is being tracked
                        if (!currentAlert.hasFinished()) {
                            // The end is stamped now, and dropped_call_duration uses the start
                            // recorded in onCallStarted; for example, a start of 20000 and now
                            // 27000 give 7000.
                            callEndTime = timeNow;
                            long startTime = currentAlert.getStartTime();

                            String locationType = startDataCollection.getString("cell_location_type");

                            // If no end snapshot is available the alert is not ended, so the
                            // registration below finds it unfinished and tracking continues.
                            DataCollection endDataCollection = snapshotProvider.getSnapshot();
                            if (endDataCollection != null) {
                                // The location type from the first snapshot decides whether
                                // network_type in the end data is forced to Unknown; empty, gsm
                                // and unknown all count.
                                if (locationType == null || locationType.length() == 0 || locationType.equalsIgnoreCase("gsm") || locationType.equalsIgnoreCase("unknown")) {
                                    endDataCollection.putString("network_type", "Unknown");
                                }
                                endDataCollection.putLong("dropped_call_duration", callEndTime - callStartTime);
                                currentAlert.endEvent(endDataCollection);
                            }

                            // Taken from the alert now that it has ended; it separates short calls
                            // (under 10000 ms) from longer ones.
                            long callDuration = currentAlert.getDuration();

                            // Check to see if the handset could report an incorrect out of service
                            if (!handsetReportsIncorrectOutOfService()) {
                                // Example: with setup-failure classification on, a call cut by
                                // loss of service after 8000 ms gets 2005 and subtype 19; at 10000
                                // ms or more, or with the setting off, it gets 1005 and subtype 1.
                                if (MccServiceSettings.getClassifyCallSetupFailure(context) && callDuration < 10000) {
                                    currentAlert.getStartDataCollection().putInt("modem_error_code", 2005, false);
                                    currentAlert.getEndDataCollection().putInt("modem_error_code", 2005, false);
                                    currentAlert.setEndAlertSubtype(19);
                                } else {
                                    // We will assume the call has dropped due to modem errors
                                    currentAlert.getStartDataCollection().putInt("modem_error_code", 1005, false);
                                    currentAlert.getEndDataCollection().putInt("modem_error_code", 1005, false);
                                    currentAlert.setEndAlertSubtype(1);
                                }
                            }
                        } else {
                            // Last call has finished, now check how long ago it ended
                            long callEndElapsed = timeNow - currentAlert.getEndTime();
                            // A finished alert here is one that handleCallEnd is holding for
                            // delayed registration, and the time since its end picks the class.
                            long callDuration = currentAlert.getDuration();

                            // Problem call
                            if (!handsetReportsIncorrectOutOfService()) {
                                // Was the call recently ended?
                                if (callEndElapsed < MccServiceSettings.ALERT_DROPPED_CALL_THRESHOLD) {
                                    // Classify call setup failure
                                    if (MccServiceSettings.getClassifyCallSetupFailure(context) && callDuration < 10000) {
                                        currentAlert.getStartDataCollection().putInt("modem_error_code", 2004, false);
                                        currentAlert.getEndDataCollection().putInt("modem_error_code", 2004, false);
                                        currentAlert.setEndAlertSubtype(19);
                                    } else {
                                        currentAlert.getStartDataCollection().putInt("modem_error_code", 1004, false);
                                        currentAlert.getEndDataCollection().putInt("modem_error_code", 1004, false);
                                        currentAlert.setEndAlertSubtype(1);
                                    }
                                    long timeStamp = currentAlert.getStartTime();
                                } else if (callEndElapsed < MccServiceSettings.ALERT_PROBLEM_CALL_THRESHOLD) {
                                    // Here we have a problem call with no airplane mode (Network Issue)
                                    currentAlert.getStartDataCollection().putInt("modem_error_code", 3004, false);
                                    currentAlert.getEndDataCollection().putInt("modem_error_code", 3004, false);
                                    currentAlert.setEndAlertSubtype(13);
                                    long timeStamp = currentAlert.getStartTime();
                                }
                            }
                        }

                        // Register the call
                        registerCallAlert();
                    }
                }
            } catch (Exception e) {
                // Any failure here only logs, leaving currentAlert as it was before the failing
                // step.
                BralatroTools.logException("CallCollector", e);
            }
        }
    }

    /**
     * Forgets the tracked call and call state without notifying the listener and without
     * cancelling a pending delayed registration; that task then finds currentAlert null and does
     * nothing.
     */
    public void reset() {
        currentAlert = null;
        lastCallState = TelephonyManager.CALL_STATE_IDLE;
        callEndTime = callStartTime = 0;
    }

    /**
     * Posted by handleCallEnd with a delay; it runs registerCallAlert, which takes the instance
     * lock and first removes any other pending run of this task.
     */
    private Runnable registerCallAlertTask = new Runnable() {
        @Override
        public void run() {
            registerCallAlert();
        }
    };

    /**
     * Delivers the tracked alert once it has finished and then drops it; an unfinished or absent
     * alert is left as it is. Exceptions are swallowed, which can leave currentAlert set.
     */
    public void registerCallAlert() {
        synchronized (CallCollector.this) {
            try {
                if (handler != null) {
                    handler.removeCallbacks(registerCallAlertTask);
                }

                if (currentAlert != null && currentAlert.hasFinished()) {
                    if (listener != null) {
                        // A CSFB time recorded by cellChanged on the start data is copied into the
                        // end data as well; -1 is the default when the key is absent.
                        long csfbTime = currentAlert.getStartDataCollection().getLong("json_call_csfb_time", -1L);

                        if (csfbTime > 0) {
                            currentAlert.getEndDataCollection().putLong("json_call_csfb_time", csfbTime, false);
                        }

                        // Determine if this registered event is a Dropped Call
                        if (currentAlert.getEndType() == 1) {
                            BralatroTools.log(getClass().getName(), "Dropped call registered");
                            // A new AlertEvent built from the tracked one is passed, because
                            // currentAlert is cleared right after.
                            listener.callEventEnded(new AlertEvent(currentAlert), 5);

                            // OR a Problem Call?
                        } else if (currentAlert.getEndType() == 13) {
                            BralatroTools.log(getClass().getName(), "Problem call registered");
                            listener.callEventEnded(new AlertEvent(currentAlert), 7);

                            // OR a Setup Failed Call?
                        } else if (currentAlert.getEndType() == 19) {
                            BralatroTools.log(getClass().getName(), "Call setup failure registered");
                            listener.callEventEnded(new AlertEvent(currentAlert), 5);

                            // Or just a normal call
                        } else {
                            BralatroTools.log(getClass().getName(), "Normal call registered");
                            listener.callEventEnded(new AlertEvent(currentAlert), 6);
                        }
                    }
                    currentAlert = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * True when the airplane-mode setting is non-zero; any lookup failure, including a null
     * context, yields false.
     */
    @SuppressLint("InlinedApi")
    public boolean inAirplaneMode() {

        // Before API 17 the value is read through Settings.System; the Global key constant is a
        // compile-time string, so it is usable on those releases too.
        try {
            /*
             * The Settings.Global class was added in API 17. For older devices we need to fall-back to the Settings.System API which has been
             * deprecated.
             */
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // noinspection deprecation
                return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            } else {
                return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Matches fixed manufacturer names (case-insensitive) and lowercase model prefixes.
     * getSignalFailureCode returns -1 for a match, so a low end signal is not trusted and the call
     * waits for delayed registration.
     */
    public boolean handsetReportsIncorrectSignalStrength() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                String model = Build.MODEL.toLowerCase(Locale.US);

                if (model.startsWith("huawei p") || model.startsWith("p") || model.startsWith("h60") || model.contains("mate")) {
                    return true;
                }
            } else if (manufacturer.equalsIgnoreCase("samsung")) {
                String model = Build.MODEL.toLowerCase(Locale.US);

                if (model.startsWith("sm-a500") || model.startsWith("sm-a300") || model.startsWith("sm-a510") || model.startsWith("sm-a310")
                        || model.startsWith("sm-g900fd")) {
                    return true;
                }
            } else if (manufacturer.equalsIgnoreCase("sony")) {
                String model = Build.MODEL.toLowerCase(Locale.US);

                if (model.startsWith("c6603") || model.startsWith("c6602")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore - if an exception is triggered return false
            return false;
        }

        return false;
    }

    /**
     * Uses the same lists as handsetReportsIncorrectSignalStrength without its first manufacturer;
     * a match makes serviceStateChanged skip every drop and problem classification.
     */
    public boolean handsetReportsIncorrectOutOfService() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase("samsung")) {
                String model = Build.MODEL.toLowerCase(Locale.US);

                if (model.startsWith("sm-a500") || model.startsWith("sm-a300") || model.startsWith("sm-a510") || model.startsWith("sm-a310")
                        || model.startsWith("sm-g900fd")) {
                    return true;
                }
            } else if (manufacturer.equalsIgnoreCase("sony")) {
                String model = Build.MODEL.toLowerCase(Locale.US);

                if (model.startsWith("c6603") || model.startsWith("c6602")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore - if an exception is triggered return false
            return false;
        }

        return false;
    }

    /**
     * During an unfinished non-WiFi call, detects a move off LTE soon after a call that started on
     * LTE, and records it as a CS fallback by replacing the tracked alert.
     */
    public void cellChanged() {
        synchronized (CallCollector.this) {
            try {
                // Check to see if we're on a call
                if (currentAlert == null || currentAlert.hasFinished()) {
                    return;
                }

                // Added for WiFi calling support (for now we do not monitor
                // WiFi calling
                if (isWifiCall) {
                    return;
                }

                long timeNow = BralatroTime.currentTimeMillis();

                DataCollection startDataCollection = currentAlert.getStartDataCollection();

                BralatroTelephonyManager telephonyManager = BralatroTelephonyManager.getInstance(context);
                String networkType = BralatroNetworkTools.getNetworkTypeString(context, telephonyManager);

                // Check now if not connected in 4G and was on 4G when call was started
                if (!networkType.equalsIgnoreCase("lte")
                        && startDataCollection.getString("cell_location_type").equalsIgnoreCase("lte")) {

                    // See if we have already logged this CSFB event
                    if (currentAlert.getStartDataCollection().containsKey("json_call_csfb_time")) {
                        return;
                    }

                    // Get start time
                    long callStartTime = startDataCollection.getTimestamp();

                    // Calculate duration for this call event
                    long callSetupTime = timeNow - callStartTime;

                    // Is the call setup time less than 15 seconds?
                    if (callSetupTime < 15000) {
                        // Record original call start time in millis so we
                        // can later implement a filter if necessary
                        long originalStartTime = startDataCollection.getTimestamp();

                        // The new alert starts from a fresh snapshot taken after the move, but its
                        // time_stamp is set back to the original start; the listener is not told
                        // about the replacement.
                        DataCollection snapshot = DataSnapshotProvider.Companion.getInstance(context).getSnapshot();
                        if (snapshot != null) {
                            currentAlert = new AlertEvent(12, snapshot);

                            // Add CS fallback time to our call alert and adjust the original call start time
                            currentAlert.getStartDataCollection().putString("json_call_type", "call_start", false);
                            currentAlert.getStartDataCollection().putLong("json_call_csfb_time", callSetupTime, false);

                            currentAlert.getStartDataCollection().putLong("time_stamp", originalStartTime, false);

                            BralatroTools.log(getClass().getName(), "CSFB Time = " + callSetupTime + " originalStartTime=" + originalStartTime);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only the first OFFHOOK after another state starts a call, and only the first IDLE after
     * another state ends it; RINGING just updates lastCallState. For the reports IDLE, RINGING,
     * OFFHOOK, IDLE, the call starts at the third and ends at the fourth.
     */
    public void callStateChanged(int callState) {
        synchronized (CallCollector.this) {
            try {
                long timeNow = BralatroTime.currentTimeMillis();
                if (callState == TelephonyManager.CALL_STATE_OFFHOOK && lastCallState != TelephonyManager.CALL_STATE_OFFHOOK) {
                    BralatroTools.log(getClass().getName(), "Call started registered");
                    // Each handler gets a fresh snapshot, which may be null: onCallStarted then
                    // fails inside its own catch, while handleCallEnd resets.
                    onCallStarted(DataSnapshotProvider.Companion.getInstance(context).getSnapshot(), timeNow);
                } else if (callState == TelephonyManager.CALL_STATE_IDLE && lastCallState != TelephonyManager.CALL_STATE_IDLE) {
                    BralatroTools.log(getClass().getName(), "Call ended registered");
                    onCallEnded(DataSnapshotProvider.Companion.getInstance(context).getSnapshot(), timeNow);
                }
                // Stored after handling, so the next report is compared with this one; if fetching
                // the snapshot throws, this step is skipped and the same transition can fire
                // again.
                lastCallState = callState;
            } catch (Exception e) {
                BralatroTools.logException(CallCollector.class.getName(), e);
            }

        }
    }

    /**
     * Both WAKE_LOCK and ACCESS_NETWORK_STATE are required; fine location is checked separately
     * where the cell ID is read.
     */
    public static boolean hasRequiredPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED)
            return false;

        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Ends and classifies the tracked call. A short outgoing call may be registered at once as a
     * setup failure, a low end signal registers it as a failure, and a WiFi call registers it
     * plainly. Otherwise registration is delayed so that serviceStateChanged can still classify
     * it.
     */
    private void handleCallEnd(DataCollection endSnapshot, long currentTime) {
        try {
            callEndTime = currentTime;

            // Without an end snapshot (no location permission or provider) the call cannot be
            // ended, so it is dropped as reset() does and the next OFFHOOK starts a new call.
            if (endSnapshot == null) {
                reset();
                return;
            }

            // Log the call duration
            long dropCallTime = (callEndTime - callStartTime);

            endSnapshot.putLong("dropped_call_duration", dropCallTime);

            if (currentAlert != null && !currentAlert.hasFinished()) {
                String locationType = endSnapshot.getString("cell_location_type");
                if (locationType == null || locationType.length() == 0 || locationType.equalsIgnoreCase("gsm") || locationType.equalsIgnoreCase("unknown")) {
                    endSnapshot.putString("network_type", "Unknown");
                }

                if (isWifiCall) {
                    endSnapshot.putBoolean("json_is_wifi_call", true);
                } else {
                    endSnapshot.putBoolean("json_is_wifi_call", false);
                }
                // End the call alert with the end snapshot
                if (currentAlert.endEvent(endSnapshot, true)) {
                    long callStartTime = currentAlert.getStartTime();

                    // Cancel any pending registration of the call alert
                    if (handler != null) handler.removeCallbacks(registerCallAlertTask);

                    // Call setup failure classification - will register call immediately
                    if (!isWifiCall && MccServiceSettings.getClassifyCallSetupFailure(context)) {
                        // Short call detected and only classifying outgoing calls
                        if (dropCallTime <= 5000 && isCurrentCallOutgoing) {
                            // We know this call was < 5 seconds long
                            // Try retrieving the Cell ID to see if call was from femtocell
                            int cid = 0;
                            // The cell ID stays 0 without fine-location permission or on a non-GSM
                            // location, and the test below treats 0 as an unknown cell.
                            try {
                                BralatroTelephonyManager telephonyManager = BralatroTelephonyManager.getInstance(context);
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    CellLocation cellLocation = telephonyManager.getCellLocation();
                                    if (cellLocation instanceof GsmCellLocation) {
                                        GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                                        cid = gsmCellLocation.getCid();
                                    }
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }

                            // Compared with locationType from the end snapshot. A call that
                            // started and ended on LTE while getOperatorSupportsVolte is false
                            // gets 2001; otherwise a cell ID of zero or less, or 65535, gets 2002.
                            // Both use subtype 19 and register at once.
                            String networkTypeStart = currentAlert.getStartDataCollection().getString("cell_location_type");

                            // Femto calls v Marginal Coverage
                            if (!MccServiceSettings.getOperatorSupportsVolte(context)
                                    && networkTypeStart != null
                                    && networkTypeStart.equalsIgnoreCase("lte")
                                    && locationType != null
                                    && locationType.equalsIgnoreCase("lte")) {

                                if (currentAlert != null) {
                                    currentAlert.getStartDataCollection().putInt("modem_error_code", 2001, false);
                                    currentAlert.getEndDataCollection().putInt("modem_error_code", 2001, false);
                                    currentAlert.setEndAlertSubtype(19);
                                }

                                // callEndTime is zeroed before the immediate registration, as in
                                // the signal-failure branch below.
                                callEndTime = 0;
                                registerCallAlert();
                                return;
                            }

                            // Femto cell (being 0 indicates Unknown cell ID e.g. on Nexus 4 phones if
                            // the ACCESS_FINE_LOCATION permission is not specified)
                            else if (cid <= 0 || cid == 65535) {
                                if (currentAlert != null) {
                                    currentAlert.getStartDataCollection().putInt("modem_error_code", 2002, false);
                                    currentAlert.getEndDataCollection().putInt("modem_error_code", 2002, false);
                                    currentAlert.setEndAlertSubtype(19);
                                }

                                callEndTime = 0;
                                registerCallAlert();
                                return;
                            }
                        }
                    }
                }
            }

            if (currentAlert != null) {
                // -1 means no failure was detected, while 3002 and 1001 come from a low end
                // signal.
                int endType = getSignalFailureCode(endSnapshot);

                if (isWifiCall) {
                    registerCallAlert();
                    return;
                }

                if (endType < 0) {
                    // Created on the main looper, so the delayed registration runs there rather
                    // than on the thread that reported the call end.
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }

                    // The delay exceeds the problem-call threshold by 2000 ms, so a service loss
                    // inside that window is handled by serviceStateChanged before this task
                    // registers the call as it stands.
                    handler.postDelayed(registerCallAlertTask, MccServiceSettings.ALERT_PROBLEM_CALL_THRESHOLD + 2000);
                } else {
                    callEndTime = 0;
                    // 3002 is stored with subtype 13; any other code, such as 1001, is stored with
                    // subtype 1.
                    if (endType == 3002) {
                        if (currentAlert != null) {
                            currentAlert.getStartDataCollection().putInt("modem_error_code", 3002, false);
                            currentAlert.getEndDataCollection().putInt("modem_error_code", 3002, false);
                            currentAlert.setEndAlertSubtype(13);
                        }
                    } else {
                        if (currentAlert != null) {
                            currentAlert.getStartDataCollection().putInt("modem_error_code", endType, false);
                            currentAlert.getEndDataCollection().putInt("modem_error_code", endType, false);
                            currentAlert.setEndAlertSubtype(1);
                        }
                    }

                    registerCallAlert();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Records callStartTime and the WiFi flag, and flushes any finished alert still awaiting
     * registration so that it is not overwritten. It then creates a type 12 alert and reports it
     * with code 6; if an unfinished alert is still tracked, that alert is kept and no new one is
     * made.
     */
    private void onCallStarted(DataCollection startDataCollection, long currentTime) {
        try {
            callStartTime = currentTime;

            isWifiCall = startDataCollection.getBoolean("is_wifi_calling_active");

            // Check to see if any call alerts are being tracked, if so register them immediately
            registerCallAlert();

            // Here I'm checking if we're already monitoring a call
            if (currentAlert == null) {
                // Now add connection start details and begin tracking for expected end call
                String locationType = startDataCollection.getString("cell_location_type");
                if (locationType == null || locationType.length() == 0 || locationType.equalsIgnoreCase("gsm") || locationType.equalsIgnoreCase("unknown")) {
                    startDataCollection.putString("network_type", "Unknown");
                }

                // Make additions to the startConnection
                startDataCollection.putString("json_call_type", "call_start");

                if (isWifiCall) {
                    startDataCollection.putBoolean("json_is_wifi_call", true);
                } else {
                    startDataCollection.putBoolean("json_is_wifi_call", false);
                }

                // The listener receives this same object, which later ends and is registered.
                currentAlert = new AlertEvent(12, startDataCollection);

                // We have received a Call Start event - raise a call started alert
                if (listener != null)
                    listener.callEventStarted(currentAlert, 6);
            }
        } catch (Exception e) {
            e.printStackTrace();

            BralatroTools.logError(CallCollector.class.getName(), e.getMessage() + "");
        }
    }

    private void onCallEnded(DataCollection snapshot, long currentTime) {
        handleCallEnd(snapshot, currentTime);
    }

    /**
     * Returns -1 when the end signal is above the cutoff, when the handset is listed as reporting
     * wrong values, or on any error such as a missing location type. Otherwise it returns 3002 if
     * the static DataCollector flag is set, else 1001.
     */
    private int getSignalFailureCode(DataCollection endSnapshot) {
        // Check the setting now to see if this device is returning a valid signal value
        try {
            if (handsetReportsIncorrectSignalStrength()) {
                return -1;
            }

            int endSignal = endSnapshot.getInt("signal_strength");
            String networkType = endSnapshot.getString("network_type", "Unknown");
            String locationType = endSnapshot.getString("cell_location_type");

            // The cutoff is -109 for a gsm or unknown location or for GPRS and EDGE, and -111
            // otherwise; for example, LTE at -112 fails and at -110 passes, while GSM at -110
            // fails. A reading of exactly -1 also fails.
            int noServiceValue = -109;
            if (!locationType.equals("gsm")
                    && !locationType.equals("unknown")
                    && !networkType.equals("GPRS")
                    && !networkType.equals("EDGE")) {
                noServiceValue = -111;
            }

            if (endSignal <= noServiceValue || endSignal == -1) {
                if (DataCollector.deviceHasSamsungSignalStrengthBug) {
                    // We can assume this is caused by inaccurate signal reporting on the device
                    return 3002;
                } else {
                    return 1001;
                }
            }
        } catch (Exception e) {
            return -1;
        }

        return -1;
    }

    /**
     * Only stores the context, which every snapshot, settings and permission lookup uses; the
     * handler is created later on demand.
     */
    public CallCollector(Context context) {
        this.context = context;
    }

}
