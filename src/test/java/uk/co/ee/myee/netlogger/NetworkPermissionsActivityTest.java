package uk.co.ee.myee.netlogger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.LoggingMode;
import shared.LoggingTimer;
import shared.PermissionsHelper;
import uk.co.ee.myee.R;

@RunWith(RobolectricTestRunner.class)
public class NetworkPermissionsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<NetworkPermissionsActivity> open() {
        Intent intent = NetworkPermissionsActivity.newIntent(app, "sam@example.com");
        ActivityController<NetworkPermissionsActivity> controller = Robolectric.buildActivity(NetworkPermissionsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void click(NetworkPermissionsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachOptionSetsTheLoggingModeWhenPermissionsAreHeld() {
        shadowOf(app).grantPermissions(PermissionsHelper.getLocationPermissions());
        NetworkPermissionsActivity activity = open().get();
        LoggingTimer timer = new LoggingTimer(app);
        assertEquals("sam@example.com", timer.email());

        click(activity, R.id.logging_on_radio_button);
        assertEquals(LoggingMode.ON, timer.mode());
        assertTrue(((RadioButton) activity.findViewById(R.id.logging_on_radio_button)).isChecked());

        click(activity, R.id.thirty_days_container);
        assertEquals(LoggingMode.THIRTY_DAY, timer.mode());
        assertTrue(timer.until() > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        assertTrue(((RadioButton) activity.findViewById(R.id.thirty_days_radio_button)).isChecked());

        click(activity, R.id.while_using_app_button);
        assertEquals(LoggingMode.WHILE_USING, timer.mode());

        click(activity, R.id.logging_off_radio_button);
        assertEquals(LoggingMode.OFF, timer.mode());
        assertTrue(((RadioButton) activity.findViewById(R.id.logging_off_radio_button)).isChecked());

        shadowOf(activity).clickMenuItem(R.id.item_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(uk.co.ee.myee.help.view.HelpItemActivity.class.getName(), help.getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsTheyAreAskedAndARefusalLeavesLoggingOffWithTheExplanation() {
        ActivityController<NetworkPermissionsActivity> controller = open();
        NetworkPermissionsActivity activity = controller.get();
        click(activity, R.id.logging_on_radio_button);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(PermissionsHelper.getLocationPermissions(), asked);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;

        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        controller.pause();
        activity.onRequestPermissionsResult(requestCode, asked, denied);
        controller.resume();
        assertEquals(LoggingMode.OFF, new LoggingTimer(app).mode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_denied_explanation_message).getVisibility());

        // granted later: the request's answer turns logging on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(requestCode, asked, granted);
        assertEquals(LoggingMode.ON, new LoggingTimer(app).mode());
    }
}
