/*
 * Drives the network-logging permissions screen under Robolectric. In the first test each option
 * writes a LoggingMode that LoggingTimer reads back, starts MccService, and changes the
 * collector's flags for restart on boot, persistence and scheduled termination. The second test
 * covers the location-permission request by handing denied, fully granted and partly granted
 * answers to onRequestPermissionsResult. The helpers open the screen with an email extra, click
 * and then drain the main looper, and take the last started service.
 */
package uk.co.ee.myee.netlogger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.work.impl.WorkManagerImpl;

import com.bralatro.mcc.api.MccService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import shared.LoggingMode;
import shared.LoggingTimer;
import shared.PermissionsHelper;
import uk.co.ee.myee.R;
import uk.co.ee.netlogger_plugin.utils.NetloggerUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkPermissionsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The collector is a shared singleton, so its flags are queried with this test's application
     * each time.
     */
    private final NetloggerUtils collector = NetloggerUtils.INSTANCE;

    /** Each test gets a work manager of its own application (the collector schedules its expiry there). */
    @Before
    public void freshWorkManager() {
        // Both cached instances are cleared, because either one left over would hand back a work
        // manager built for an earlier test's application.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** The collector's service as started last; null when none was. */
    private String startedService() {
        // The next started service is read and the list is then cleared, so a later call reports
        // only services started after this one.
        Intent started = shadowOf(app).getNextStartedService();
        shadowOf(app).clearStartedServices();
        return started == null ? null : started.getComponent().getClassName();
    }

    private ActivityController<NetworkPermissionsActivity> open() {
        Intent intent = NetworkPermissionsActivity.newIntent(app, "sam@example.com");
        // setup() takes the activity through create, start and resume, and idling the looper then
        // runs whatever the screen posted while it opened.
        ActivityController<NetworkPermissionsActivity> controller = Robolectric.buildActivity(NetworkPermissionsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void click(NetworkPermissionsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The looper is drained after the click so that posted handlers finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachOptionSetsTheLoggingModeWhenPermissionsAreHeld() {
        // The permissions are granted up front, so the option clicks below change the mode
        // directly instead of asking for permissions.
        shadowOf(app).grantPermissions(PermissionsHelper.getLocationPermissions());
        NetworkPermissionsActivity activity = open().get();
        LoggingTimer timer = new LoggingTimer(app);
        // Opening the screen has stored the intent's email where LoggingTimer reads it.
        assertEquals("sam@example.com", timer.email());

        // Services started while the screen opened are dropped, so startedService() below reflects
        // only the click.
        shadowOf(app).clearStartedServices();

        click(activity, R.id.logging_on_radio_button);
        assertEquals(LoggingMode.ON, timer.mode());
        assertTrue(((RadioButton) activity.findViewById(R.id.logging_on_radio_button)).isChecked());
        assertEquals(MccService.class.getName(), startedService());
        assertTrue(collector.isNetloggerServiceEnabled(app));
        assertTrue(collector.isNetloggerServicePersistent(app));
        assertFalse(collector.isNetloggerServiceTerminationScheduled(app));

        click(activity, R.id.thirty_days_container);
        assertEquals(LoggingMode.THIRTY_DAY, timer.mode());
        // The end must lie more than 29 days ahead, that is 29 × 24 × 3600 × 1000 = 2,505,600,000
        // ms past now. This stays under thirty days and leaves room for the time the test itself
        // takes.
        assertTrue(timer.until() > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        assertTrue(((RadioButton) activity.findViewById(R.id.thirty_days_radio_button)).isChecked());
        assertEquals(MccService.class.getName(), startedService());
        assertTrue("the collector stops it after thirty days", collector.isNetloggerServiceTerminationScheduled(app));

        click(activity, R.id.while_using_app_button);
        assertEquals(LoggingMode.WHILE_USING, timer.mode());
        assertEquals(MccService.class.getName(), startedService());
        assertFalse("not restarted on boot", collector.isNetloggerServiceEnabled(app));
        assertFalse(collector.isNetloggerServiceTerminationScheduled(app));

        // the system reports the service running: turning logging off stops it
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // The running entry names MccService's component, the same class name the stopped-service
        // assertion below expects.
        running.service = new ComponentName(app, MccService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        click(activity, R.id.logging_off_radio_button);
        assertEquals(LoggingMode.OFF, timer.mode());
        assertTrue(((RadioButton) activity.findViewById(R.id.logging_off_radio_button)).isChecked());
        assertEquals(MccService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The help menu item is clicked through the shadow, and the activity it starts is then
        // read back.
        shadowOf(activity).clickMenuItem(R.id.item_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(uk.co.ee.myee.help.view.HelpItemActivity.class.getName(), help.getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsTheyAreAskedAndARefusalLeavesLoggingOffWithTheExplanation() {
        // No permissions are granted in this test, so choosing logging on has to trigger a
        // permission request.
        ActivityController<NetworkPermissionsActivity> controller = open();
        NetworkPermissionsActivity activity = controller.get();
        click(activity, R.id.logging_on_radio_button);
        // Robolectric records both the permission array and the request code from the screen's
        // request, and the same code is used for the answers delivered below.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(PermissionsHelper.getLocationPermissions(), asked);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;

        // Every entry is PERMISSION_DENIED, so all of the requested location permissions are
        // refused.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The answer is delivered while the activity is paused and it is resumed afterwards, which
        // mirrors the system permission dialog covering the screen.
        controller.pause();
        activity.onRequestPermissionsResult(requestCode, asked, denied);
        controller.resume();
        assertEquals(LoggingMode.OFF, new LoggingTimer(app).mode());
        assertNull("no logging without the permissions", startedService());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_denied_explanation_message).getVisibility());

        // granted later: the request's answer turns logging on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new int array holds zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // counts as granted.
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoggingMode.ON, new LoggingTimer(app).mode());
        assertEquals(MccService.class.getName(), startedService());
        assertTrue(collector.isNetloggerServiceEnabled(app));

        // background location refused alone: logging runs while the app is in use
        granted[asked.length - 1] = PackageManager.PERMISSION_DENIED;
        // Only the last answer is now denied while the others stay 0 (granted); the assertion
        // below confirms that the last requested permission is background location.
        activity.onRequestPermissionsResult(requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked[asked.length - 1]);
        assertEquals(LoggingMode.WHILE_USING, new LoggingTimer(app).mode());
        assertEquals(MccService.class.getName(), startedService());
        // As with the while-using option in the first test, logging is not set to restart on boot.
        assertFalse(collector.isNetloggerServiceEnabled(app));
    }
}
