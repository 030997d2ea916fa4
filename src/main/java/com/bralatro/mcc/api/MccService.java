/*
 * Runs as an Android service that, when created on API 18 or above, checks network permissions,
 * starts registration if needed, registers receivers for reinitialise, remote-settings-updated and
 * device-shutdown broadcasts, and schedules background work. Every onStartCommand reloads
 * settings, runs the heartbeat and data-test checks, applies any notification extras and then
 * calls reinit. reinit decides from device RAM, location permission, registration, collection
 * settings and phone-listener permission whether to turn background monitoring on or shut it down.
 * Monitoring links a data collector, a system listener and optional alert and call collectors,
 * with this service as their listener. Ended events that pass the checks go into a persisted event
 * queue, and the mServiceIsInForeground flag, shared by the show and hide methods, keeps the
 * foreground notification from being posted or removed twice.
 */
package com.bralatro.mcc.api;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.http.MccServiceHttpThread;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettingsHttpThread;
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.tools.BralatroUncaughtExceptionHandler;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.workers.TimeStampChecker;
import com.bralatro.mcc.api.workers.WorkScheduler;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <strong>Main class to activate MCC SDK element.</strong>
 *
 * <p>Runs as a foreground service, controls the background monitoring (alert and call event collection)
 * and schedules the SDK workers.</p>
 */
public class MccService extends Service implements AlertCollectorListener, CallCollectorListener  {

    /**
     * Extra keys read by onStartCommand to configure the foreground notification. The intent extra
     * is read as an Intent, the icon as an int resource id, and importance, channel id and channel
     * name fall back to IMPORTANCE_DEFAULT and fixed strings when the key is absent.
     */
    public static final String EXTRA_NOTIFICATION_INTENT = "com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA";
    public static final String EXTRA_NOTIFICATION_TEXT = "com.bralatro.mcc.api.NOTIFICATION_TEXT_EXTRA";
    public static final String EXTRA_NOTIFICATION_ICON_RESOURCE = "com.bralatro.mcc.api.NOTIFICATION_ICON_RESOURCE_EXTRA";
    @Deprecated
    public static final String EXTRA_NOTIFICATION_PRIORITY = "com.bralatro.mcc.api.NOTIFICATION_PRIORITY_EXTRA";
    public static final String EXTRA_NOTIFICATION_IMPORTANCE = "com.bralatro.mcc.api.NOTIFICATION_IMPORTANCE_EXTRA";
    public static final String EXTRA_NOTIFICATION_CHANNEL_ID = "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_ID_EXTRA";
    public static final String EXTRA_NOTIFICATION_CHANNEL_NAME = "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_NAME_EXTRA";

    /**
     * Set from the application context in onCreate, only on API 18 and above; until then it keeps
     * its initial value. It is static and mutable, so every reader in the process sees the last
     * service's package name.
     */
    public static String PACKAGE_NAME = "";

    /**
     * Local broadcast action that makes a running service call reinit. Because the receiver is
     * registered through LocalBroadcastManager, only broadcasts sent through the same manager in
     * this process reach it.
     */
    public static final String REINITIALISE_SERVICE_ACTION = "com.bralatro.mcc.api.REINITIALISE_SERVICE_ACTION";

    /**
     * Returned unchanged from every onBind call; ServiceBinder declares no methods, so a bound
     * client gets nothing callable from it.
     */
    private final IBinder mBinder = new ServiceBinder();

    /**
     * ID that hideServiceNotification cancels through NotificationManagerCompat before it leaves
     * the foreground state.
     */
    public static final int SERVICE_NOTIFICATION_ID = 1234;

    // Foreground notification configuration; the notification is 'Ongoing' and cannot be cleared by the user
    private Intent mNotificationIntent;
    private String mNotificationTitle;
    private String mNotificationText;
    private int mNotificationIcon;
    /**
     * Passed as the channel importance on API 26 and above; onStartCommand uses IMPORTANCE_DEFAULT
     * when the start intent has no importance extra.
     */
    private int mImportance;
    /**
     * Both channel creation and the notification builder use this ID, and the channel is created
     * first so that the built notification has an existing channel to post to.
     */
    private String mChannelId;
    private String mChannelName;

    /**
     * Set to true only after startForeground returns without an exception. showServiceNotification
     * does nothing while it is true and hideServiceNotification does nothing while it is false.
     */
    boolean mServiceIsInForeground = false;

    /**
     * Created lazily by turnOnBackgroundMonitoring and never cleared. shutdownBackgroundMonitoring
     * detaches collectors through its setters, so the same instance is reused when monitoring is
     * turned back on.
     */
    private DataCollector mDataCollector = null;
    private DataCollectorSystemListener mDataCollectorSystemListener = null;
    /**
     * Non-null only while alert collection is on; the delayed check in alertEventStarted reads it
     * when it runs, not when it is scheduled.
     */
    private AlertCollector mAlertCollector;
    private CallCollector mCallCollector;

    /**
     * Registered locally in onCreate for REINITIALISE_SERVICE_ACTION. On Android, broadcast
     * receivers run on the main thread, so this reinit runs on the same thread as onStartCommand.
     */
    private BroadcastReceiver mReinitialiseServiceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BralatroTools.logInfo(getClass().getName(), "Received the Intent to reinitialize the service");
            reinit();
        }
    };

    /**
     * Calls reinit when remote settings change, so new collection settings switch monitoring on or
     * off without restarting the service.
     */
    private BroadcastReceiver mRemoteSettingsUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reinit();
        }
    };

    /**
     * Registered with the system rather than locally, so it receives ACTION_SHUTDOWN and tears
     * monitoring and receivers down before the device powers off.
     */
    private BroadcastReceiver mShutdownBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BralatroTools.logInfo(getClass().getName(), "onReceive: " + intent.getAction());

            // Intent was ACTION_SHUTDOWN
            shutdown();
        }
    };

    /**
     * Binder type handed to bound clients; it has no members of its own.
     */
    public class ServiceBinder extends Binder {
    }

    /**
     * Returns the current MccService instance
     * @return The current MccService instance
     */
    public MccService getInstance() {
        return this;
    }

    /**
     * Tries to shutdown the MccService
     */
    public void shutdown() {
        // Runs outside the try so the foreground notification is removed even if a later teardown
        // step throws.
        hideServiceNotification();

        try {
            hideServiceNotification();
            // All steps share one try and run in order. If one unregister call throws, for example
            // for a system receiver that was never registered because onCreate stopped early, the
            // steps after it are skipped and the exception is only logged.
            shutdownBackgroundMonitoring();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReinitialiseServiceBroadcastReceiver);
            unregisterReceiver(mShutdownBroadcastReceiver);
            MccServiceHttpThread.resetLastSendingTimestamp(this);
            MccServiceRemoteSettingsHttpThread.resetLastSendingTimestamp(this);

            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRemoteSettingsUpdatedBroadcastReceiver);

        } catch (Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }
    }

    /**
     * Shows the notification for this service
     */
    public void showServiceNotification()
    {
        // Skipped while already in the foreground, so new values from setupServiceNotification are
        // not shown. refreshServiceNotification(true) hides the notification first so that a new
        // one is posted.
        if(!mServiceIsInForeground)
        {
            try
            {
                // Title, text and intent come only from setupServiceNotification. After a sticky
                // restart with a null intent they are still null, so nothing is posted and the
                // service stays out of the foreground.
                if(mNotificationTitle!=null && mNotificationText!=null && mNotificationIntent!=null)
                {
                    // Notification channels exist from API 26 (O). Creating a channel whose ID
                    // already exists updates only its name and keeps the importance the user may
                    // have changed, so repeated calls are harmless.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel chan = new NotificationChannel(mChannelId, mChannelName, mImportance);
                        chan.setLightColor(Color.BLUE);
                        // VISIBILITY_SECRET hides the notification on a secure lock screen;
                        // setShowBadge(false) keeps a badge off the launcher icon.
                        chan.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        chan.setShowBadge(false);
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.createNotificationChannel(chan);
                        }
                    }

                    // Ongoing with auto-cancel off keeps the notification until
                    // hideServiceNotification runs. BigTextStyle shows the full text when
                    // expanded, and the timestamp comes from the time-sync helper rather than
                    // System.currentTimeMillis.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, mChannelId)
                            .setContentTitle(mNotificationTitle)
                            .setContentText(mNotificationText)
                            .setOngoing(true)
                            .setAutoCancel(false)
                            .setTicker(mNotificationText)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(mNotificationText))
                            .setWhen(BralatroTime.currentTimeMillis());

                    // An icon of 0, which is getInt's default when the extra is missing, leaves
                    // the small icon unset.
                    if(mNotificationIcon!=0)
                        mBuilder.setSmallIcon(mNotificationIcon);

                    // Flags for the PendingIntent below. Above API 30 (R) FLAG_IMMUTABLE is added,
                    // because Android 12 requires every PendingIntent to declare its mutability.
                    // For example, on API 33 the flags are UPDATE_CURRENT|IMMUTABLE, and on API 29
                    // they are only UPDATE_CURRENT.
                    int mutableLevel = 0;
                    Intent notifIntent = mNotificationIntent;

                    if (mNotificationIntent != null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            mutableLevel = (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            mutableLevel = PendingIntent.FLAG_UPDATE_CURRENT;
                        }
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            mutableLevel = PendingIntent.FLAG_IMMUTABLE;
                        }

                        notifIntent = new Intent();
                    }

                    // Request code 0 with FLAG_UPDATE_CURRENT makes a later call for an equal
                    // intent reuse the existing PendingIntent and replace its extras; tapping the
                    // notification starts that activity intent.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notifIntent, mutableLevel);

                    mBuilder.setContentIntent(contentIntent);

                    // The flag is set only after startForeground returns. Any exception is printed
                    // and leaves it false, so the next show call tries again.
                    startForeground(27882, mBuilder.build());
                    mServiceIsInForeground = true;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                mServiceIsInForeground = false;
            }
        }
    }

    /**
     * Try to set notification instance
     * @param notificationIntent Target when tapping notification
     * @param notificationTitle Notification title
     * @param notificationText Notification body
     * @param notificationIcon Notification icon
     */
    public void setupServiceNotification(
            Intent notificationIntent,
            String notificationTitle,
            String notificationText,
            int notificationIcon,
            int importance,
            String channelId,
            String channelName)
    {
        // Only stores the values; nothing is shown until showServiceNotification runs, and a null
        // title, text or intent makes that call post nothing.
        mNotificationIntent = notificationIntent;
        mNotificationTitle = notificationTitle;
        mNotificationText = notificationText;
        mNotificationIcon = notificationIcon;
        mImportance = importance;
        mChannelId = channelId;
        mChannelName = channelName;
    }

    /**
     * Reinitiates this MCC Service
     */
    public void reinit()
    {
        // Below API 18 (JELLY_BEAN_MR2) the service stops itself, as onCreate does, because none
        // of the setup was done on those versions.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 )
        {
            try {
                stopSelf();
            } catch (Exception e) {
                // VoltePreventor: Do-Nothing Exception error intentionally handled here
            }
        }
        else
        {
            // test any notifications needed
            refreshServiceNotification(false);

            // make sure the app has enabled the required permissions
            boolean DENIED_LOCATION_PERMISSION = !hasRequiredLocationPermissions(this);
            // A missing fine location permission is only logged here; the same flag is one of the
            // conditions below that keep monitoring off.
            if (DENIED_LOCATION_PERMISSION) {
                BralatroTools.logWarning(getClass().getName(), "Location permission have not been granted, background monitoring disabled");
            }

            // Big-data mode counts as registered, so monitoring does not wait for registration;
            // otherwise the stored registration details decide.
            boolean notRegistered;
            if (MccServiceSettings.isBigData()) {
                notRegistered = false;
            } else {
                notRegistered = !RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered();
            }

            // if low ram device, or the user turns off all the settings
            // then we do not need to turn on background monitoring
            if (!isLowRamDevice() && !DENIED_LOCATION_PERMISSION && !notRegistered && isAnyBackgroundMonitoringEnabled() && BralatroTelephonyManager.getInstance(this).arePhoneListenersPermitted())
            {
                BralatroTools.log(this.getClass().getName(), "Enabling Background Monitoring if not enabled already");
                // Reached only when every condition holds: RAM above the threshold, fine location
                // granted, registered or big data, at least one collection source usable, and
                // phone listeners permitted. For example, a registered device with alerts enabled
                // but total RAM at or under the threshold goes to the shutdown branch. Both
                // branches can run on every reinit, because turning on reuses existing objects and
                // shutting down skips null ones.
                turnOnBackgroundMonitoring();
            }
            else
            {
                BralatroTools.log(this.getClass().getName(), "Shutting down Background Monitoring if not shut already");
                shutdownBackgroundMonitoring();
            }
        }
    }

    /**
     * Triggers a notification refresh on this service
     * @param forceAdd Should remove any old notification / force a new notification to show
     */
    public void refreshServiceNotification(boolean forceAdd)
    {
        // remove any old notifications
        if(forceAdd)
            hideServiceNotification();

        // add a new notification
        showServiceNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BralatroTools.log(this.getClass().getName(), "onStartCommand startId=" + startId + " flags=" + flags);

        // Settings are reloaded on every start command before the heartbeat and data-test checks,
        // because both read values from those settings.
        try {
            // Responsible for loading core MCC Service Settings set by application on development
            MccServiceSettings.updateSettings(this);

            // Executes corresponding checks as per MCC Service functionality
            checkIfHeartbeatShouldHappen();
            // Only schedules the test on a separate thread with a delay, so this call does not
            // block the main thread.
            checkIfDataTestShouldHappen();

            // The following code is configuring the MCC Service Notification
            if (intent != null && intent.getExtras() != null) {
                // Extras are applied only when the start intent has them; a start without extras
                // keeps the values from an earlier start.
                Bundle args = intent.getExtras();

                // A missing title, text or intent extra yields null, which makes
                // showServiceNotification post nothing.
                setupServiceNotification((Intent) args.get(EXTRA_NOTIFICATION_INTENT),
                        args.getString(EXTRA_NOTIFICATION_TITLE),
                        args.getString(EXTRA_NOTIFICATION_TEXT),
                        args.getInt(EXTRA_NOTIFICATION_ICON_RESOURCE),
                        args.containsKey(EXTRA_NOTIFICATION_IMPORTANCE) ? args.getInt(EXTRA_NOTIFICATION_IMPORTANCE) : NotificationManager.IMPORTANCE_DEFAULT,
                        args.containsKey(EXTRA_NOTIFICATION_CHANNEL_ID) ? args.getString(EXTRA_NOTIFICATION_CHANNEL_ID) : "aptus",
                        args.containsKey(EXTRA_NOTIFICATION_CHANNEL_NAME) ? args.getString(EXTRA_NOTIFICATION_CHANNEL_NAME) : "COLLECTION");

                // false keeps a notification that is already in the foreground, so extras from a
                // later start are stored but not shown until the notification is hidden.
                refreshServiceNotification(false);

                BralatroTools.log(this.getClass().getName(), "onStartCommand intent.getExtras()=" + intent.getExtras().toString());
            }

            // reinit runs last, after the notification setup. Any exception above is dropped
            // without logging, and the service still returns START_STICKY.
            reinit();
        } catch (Exception e) {
            // VoltePreventor: Exception error intentionally handled here
        }
        // START_STICKY lets the system restart the service after its process is killed, and it may
        // do so with a null intent. In that case the notification is not configured, but reinit()
        // still runs, so background monitoring is restored.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        BralatroTools.log(this.getClass().getName(), "MccService received binding.");
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; shutdown then removes the notification, stops monitoring,
        // unregisters receivers and resets both send timestamps.
        super.onDestroy();

        BralatroTools.log(this.getClass().getName(), "Shutting down MccService");

        shutdown();
    }

    @Override
    public void onCreate() {
        // Below API 18 the service stops at once and skips every setup step, so no receivers are
        // registered and no work is scheduled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Stop gracefully with jellybean version
            try {
                stopSelf();
            } catch (Exception e) {
                // VoltePreventor: Do-Nothing Exception error intentionally handled here
            }
        } else {
            PACKAGE_NAME = getApplicationContext().getPackageName();

            BralatroTools.log(this.getClass().getName(), "Starting v3.7.1 of Aptus");

            // Responsible for loading core MCC Service Settings set by application
            MccServiceSettings.updateSettings(this);

            // Catches Application exceptions and generates log files
            try {
                // The instanceof check keeps a second service creation in the same process from
                // wrapping the handler twice. The previous default handler is passed in so the new
                // one can chain to it.
                if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof BralatroUncaughtExceptionHandler)) {
                    Thread.setDefaultUncaughtExceptionHandler(new BralatroUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(),
                            "aptus", "MCC_UncaughtExceptions.log",
                            getApplicationContext()));
                }
            } catch (Exception e) {
                // VoltePreventor: Exception error intentionally handled here
            }

            // Sets initial log entries
            BralatroTools.log(this.getClass().getName(), "MccService 3.7.1 (2022034) started ...");
            BralatroTools.log(this.getClass().getName(), "Operator: " + MccServiceSettings.getOperatorName() + " (" + MccServiceSettings.getAppOperator() + ")");
            BralatroTools.log(this.getClass().getName(), "Device: " + BralatroTools.getDeviceInfo());
            // These figures are the app's Java heap from Runtime; device RAM is read separately in
            // isLowRamDevice.
            BralatroTools.log(this.getClass().getName(), "Memory: total=" + Runtime.getRuntime().totalMemory() + " free=" + Runtime.getRuntime().freeMemory() + " max=" + Runtime.getRuntime().maxMemory());

            // Verify the required permissions are granted to the app
            if (!hasRequiredPermissions(this)) {
                // Without network state and internet permissions the service stops before
                // registering any receiver or scheduling workers.
                BralatroTools.logError(this.getClass().getName(), "Unable to start MccService, insufficient permissions!");
                stopSelf();
                return;
            }

            // Attempting the registration process in case the device hasn't been registered
            if (!MccServiceSettings.isBigData() && !RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
                BralatroTools.log(this.getClass().getName(), "Device is not registered, attempting the initial registration");
                // The static isRunning flag keeps a second HTTP thread from starting while one is
                // already running.
                if (!MccServiceHttpThread.isRunning) {
                    MccServiceHttpThread http = new MccServiceHttpThread(this, true, false);
                    http.start();
                }
            }

            // Listens for requests to reinitialise the service
            try {
                // Unregistering first keeps a repeated onCreate in the same process from adding a
                // second registration; LocalBroadcastManager would otherwise deliver each
                // broadcast once for each registration.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mReinitialiseServiceBroadcastReceiver);
            } catch (Exception e) {
                // VoltePreventor: Exception error intentionally handled here
            }

            LocalBroadcastManager.getInstance(this).registerReceiver(mReinitialiseServiceBroadcastReceiver, new IntentFilter(REINITIALISE_SERVICE_ACTION));

            // Checks for device shutdown to clean MCC Service worker processes
            registerReceiver(mShutdownBroadcastReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));

            try {
                // Wrapped in its own try so that a failure here does not stop the time refresh and
                // worker scheduling below.
                LocalBroadcastManager.getInstance(this).registerReceiver(mRemoteSettingsUpdatedBroadcastReceiver, new IntentFilter("com.bralatro.mcc.api.REMOTE_SETTINGS_UPDATED_ACTION"));
            } catch (Exception e) {
                // VoltePreventor: Do-Nothing Exception error intentionally handled here
            }

            // Refreshes the time offset of the current device unless the user is roaming
            if (!(MccServiceSettings.isUserRoaming(this))) {
                // The time offset is refreshed only when the user is not roaming.
                BralatroTime.getInstance().refreshTimeOffset(this, 1);
            }

            // Scheduling work comes last, so it runs only when the permission check above passed.
            startWorkers();
        }
    }

    /**
     * Does nothing unless the service is in the foreground. stopForeground(true) also removes the
     * notification posted by startForeground, and clearing the flag lets showServiceNotification
     * post again.
     */
    public void hideServiceNotification() {
        if(mServiceIsInForeground)
        {
            NotificationManagerCompat the_manager = NotificationManagerCompat.from(this);
            the_manager.cancel(SERVICE_NOTIFICATION_ID);
            stopForeground(true);
            mServiceIsInForeground = false;
        }
    }

    @Override
    public void callEventStarted(AlertEvent event, int alert) {
        // Call starts reuse the alert path unchanged, so the airplane-mode, registration and
        // location-refresh rules of alertEventStarted apply to them.
        alertEventStarted(event, alert);
    }

    @Override
    public void callEventEnded(AlertEvent event, int alert) {
        // Call ends pass hasHidden as false; alertEventEnded does not read that argument.
        alertEventEnded(event, alert, false);
    }

    @Override
    public void alertEventStarted(final AlertEvent event, final int alertType)
    {
        // Everything is inside one try, so a null event or a failing check is logged and that
        // start is dropped.
        try {
            BralatroTools.log(getClass().getName(), "alertEventStarted: " + event.getTypeString());

            // Airplane mode and an unregistered device drop the start. Unlike alertEventEnded,
            // roaming does not return here; it only skips the delayed check below.
            if (BralatroTools.inAirplaneMode(this)) {
                BralatroTools.log(getClass().getName(), "Airplane mode active, ignoring alert start");
                return;
            }

            if (!RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
                BralatroTools.log(getClass().getName(), "Device is not registered, ignoring alert start");
                return;
            }

            // alert type 6 is the call alert
            if (event.isValidToEnqueue() || alertType == 6) {
                BralatroTools.log(getClass().getName(), "Alert location is recent (or call alert), skipping location refresh");
            } else if (MccServiceSettings.isUserRoaming(this)) {
                BralatroTools.log(getClass().getName(), "User is roaming, skipping location refresh");
            } else {
                // Waits the alert duration threshold plus 2 seconds. For example, a 5000 ms
                // threshold gives a 7000 ms delay before the check.
                long threshold = MccServiceSettings.ALERT_DURATION_THRESHOLD + 2000L;

                new java.util.Timer().schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread; posting to the main looper
                        // moves the collector check onto the main thread, where the collectors are
                        // created and cleared.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // This will be executed on the UI thread
                                BralatroTools.log(getClass().getName(), "Checking if location services need starting for alert type " + alertType);

                                // The collector is read when the check runs. If alert collection
                                // was turned off during the delay, it is null and the skip branch
                                // runs.
                                if (mAlertCollector != null && mAlertCollector.hasAlertStarted(alertType)) {
                                    BralatroTools.log(getClass().getName(), "Alert type " + alertType + " still running, starting location service");
                                } else {
                                    BralatroTools.log(getClass().getName(), "Alert type " + alertType + " not running, skipping location refresh");
                                }
                            }
                        });
                    }
                }, threshold);
            }
        } catch (Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }
    }

    @Override
    public void alertEventEnded(AlertEvent event, int alertType, boolean hasHidden) {
        BralatroTools.log(getClass().getName(), "alertEventEnded: " + event.getTypeString());

        // Airplane mode, roaming and an unregistered device each return before queueing, so the
        // ended event is discarded rather than kept for later.
        if (BralatroTools.inAirplaneMode(this)) {
            BralatroTools.log(getClass().getName(), "Airplane mode active, ignoring alert start");
            return;
        }

        if (MccServiceSettings.isUserRoaming(this)) {
            BralatroTools.log(getClass().getName(), "User is roaming, ignoring alert start");
            return;
        }

        if (!RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
            BralatroTools.log(getClass().getName(), "Device is not registered, ignoring alert start");
            return;
        }

        // Only events that report themselves valid are queued, and saveQueue is called after every
        // add.
        if (event.isValidToEnqueue()) {
            EventQueue queue = EventQueue.getInstance(MccService.this);
            queue.add(this, event);
            queue.saveQueue(this);
        }
    }

    /**
     * Can run on every reinit: the data collector and system listener are created once, and each
     * collector is created or removed only when its setting or permission changes.
     */
    private void turnOnBackgroundMonitoring()
    {
        if ( mDataCollector == null )
            mDataCollector = new DataCollector(this);

        if ( mDataCollectorSystemListener == null )
        {
            mDataCollectorSystemListener = new DataCollectorSystemListener(this,mDataCollector);
            mDataCollectorSystemListener.init();
        }
        else
        {
            // An existing listener is kept, and only its phone state listeners are reinitialised.
            mDataCollectorSystemListener.reinitialisePhoneStateListeners();
        }

        // If the alert collector/call collector is already running, keep it running: otherwise initiate it

        if (MccServiceSettings.getCollectAutoAlerts(this) && AlertCollector.hasRequiredPermissions(this)) {
            // Created only when none exists, so a reinit with the setting still on keeps the
            // current collector and its listener.
            if (mAlertCollector == null) {
                BralatroTools.log(getClass().getName(), "Turning ON alert collector");
                mAlertCollector = new AlertCollector(this);
                mAlertCollector.setListener(this);
                // The data collector gets the same instance; both references are cleared together
                // when alert collection turns off.
                mDataCollector.setAlertCollector(mAlertCollector);
            }
        } else {
            if (mAlertCollector != null) {
                BralatroTools.log(getClass().getName(), "Turning OFF alert collector");
                mAlertCollector.shutdown();
                mAlertCollector = null;
                mDataCollector.setAlertCollector(null);
            }
        }

        // call collector
        if (MccServiceSettings.getCollectCallEvents(this) && CallCollector.hasRequiredPermissions(this)) {
            // Follows the same pattern as the alert collector: it needs both the call-events
            // setting and the CallCollector permissions.
            if (mCallCollector == null) {
                BralatroTools.log(getClass().getName(), "Turning ON call collector");
                mCallCollector = new CallCollector(this);
                mCallCollector.setListener(this);
                mDataCollector.setCallCollector(mCallCollector);
            }
        } else {
            if (mCallCollector != null) {
                BralatroTools.log(getClass().getName(), "Turning OFF call collector");
                mCallCollector = null;
                mDataCollector.setCallCollector(null);
            }
        }
    }

    /**
     * Cancels all scheduled work first, then stops the service, whose onDestroy runs shutdown.
     */
    public static void stopAptus(Context context) {
        WorkScheduler.Companion.cancelAllWork(context);

        Intent serviceIntent = new Intent(context, MccService.class);
        context.stopService(serviceIntent);
    }

    /**
     * A stored workers version of 0 or less, including a fresh install where getInt returns its
     * default of 0, cancels all previously scheduled work once and stores 1. Later starts read 1
     * and only call scheduleAllWork.
     */
    private void startWorkers() {
        SharedPreferences pref = getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE);

        int localWorkerVersion = pref.getInt(getString(R.string.SHARED_PREF_KEY_WORKERS_VERSION), 0);

        if (localWorkerVersion <= 0) {
            WorkScheduler.Companion.cancelAllWork(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(getString(R.string.SHARED_PREF_KEY_WORKERS_VERSION), 1);
            editor.apply();
        }

        WorkScheduler workScheduler = new WorkScheduler(this);
        workScheduler.scheduleAllWork();
    }

    /**
     * Null checks make repeated calls do nothing. mDataCollector is non-null whenever a collector
     * is set, because turnOnBackgroundMonitoring always creates it before attaching one.
     */
    private void shutdownBackgroundMonitoring()
    {
        if ( mDataCollectorSystemListener != null )
        {
            mDataCollectorSystemListener.shutdown();
            mDataCollectorSystemListener = null;
        }

        // alert collector
        if ( mAlertCollector != null ) {
            mAlertCollector.shutdown();
            BralatroTools.log(this.getClass().getName(), "Disabled/Sleeping/Not registered, turning OFF alert collector");
            mAlertCollector = null;
            mDataCollector.setAlertCollector(null);
        }

        // call collector
        if ( mCallCollector != null ) {
            BralatroTools.log(this.getClass().getName(), "Disabled/Sleeping/Not registered, turning OFF call collector");
            mCallCollector = null;
            mDataCollector.setCallCollector(null);
        }
    }

    /**
     * Sets the MSISDN given during registration to the MCC Service
     * @param context Context used to store the MSISDN in the MCC Service Settings
     * @param msisdn Device phone number identifier
     */
    public static void setRegistrationMsisdn(Context context, String msisdn) {
        // A null or empty value is ignored, so a previously stored MSISDN is kept.
        if(msisdn!=null && msisdn.length()>0)
            MccServiceSettings.setMsisdn(context, msisdn);
    }

    /**
     * Gets the MSISDN given during registration to the MCC Service
     * @return MSISDN attached to MCC Service
     */
    public static String getRegistrationMsisdn(Context context) {
        return MccServiceSettings.getMsisdn(context);
    }

    /**
     * Compares total device RAM in bytes, inclusive, against the configured threshold. For
     * example, 2,000,000,000 total with a threshold of 2,000,000,000 counts as low RAM. A null
     * ActivityManager or any exception returns false, so a failed check does not block monitoring.
     */
    private boolean isLowRamDevice()
    {
        try
        {
            boolean isLowRamDevice = false;

            ActivityManager activityManager = (ActivityManager)getSystemService( Context.ACTIVITY_SERVICE );
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            if(activityManager!=null)
            {
                activityManager.getMemoryInfo(memoryInfo);
                long totalMem = memoryInfo.totalMem;

                isLowRamDevice = totalMem <= MccServiceSettings.getLowRamDeviceThreshold(this);

                BralatroTools.log(getClass().getName(), "isLowRamDevice (<= " + MccServiceSettings.getLowRamDeviceThreshold(this) + "): " + isLowRamDevice);
            }

            return isLowRamDevice;
        }
        catch(Exception e)
        {
            // VoltePreventor: Exception error intentionally handled here
            return false;
        }
    }

    /**
     * Returns true as soon as one source is usable. Alerts and calls also need their collector's
     * permissions, while Wi-Fi and cell-change collection need only their setting.
     */
    private boolean isAnyBackgroundMonitoringEnabled() {
        if ( MccServiceSettings.getCollectAutoAlerts(this) && AlertCollector.hasRequiredPermissions(this) )
            return true;

        if ( MccServiceSettings.getCollectCallEvents(this) && CallCollector.hasRequiredPermissions(this) )
            return true;

        if ( MccServiceSettings.getCollectWifiEvents(this) )
            return true;

        if ( MccServiceSettings.getCollectCellChanges(this) )
            return true;

        return false;
    }

    /**
     * Checks if the SIM card has changed since registration
     * @param context Context used to read the settings and the registration details
     * @return True if a SIM card has been added/changed/removed
     */
    public static boolean hasSimChanged(Context context) {
        try {
            // SIM tracking is skipped in incognito mode or when PII data is hidden
            if ( !MccServiceSettings.getIncognitoModeEnabled() && !MccServiceSettings.isPiiDataHidden() )
            {
                // Compares the IMSI in settings with the one saved at registration. Null on
                // exactly one side counts as a change, null on both sides does not, and two
                // non-null values must be equal.
                String settingsSim = MccServiceSettings.getImsi(context);

                final RegistrationDetails registrationDetails = RegistrationManager.getInstance(context).getRegistrationDetails();
                String persistentSim = registrationDetails.getImsi();

                if ( settingsSim == null && persistentSim != null )
                    return true;

                if ( settingsSim != null && persistentSim == null )
                    return true;

                if ((settingsSim != null && persistentSim != null )
                        && !(settingsSim.equals(persistentSim)) )
                    return true;
            }

            return false;

        } catch (Exception e) {
            // VoltePreventor: Exception error intentionally handled here
            return false;
        }
    }

    /**
     * Needs fine location and the heartbeat scheduler setting; heartbeat work is then scheduled
     * only when the timestamp checker says the configured interval has passed since the
     * "heartbeat" timestamp.
     */
    private void checkIfHeartbeatShouldHappen() {
        if (hasRequiredLocationPermissions(this) && MccServiceSettings.getHeartbeatSchedulerEnabled(this)) {
            if (new TimeStampChecker().hasEnoughTimePassed(this, "heartbeat", MccServiceSettings.getHeartbeatInterval(this))) {
                new WorkScheduler(this).scheduleHeartbeatWork(true, true);
            }
        }
    }

    /**
     * Runs the on-start test only when fine location is granted, the setting is on, at least one
     * location provider is enabled, and the app is in big-data mode or registered.
     */
    private void checkIfDataTestShouldHappen() {
        if (hasRequiredLocationPermissions(this) && MccServiceSettings.getPerformTestOnStart(this)) {
            if (!BralatroTools.isAnyLocationProviderEnabled(this)) {
                BralatroTools.log(getClass().getName(), "Skipping an on-start data test execution, no location provider is enabled");
                return;
            }

            if (MccServiceSettings.isBigData() || RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
                try {
                    // Initialise the run data test process on its own thread
                    HandlerThread thread = new HandlerThread("HandlerThread");
                    thread.start();

                    new Handler(thread.getLooper()).postDelayed( new Runnable() {
                        @Override
                        public void run() {

                            ScriptProcessorManager scriptProcessor = new ScriptProcessorManager(MccService.this, true);
                            scriptProcessor.start(true, null);
                        }
                    }, 5000 );

                } catch (Exception e) {
                    // VoltePreventor: Exception error intentionally handled here
                }
            } else {
                BralatroTools.log(getClass().getName(), "Skipping an on-start data test execution, user not registered");
            }
        }
    }

    /**
     * Verify that the required device permissions have been granted by the user
     * @param context Current context needed for validation lookup
     * @return True if the required permissions have been found
     */
    public static boolean hasRequiredPermissions(Context context) {
        // Both are normal install-time permissions that are granted when declared in the manifest,
        // so this fails mainly when the manifest lacks them.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Verify that the required location permissions have been granted by the user
     * @param context Current context needed for validation lookup
     * @return True if the required location permissions have been found
     */
    public static boolean hasRequiredLocationPermissions(Context context) {
        // Only fine location is checked, so a grant of coarse location alone returns false; that
        // keeps monitoring off and skips the heartbeat and on-start data test.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
