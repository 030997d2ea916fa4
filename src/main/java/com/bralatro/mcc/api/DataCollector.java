/*
 * Receives telephony callbacks and turns them into call, service and cell-change events for an
 * AlertCollector and a CallCollector. Service, cell-location and call-state callbacks are posted
 * to one background HandlerThread, so their state fields are read and written on that thread in
 * arrival order, and CallCollector is driven from there. Data-connection and connectivity
 * callbacks call AlertCollector directly on the caller's thread. The collectors are set after
 * construction, and events that arrive before a setter runs are not forwarded; cell changes can
 * also be saved to the event queue as snapshots.
 */
package com.bralatro.mcc.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.CellDataModel;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;
import com.bralatro.timesyncapi.BralatroTime;

public class DataCollector {
    private Context context;

    private AlertCollector alertCollector = null;
    private CallCollector callCollector = null;
    /**
     * Static flag read by CallCollector.getSignalFailureCode to choose 3002 over 1001 for a low
     * end signal; it starts false, and this class never sets it.
     */
    public static boolean deviceHasSamsungSignalStrengthBug = false;

    /**
     * Handler on the background thread; it stays null if the thread could not be started, which
     * turns the posting callbacks into no-ops.
     */
    private Handler handler = null;

    /**
     * Last call state seen on the handler thread; -1 before the first report, so the first report
     * matches no transition and only seeds this value.
     */
    private int callState = -1;

    /**
     * This class's own record of call start and end times; callEndTime is set at most once per
     * call.
     */
    private long callStartTime = 0;
    private long callEndTime = 0;

    /**
     * Last serving cell identity, with -1 meaning unknown; a difference in any of the four values
     * counts as a cell change.
     */
    private long cellId = -1;
    private int lac = -1;
    private int mcc = -1;
    private int mnc = -1;

    /**
     * Last service-state string; it starts as in_service, so a first report whose string equals it
     * is not forwarded.
     */
    private String serviceState = "in_service";

    public DataCollector(Context context) {
        this.context = context;

        try {
            // Background thread on which the telephony callbacks are processed
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        } catch (Exception e) {
            BralatroTools.logException(DataCollector.class.getName(), e);
        }

        BralatroTools.log(DataCollector.class.getName(), "Starting data collector ...");
    }

    public void setCallCollector(CallCollector callCollector) {
        this.callCollector = callCollector;
    }

    public void setAlertCollector(AlertCollector alertCollector) {
        this.alertCollector = alertCollector;
    }

    /**
     * Re-runs the cell check on demand; it still does nothing unless call events or cell changes
     * are being collected.
     */
    public void refreshCellLocation() {
        callbackCellLocationChanged();
    }

    /**
     * Only the posting is synchronized; the comparison and forwarding run later on the handler
     * thread.
     */
    public void callbackServiceStateChanged(final ServiceState state) {
        synchronized (DataCollector.this) {
            try {
                if (handler != null) {
                    handler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         // Values 0 to 3 are ServiceState's in service, out of
                                         // service, emergency only and power off; other values are
                                         // ignored.
                                         if (state.getState() >= 0 && state.getState() <= 3) {
                                             String currentServiceState = DataCollectorStrings.getServiceStateString(state.getState());

                                             // Check if this is a different service state
                                             if (!currentServiceState.equalsIgnoreCase(serviceState)) {
                                                 BralatroTools.log(getClass().getName(), "service state changed: new " + currentServiceState + " old: " + serviceState);
                                                 serviceState = currentServiceState;

                                                 if (alertCollector != null) {
                                                     alertCollector.serviceStateChanged(context, currentServiceState);
                                                 }
                                                 if (callCollector != null) {
                                                     callCollector.serviceStateChanged();
                                                 }
                                             }
                                         }
                                     }
                                 }
                    );
                }
            } catch (Exception e) {
                BralatroTools.logException(DataCollector.class.getName(), e);
            }
        }
    }

    /**
     * Not posted: AlertCollector is called synchronously on the caller's thread, and the state and
     * network type are only logged.
     */
    public void callbackDataConnectionStateChanged(final int newState, final int networkType) {
        synchronized (DataCollector.this) {
            try {
                if (alertCollector != null) {
                    alertCollector.networkConnectionStateChanged(context);
                }

                BralatroTools.log(getClass().getName(), "onDataConnectionStateChanged: " + DataCollectorStrings.getDataConnectionStateString(newState) + " networkType:" + DataCollectorStrings.getNetworkTypeString(networkType));
            } catch (Exception e) {
                BralatroTools.logException(DataCollector.class.getName(), e);
            }
        }
    }

    public void callbackCellLocationChanged() {
        synchronized (DataCollector.this) {
            try {
                // Only monitor the serving cell when call events or cell changes are being collected
                boolean monitorCellLocation = MccServiceSettings.getCollectCallEvents(context) || MccServiceSettings.getCollectCellChanges(context);

                if (monitorCellLocation && handler != null) {
                    handler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         // Read on the handler thread; a null snapshot records no
                                         // change.
                                         CellDataModel cellData = NetworkStateRepository.Companion.getInstance(context).getServingCellSnapshot();
                                         if (cellData != null) {
                                             // Null fields become -1, so a missing LAC compares as
                                             // -1 against the stored value.
                                             long id = cellData.getCid() != null ? cellData.getCid() : -1;
                                             int newLac = toIntOrDefault(cellData.getLac(), -1);
                                             int newMcc = toIntOrDefault(cellData.getMcc(), -1);
                                             int newMnc = toIntOrDefault(cellData.getMnc(), -1);

                                             if (id != cellId || newLac != lac || newMcc != mcc || newMnc != mnc) {
                                                 cellId = id;
                                                 lac = newLac;
                                                 mcc = newMcc;
                                                 mnc = newMnc;

                                                 // CallCollector is told first, so a CS fallback is
                                                 // checked before the cell-change snapshot is queued.
                                                 if (MccServiceSettings.getCollectCallEvents(context) && callCollector != null) {
                                                     callCollector.cellChanged();
                                                 }

                                                 try {
                                                     if (MccServiceSettings.getCollectCellChanges(context)) {
                                                         DataCollection snapshot = DataSnapshotProvider.Companion.getInstance(context).getSnapshot();
                                                         if (null != snapshot) {
                                                             // The event type numbers are passed as given, and
                                                             // the queue is saved right after each add.
                                                             snapshot.setEventType(9, 23);

                                                             EventQueue queue = EventQueue.getInstance(context);
                                                             queue.add(context, snapshot);
                                                             queue.saveQueue(context);
                                                         }
                                                     }
                                                 } catch (Exception e) {
                                                     //Do nothing
                                                 }
                                             }
                                         }
                                     }
                                 }
                    );
                }
            } catch (Exception e) {
                BralatroTools.logException(DataCollector.class.getName(), e);
            }
        }
    }

    /**
     * Turns raw state reports into start and end times and the outgoing flag, then forwards every
     * report to CallCollector, including ones that match no transition here.
     */
    public void callbackCallStateChanged(final int newState) {
        synchronized (DataCollector.this) {
            try {
                if (handler != null) {
                    handler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         long currentTime = BralatroTime.currentTimeMillis();
                                         // IDLE to OFFHOOK is treated as an outgoing call; the
                                         // flag is set before callStateChanged below, so
                                         // CallCollector has it when the call later ends.
                                         if (newState == TelephonyManager.CALL_STATE_OFFHOOK && callState == TelephonyManager.CALL_STATE_IDLE) {
                                             // Call Started - record time
                                             callStartTime = currentTime;
                                             callEndTime = 0;

                                             if (callCollector != null) {
                                                 callCollector.setIsCurrentCallOutgoing(true);
                                             }
                                         }

                                         // Recieve a ring when it should be offhook (Especially the HTC One X with android 4.1.1)
                                         else if (newState == TelephonyManager.CALL_STATE_OFFHOOK && callState == TelephonyManager.CALL_STATE_RINGING) {
                                             // RINGING to OFFHOOK is an answered incoming call;
                                             // the outgoing flag keeps the false value set at
                                             // ringing.
                                             callStartTime = currentTime;
                                             callEndTime = 0;
                                         } else if (newState == TelephonyManager.CALL_STATE_IDLE && callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                                             // Call Ended - record time

                                             // As the call ended callback can be called more than once we will check against the previous value of the call end time
                                             if (callEndTime == 0 && callStartTime > 0) {
                                                 // Example: a start of 40000 with idle reports at
                                                 // 46000 and 46100 gives callEndTime 46000, and the
                                                 // second report is ignored. With no start recorded
                                                 // (0), the end is not set.
                                                 callEndTime = currentTime;
                                             }
                                         } else if (newState == TelephonyManager.CALL_STATE_RINGING && callState == TelephonyManager.CALL_STATE_IDLE) {
                                             // Incoming call initiated - record time
                                             callStartTime = callEndTime = 0;

                                             // A ring from idle clears both times and marks the
                                             // call as incoming.
                                             if (callCollector != null) {
                                                 callCollector.setIsCurrentCallOutgoing(false);
                                             }
                                         }

                                         // Updated before forwarding, so each later report is
                                         // judged against this one.
                                         callState = newState;

                                         BralatroTools.log(getClass().getName(), "onCallStateChanged: " + DataCollectorStrings.getCallStateString(newState));

                                         if (callCollector != null) {
                                             callCollector.callStateChanged(newState);
                                         }
                                     }
                                 }
                    );
                }
            } catch (Exception e) {
                BralatroTools.logException(DataCollector.class.getName(), e);
            }
        }
    }

    /**
     * Like the data-connection callback, runs on the caller's thread and only notifies
     * AlertCollector.
     */
    public void callBackNetworkConnectivityChanged() {
        synchronized (DataCollector.this) {
            try {
                if (alertCollector != null) {
                    alertCollector.networkConnectionStateChanged(context);
                }
            } catch (Exception e) {
                BralatroTools.logException(DataCollector.class.getName(), e);
            }
        }
    }

    /**
     * Unboxes a possibly null Integer, returning the fallback for null.
     */
    private int toIntOrDefault(Integer value, int fallback) {
        return value != null ? value : fallback;
    }

}
