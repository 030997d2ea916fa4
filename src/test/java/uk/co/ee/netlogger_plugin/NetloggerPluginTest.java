/*
 * Robolectric tests of the netlogger Flutter plugin, driven over its method channel through a test
 * engine. setUp calls freshInstall and deviceInService, registers the plugin and attaches it to an
 * activity. call sends a method with a fixed msisdn argument and drains the main looper, then
 * waits up to five seconds and requires a success reply. The tests cover starting MccService
 * always, for thirty days or only while the app is in use, plus the termination-scheduled flag,
 * the running query and stopping. They also cover restarts from the auto-start receiver, the
 * notification tap target and the stop worker. osReportsServiceRunning fills the OS
 * running-services list by hand.
 */
package uk.co.ee.netlogger_plugin;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bralatro.mcc.api.MccService;
import com.bralatro.mcc.api.MccServiceSettings;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import uk.co.ee.netlogger_plugin.broadcast_receivers.NetloggerAutoStartReceiver;
import uk.co.ee.netlogger_plugin.utils.NetloggerUtils;
import uk.co.ee.netlogger_plugin.workers.StopNetloggerServiceWorker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetloggerPluginTest {
    private static final String CHANNEL = "netlogger_plugin";
    private FlutterEngine engine;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        deviceInService();
        engine = new FlutterEngine(app());
        engine.add(new NetloggerPlugin());
        engine.attachToActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * The looper is idled before awaiting because the handler may answer by posting to the main
     * thread. A non-success reply fails with its string form as the message.
     */
    private Object call(String method) throws Exception {
        FlutterEngine.Reply reply = engine.invoke(CHANNEL, method, Collections.singletonMap("msisdn", "447700900123"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reply.await(5000));
        assertEquals(reply.toString(), "success", reply.kind);
        return reply.value;
    }

    /**
     * Robolectric does not add a started service to ActivityManager's running list, so the tests
     * that need the running query to see MccService set the list here.
     */
    private static void osReportsServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app(), MccService.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    @Test
    public void startForThirtyDaysReturnsTheExpiryDateAndSchedulesTermination() throws Exception {
        // The expected value is today plus 30 days in yyyy/MM/dd. Starting on the 10th of a 31-day
        // month gives the 9th of the next month.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DATE, 30);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.UK).format(expiry.getTime()),
                call("startNetloggerServiceAlwaysForThirtyDays"));
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(MccService.class.getName(), started.getComponent().getClassName());
        // The notification title reaches the service as an intent extra.
        assertEquals(uk.co.ee.netlogger_plugin.services.ServiceConstants.NETLOGGER_NOTIFICATION_TITLE, started.getStringExtra("com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA"));
        assertEquals("447700900123", MccServiceSettings.getMsisdn(app()));
        assertTrue(NetloggerUtils.INSTANCE.isNetloggerServicePersistent(app()));
        // The thirty-day start makes the service persistent and schedules its termination.
        // Resuming for thirty days keeps the termination scheduled, while the plain always-start
        // clears it.
        assertEquals(true, call("isNetloggerServiceTerminationScheduled"));

        call("resumeNetloggerServiceAlwaysForThirtyDays");
        assertEquals(true, call("isNetloggerServiceTerminationScheduled"));
        call("startNetloggerServiceAlways");
        assertEquals(false, call("isNetloggerServiceTerminationScheduled"));
    }

    @Test
    public void whenAppIsInUseTheServiceIsNeitherEnabledNorPersistent() throws Exception {
        call("startNetloggerServiceWhenAppIsInUse");
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // In-use mode still starts the service but leaves both the enabled and persistent flags
        // false.
        assertFalse(NetloggerUtils.INSTANCE.isNetloggerServiceEnabled(app()));
        assertFalse(NetloggerUtils.INSTANCE.isNetloggerServicePersistent(app()));
    }

    @Test
    public void runningQueryFollowsTheSystemAndStopStopsTheService() throws Exception {
        // Before any start the running list is empty, and a stop then issues no stopService.
        assertEquals(false, call("isNetloggerServiceRunning"));
        call("stopNetloggerService");
        assertNull(shadowOf(app()).getNextStoppedService());

        call("startNetloggerServiceAlways");
        osReportsServiceRunning();
        assertEquals(true, call("isNetloggerServiceRunning"));
        call("stopNetloggerService");
        // Once running, stop sends stopService for MccService and clears the enabled flag.
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertFalse(NetloggerUtils.INSTANCE.isNetloggerServiceEnabled(app()));
    }

    @Test
    public void startWithoutAnActivityAnswersAnError() throws Exception {
        // The activity is detached first; without one, the start is expected to answer an error
        // with code ERR501.
        engine.detachFromActivity();
        FlutterEngine.Reply reply = engine.invoke(CHANNEL, "startNetloggerServiceAlways", null);
        assertEquals("error", reply.kind);
        assertEquals("ERR501", reply.errorCode);
    }

    @Test
    public void bootRestartsOnlyAnEnabledPersistentService() throws Exception {
        NetloggerAutoStartReceiver receiver = new NetloggerAutoStartReceiver();
        receiver.onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // On a fresh install the boot broadcast starts nothing, because the service was never
        // enabled.
        assertNull(shadowOf(app()).getNextStartedService());

        call("startNetloggerServiceAlways");
        // Clearing the queue drops the start made by the call, so the next check sees only the
        // receiver's restart. Here a package-replaced broadcast triggers it, just as boot does.
        shadowOf(app()).clearStartedServices();
        receiver.onReceive(app(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootRestartNotificationOpensTheLauncherActivity() throws Exception {
        call("startNetloggerServiceAlways");
        shadowOf(app()).clearStartedServices();
        new NetloggerAutoStartReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The restarted service's intent carries a tap intent whose target, compared by class
        // name, is the launcher activity.
        Intent tap = shadowOf(app()).getNextStartedService().getParcelableExtra("com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA");
        assertEquals("uk.co.ee.myee.launcher.LauncherActivity", tap.getComponent().getClassName());
    }

    @Test
    public void stopWorkerStopsTheService() throws Exception {
        call("startNetloggerServiceAlways");
        osReportsServiceRunning();
        // Enqueuing under the unique name "stop" with REPLACE replaces any work of that name that
        // has not finished.
        WorkManager.getInstance(app()).enqueueUniqueWork("stop", ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(StopNetloggerServiceWorker.class).build());
        awaitWork("stop", false);
        // The worker must have the same effect as the stop call: a stopService for MccService and
        // a cleared enabled flag.
        assertEquals(MccService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertFalse(NetloggerUtils.INSTANCE.isNetloggerServiceEnabled(app()));
    }
}
