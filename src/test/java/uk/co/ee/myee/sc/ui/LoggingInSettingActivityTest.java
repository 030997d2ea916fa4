/*
 * Robolectric tests for the logging-in settings screen, which swaps fragments in its
 * loggingInContainer as the PIN and fingerprint switches and the change-PIN item are used. Tests
 * seed a stored PIN by writing its SHA-256 hex to the "pin" preferences, then open the activity.
 * After each action they idle the main looper and check which fragment shows, which dialog
 * fragment is attached and what LoginStatePreferences reports. The helpers share the activity
 * field, so the activity must be opened before shown, type or switchOf are called.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.PinConfirmFragment;
import o.PinOffCheckFragment;
import o.PinSuccessFragment;
import o.PinTurnOnSuccessFragment;
import o.IncorrectPinDialog;
import o.LoginStatePreferences;
import o.TooManyIncorrectPinsDialog;
import o.onFragmentPreAttached;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.sc.ui.fingerprint.FingerprintEnabledActivity;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsLoggingInFragment;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinSetupFragment;

@RunWith(RobolectricTestRunner.class)
public class LoggingInSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open, or by the controller in the last test; every fragment lookup goes through it.
     */
    private LoggingInSettingActivity activity;

    @Before
    public void fingerprintHardware() {
        // Runs before each test so the device reports fingerprint support.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    }

    /**
     * Lowercase hex of the PIN's SHA-256 digest, two digits per byte through %02x, so a byte of 10
     * gives "0a". This is the form compared with the stored pinHash.
     */
    private static String hash(String pin) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private void pinSet(String pin) throws Exception {
        // commit writes synchronously, so an activity opened afterwards sees this PIN.
        app.getSharedPreferences("pin", 0).edit().putString("pinHash", hash(pin)).commit();
    }

    private void open() {
        activity = Robolectric.buildActivity(LoggingInSettingActivity.class, LoggingInSettingActivity.createIntent(app)).setup().get();
        idle();
    }

    private static void idle() {
        // Runs main looper tasks due within 600 ms of fake time, so work posted or delayed up to
        // that long finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.loggingInContainer);
    }

    private void type(String pin) {
        ((onFragmentPreAttached) shown().requireView().findViewById(R.id.pin)).setText(pin);
        idle();
    }

    private CompoundButton switchOf(int id) {
        // Each settings item wraps a row whose toggle has the id switchItem; the item id chooses
        // the row.
        return shown().requireView().findViewById(id).findViewById(R.id.switchItem);
    }

    private static void press(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void turningThePinOnSetsItAfterTwoMatchingEntries() {
        open();
        assertTrue(shown() instanceof SettingsLoggingInFragment);
        assertFalse(switchOf(R.id.usePinItem).isChecked());

        switchOf(R.id.usePinItem).setChecked(true);
        idle();
        // Turning the switch on opens the setup fragment rather than storing anything yet.
        assertTrue(shown() instanceof SettingsPinSetupFragment);
        type("1234");
        // Two matching entries: the first sets the PIN and the second confirms it.
        type("1234");
        assertTrue(shown() instanceof PinTurnOnSuccessFragment);
        // The stored state is read back through a new LoginStatePreferences, not through the
        // activity.
        assertTrue(new LoginStatePreferences(app).run());

        // OK returns to the settings list, where the PIN switch now shows on.
        shown().requireView().findViewById(R.id.okCta).performClick();
        idle();
        assertTrue(shown() instanceof SettingsLoggingInFragment);
        assertTrue(switchOf(R.id.usePinItem).isChecked());
    }

    @Test
    public void changingThePinChecksTheOldOneFirst() throws Exception {
        pinSet("1234");
        open();
        shown().requireView().findViewById(R.id.changePinItem).performClick();
        idle();
        // Changing an existing PIN first opens PinConfirmFragment for the current PIN.
        assertTrue(shown() instanceof PinConfirmFragment);

        type("9999");
        // A wrong PIN attaches IncorrectPinDialog as a child of the confirm fragment, tagged with
        // its class name. Its OK keeps the confirm step open for another try.
        DialogFragment wrong = (DialogFragment) shown().getChildFragmentManager().findFragmentByTag(IncorrectPinDialog.class.getName());
        assertNotNull(wrong);
        press(wrong, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof PinConfirmFragment);

        type("1234");
        assertTrue(shown() instanceof SettingsPinSetupFragment);
        type("5678");
        type("5678");
        assertTrue(shown() instanceof PinSuccessFragment);
        // The new PIN's hash replaces the old one under the same preference key.
        assertEquals(hash("5678"), app.getSharedPreferences("pin", 0).getString("pinHash", null));
    }

    @Test
    public void threeWrongPinsLeadToLoggingInByEmail() throws Exception {
        pinSet("1234");
        open();
        shown().requireView().findViewById(R.id.changePinItem).performClick();
        idle();
        // Three wrong entries in a row attach TooManyIncorrectPinsDialog instead of
        // IncorrectPinDialog, and its OK starts LoginViaEmailActivity.
        type("1111");
        type("2222");
        type("3333");
        DialogFragment locked = (DialogFragment) shown().getChildFragmentManager().findFragmentByTag(TooManyIncorrectPinsDialog.class.getName());
        assertNotNull(locked);
        press(locked, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginViaEmailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void turningThePinOffAsksForItThenClearsPinAndFingerprint() throws Exception {
        pinSet("1234");
        // Calling getLastCustomNonConfigurationInstance(true) on the preferences leaves the
        // fingerprint switch checked when the screen opens, as the next assertion shows.
        new LoginStatePreferences(app).getLastCustomNonConfigurationInstance(true);
        open();
        assertTrue(switchOf(R.id.useFingerprintItem).isChecked());

        switchOf(R.id.usePinItem).setChecked(false);
        idle();
        // Turning the PIN off asks for confirmation first. That dialog is attached to the
        // activity's fragment manager, not to the shown fragment's.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(o.TwoButtonConfirmationDialog.class.getName());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof PinOffCheckFragment);
        type("1234");
        assertTrue(shown() instanceof SettingsLoggingInFragment);
        // Switching the PIN off clears both settings: run() and addCallback() both read back
        // false.
        assertFalse(new LoginStatePreferences(app).run());
        assertFalse(new LoginStatePreferences(app).addCallback());
        assertFalse(switchOf(R.id.usePinItem).isChecked());
    }

    @Test
    public void fingerprintOnOpensItsSetupAndOffAsksFirst() throws Exception {
        pinSet("1234");
        open();
        switchOf(R.id.useFingerprintItem).setChecked(true);
        idle();
        // Turning fingerprint on is stored at once, and FingerprintEnabledActivity is then
        // started.
        assertTrue(new LoginStatePreferences(app).addCallback());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FingerprintEnabledActivity.class.getName(), next.getComponent().getClassName());

        switchOf(R.id.useFingerprintItem).setChecked(false);
        idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(o.TwoButtonConfirmationDialog.class.getName());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        // Switching fingerprint off takes effect only after the confirmation dialog's OK.
        assertFalse(new LoginStatePreferences(app).addCallback());
    }

    @Test
    public void fingerprintTurnedOffElsewhereShowsOffOnReturnWithoutAsking() throws Exception {
        pinSet("1234");
        new LoginStatePreferences(app).getLastCustomNonConfigurationInstance(true);
        org.robolectric.android.controller.ActivityController<LoggingInSettingActivity> controller =
                Robolectric.buildActivity(LoggingInSettingActivity.class, LoggingInSettingActivity.createIntent(app)).setup();
        activity = controller.get();
        idle();
        assertTrue(switchOf(R.id.useFingerprintItem).isChecked());

        // The setting is switched off directly in the preferences while the screen stays open.
        new LoginStatePreferences(app).getLastCustomNonConfigurationInstance(false);
        // After pause and resume, the switch shows the new value, and no confirmation dialog is
        // attached, as it would be when a person switches it off.
        controller.pause().resume();
        idle();
        assertFalse(switchOf(R.id.useFingerprintItem).isChecked());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(o.TwoButtonConfirmationDialog.class.getName()));
    }
}
