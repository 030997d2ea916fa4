/*
 * Robolectric tests that drive the collection service through its life: each test resets state
 * with the shared helpers, grants permissions, starts the service through start(), then checks its
 * unique WorkManager jobs and its private collector fields by reflection. Phone changes come from
 * Telephony and Location shadows or the shared serviceState field. Results that the service
 * produces later are polled with awaitCondition, often while idling the main looper so delayed
 * posts run. tearDown destroys the controller that start() stored, so listeners do not outlive the
 * test.
 */
package com.bralatro.mcc.api;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings;
import com.bralatro.mcc.avroevent.AvroEvent;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.avroevent.EventTypeEnum;
import com.bralatro.timesyncapi.BralatroTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MccServiceTest {
    /**
     * workState turns each of these into a unique work name by adding the workers package prefix.
     * The first test expects all three to be ENQUEUED after start and CANCELLED after stopAptus.
     */
    private static final String[] WORKERS = {"HeartbeatWorker", "DataFlushingWorker", "SettingsCheckWorker"};

    @Before
    public void setUp() throws Exception {
        // Permissions are granted in each test rather than here, and always before start(),
        // because what the service sets up depends on them.
        // serviceStopsItselfWithoutNetworkPermissions grants none at all.
        freshInstall();
        deviceInService();
    }

    /**
     * JUnit builds a new instance for each test, so this holds only the service started in the
     * current test and tearDown destroys just that one.
     */
    private ServiceController<MccService> controller;

    /** Stops the started service, so its phone listeners don't hear the next test's phone. */
    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private MccService start() {
        // These extras supply the intent, icon, title, text and channel for the foreground
        // notification. serviceRestartedWithoutExtrasTurnsMonitoringBackOn covers a start without
        // them.
        Intent intent = new Intent(app(), MccService.class)
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA", new Intent(Intent.ACTION_MAIN))
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_ICON_RESOURCE_EXTRA", uk.co.ee.myee.R.drawable.ic_netlogger_notification)
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA", "Collecting")
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_TEXT_EXTRA", "Helping the network")
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_CHANNEL_ID_EXTRA", "aptus");
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with flags 0 and
        // start id 1, as a first start would. The controller is kept so tearDown can destroy the
        // service.
        controller = Robolectric.buildService(MccService.class, intent).create().startCommand(0, 1);
        return controller.get();
    }

    private static WorkInfo.State workState(String worker) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app())
                .getWorkInfosForUniqueWork("com.bralatro.mcc.api.workers." + worker).get();
        // Returns null when no work of that name exists; otherwise it returns the state of the
        // first entry. The get() call blocks until WorkManager answers.
        return infos.isEmpty() ? null : infos.get(0).getState();
    }

    @Test
    public void startedServiceShowsItsNotificationSchedulesWorkersAndCollectsAlertsAndCalls() throws Exception {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        MccService service = start();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        for (String worker : WORKERS) {
            assertEquals(worker, WorkInfo.State.ENQUEUED, workState(worker));
        }
        assertNotNull(ReflectionHelpers.getField(service, "mAlertCollector"));
        assertNotNull(ReflectionHelpers.getField(service, "mCallCollector"));

        // After stopAptus the same three names must read CANCELLED, and the next stopped-service
        // intent must name MccService by class.
        MccService.stopAptus(app());
        for (String worker : WORKERS) {
            assertEquals(worker, WorkInfo.State.CANCELLED, workState(worker));
        }
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aNoServiceAlertIsCollectedOnceServiceReturns() throws Exception {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        // A profile that reports outages of any length.
        MccServiceRemoteSettings.getInstance(app()).parseSettingsXml(app(),
                "<settings><setting key=\"MccApi/AutoAlert/MinimumDuration\">0</setting></settings>");
        MccService service = start();
        AlertCollector alerts = ReflectionHelpers.getField(service, "mAlertCollector");
        // Flipping the shared serviceState field to out of service should make the collector open
        // a no-service event. Service is restored only once noServiceEvent is set, so the outage
        // has both a start and an end.
        serviceState = android.telephony.ServiceState.STATE_OUT_OF_SERVICE;
        awaitCondition(() -> ReflectionHelpers.getField(alerts, "noServiceEvent") != null);
        serviceState = android.telephony.ServiceState.STATE_IN_SERVICE;
        // The ended alert waits in the collector until it is ALERT_END_DELAY old by the wall clock; then the main
        // looper's delayed flush hands it on (one that comes sooner keeps it back, and nothing flushes again).
        List<AlertEvent> pending = ReflectionHelpers.getField(alerts, "pendingAlerts");
        awaitCondition(() -> !pending.isEmpty());
        // Sleeps for whatever is left of ALERT_END_DELAY, counted from the alert's end time by the
        // BralatroTime clock. For a 5000 ms delay and an end 1200 ms ago, it sleeps 3800 ms;
        // Math.max clamps the sleep to zero once the delay has already passed.
        Thread.sleep(Math.max(0, MccServiceSettings.ALERT_END_DELAY - (BralatroTime.currentTimeMillis() - pending.get(0).getEndTime())));
        awaitCondition(() -> {
            // Each poll advances the main looper by a bit more than the delay, so a delayed flush
            // posted after the sleep still comes due; awaitCondition repeats the step until two
            // AUTO events are queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MccServiceSettings.ALERT_END_DELAY + 250));
            return queued(EventTypeEnum.AUTO) == 2;
        });
    }

    /** The queued events of one type, as the queue holds them for upload. */
    private static long queued(EventTypeEnum type) {
        // The private events map is read by reflection and streamed while holding the queue
        // instance's lock, so the count is taken under the same monitor as any code that
        // synchronizes on the queue.
        java.util.Map<String, Object> events = ReflectionHelpers.getField(EventQueue.getInstance(app()), "events");
        synchronized (EventQueue.getInstance(app())) {
            // Only the map's values are counted; each is cast to AvroEvent and matched on its
            // event type.
            return events.values().stream().filter(e -> ((AvroEvent) e).getEventType() == type).count();
        }
    }

    @Test
    public void aCallIsCollectedFromItsStartToItsEnd() throws Exception {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        MccService service = start();
        CallCollector calls = ReflectionHelpers.getField(service, "mCallCollector");
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's new call state reaches the collector's listener, which opens currentAlert.
        // The test waits for that before hanging up.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        awaitCondition(() -> ReflectionHelpers.getField(calls, "currentAlert") != null);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // A normal call is registered once the delay for a drop has passed on the main looper.
        awaitCondition(() -> {
            // A one-second idle on each poll lets the drop-detection delay pass on the main
            // looper. By the time two CALL events are queued, currentAlert must have been cleared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return queued(EventTypeEnum.CALL) == 2;
        });
        assertNull(ReflectionHelpers.getField(calls, "currentAlert"));
    }

    @Test
    public void aCallEndedWithLocationOffLeavesTheNextCallTracked() throws Exception {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        MccService service = start();
        CallCollector calls = ReflectionHelpers.getField(service, "mCallCollector");
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Both conditions are awaited so that the collector has fully handled OFFHOOK before the
        // location providers are switched off.
        awaitCondition(() -> ReflectionHelpers.getField(calls, "currentAlert") != null
                && (int) ReflectionHelpers.getField(calls, "lastCallState") == TelephonyManager.CALL_STATE_OFFHOOK);
        AlertEvent first = ReflectionHelpers.getField(calls, "currentAlert");
        // Location is turned off during the call, so no snapshot is taken at its end.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Hanging up with both providers off is the case under test. The next wait makes sure IDLE
        // has been handled before the providers come back on.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        awaitCondition(() -> (int) ReflectionHelpers.getField(calls, "lastCallState") == TelephonyManager.CALL_STATE_IDLE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        awaitCondition(() -> (int) ReflectionHelpers.getField(calls, "lastCallState") == TelephonyManager.CALL_STATE_OFFHOOK);
        AlertEvent second = ReflectionHelpers.getField(calls, "currentAlert");
        assertNotNull(second);
        // Compared by identity, so the second call must have a new AlertEvent rather than keep the
        // first call's.
        assertTrue(second != first);
    }

    @Test
    public void newRemoteSettingsReinitialiseTheRunningService() {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        MccService service = start();
        MccServiceRemoteSettings.getInstance(app()).parseSettingsXml(app(),
                "<settings><setting key=\"MccApi/CallEventsEnabled\">false</setting></settings>");
        // Applying the settings posts the reinitialisation to the main looper, so idle() must run
        // before the collectors are checked. Call collection is off, and alert collection is still
        // on.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(service, "mCallCollector"));
        assertNotNull(ReflectionHelpers.getField(service, "mAlertCollector"));
    }

    @Test
    public void alertsAndCallsAreNotCollectedWithoutTheWakeLockPermission() {
        grantCollectionPermissions();
        // INTERNET is granted but WAKE_LOCK is not: the service runs but creates neither
        // collector.
        grant(Manifest.permission.INTERNET);
        MccService service = start();
        assertNull(ReflectionHelpers.getField(service, "mAlertCollector"));
        assertNull(ReflectionHelpers.getField(service, "mCallCollector"));
    }

    @Test
    public void serviceRestartedWithoutExtrasTurnsMonitoringBackOn() {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        // A start with no intent and no extras, as after a restart by the system, still creates
        // the alert collector.
        controller = Robolectric.buildService(MccService.class).create().startCommand(0, 1);
        assertNotNull(ReflectionHelpers.getField(controller.get(), "mAlertCollector"));
    }

    @Test
    public void serviceStopsItselfWithoutNetworkPermissions() {
        // No permissions are granted in this test, so the service stops itself during
        // startCommand.
        MccService service = start();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
