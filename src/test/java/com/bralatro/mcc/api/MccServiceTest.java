package com.bralatro.mcc.api;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MccServiceTest {
    private static final String[] WORKERS = {"HeartbeatWorker", "DataFlushingWorker", "SettingsCheckWorker"};

    @Before
    public void setUp() throws Exception {
        freshInstall();
        deviceInService();
    }

    private static MccService start() {
        Intent intent = new Intent(app(), MccService.class)
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA", new Intent(Intent.ACTION_MAIN))
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_ICON_RESOURCE_EXTRA", uk.co.ee.myee.R.drawable.ic_netlogger_notification)
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA", "Collecting")
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_TEXT_EXTRA", "Helping the network")
                .putExtra("com.bralatro.mcc.api.NOTIFICATION_CHANNEL_ID_EXTRA", "aptus");
        return Robolectric.buildService(MccService.class, intent).create().startCommand(0, 1).get();
    }

    private static WorkInfo.State workState(String worker) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app())
                .getWorkInfosForUniqueWork("com.bralatro.mcc.api.workers." + worker).get();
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

        MccService.stopAptus(app());
        for (String worker : WORKERS) {
            assertEquals(worker, WorkInfo.State.CANCELLED, workState(worker));
        }
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void goingOutOfServiceStartsANoServiceAlert() throws Exception {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        MccService service = start();
        AlertCollector alerts = ReflectionHelpers.getField(service, "mAlertCollector");
        serviceState = android.telephony.ServiceState.STATE_OUT_OF_SERVICE;
        awaitCondition(() -> ReflectionHelpers.getField(alerts, "noServiceEvent") != null);
    }

    @Test
    public void alertsAndCallsAreNotCollectedWithoutTheWakeLockPermission() {
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET);
        MccService service = start();
        assertNull(ReflectionHelpers.getField(service, "mAlertCollector"));
        assertNull(ReflectionHelpers.getField(service, "mCallCollector"));
    }

    @Test
    public void serviceStopsItselfWithoutNetworkPermissions() {
        MccService service = start();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
