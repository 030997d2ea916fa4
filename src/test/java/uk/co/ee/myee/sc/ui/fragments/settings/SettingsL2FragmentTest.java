/*
 * Drives the settings page under Robolectric, both inside the local Host activity and as reached
 * from the home screen's drawer. Host implements the interfaces the page's host must provide and
 * supplies a FrameLayout container, and open() builds the page from a settings model and adds it
 * there. After each tap the main looper is idled, so dialogs, fragment transactions and started
 * activities have settled before they are checked. The tests cover the contacts switch with and
 * without the READ_CONTACTS permission, turning content lock off from home, the rows that open
 * other screens, and logging out.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import core.TariffType;
import o.AnalyticsLog;
import o.FamilyManagementHost;
import o.LoginStatePreferences;
import o.ScreenToolbarHost;
import o.ContactsSettingHost;
import o.ScreenToolbarState;
import o.SignedInUserSession;
import o.safeContainsKey;
import o.setTag;
import o.FragmentHostScreen;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsL2FragmentTest {
    /**
     * Gives a signed-in stub server, which the home-screen test opens home against. The Host-based
     * tests build their model from fixed paths.
     */
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    /** Hosts the settings page the way the home screen does (its only host). */
    public static class Host extends AppCompatActivity implements ContactsSettingHost, FragmentHostScreen, ScreenToolbarHost, FamilyManagementHost {
        /**
         * Incremented by the ComponentActivity() callback below.
         */
        int contactsChanges;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that views inflated afterwards use it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container gets the id that open() adds the page to and that onTransact() looks
            // up.
            root.setId(R.id.loggingInContainer);
            setContentView(root);
        }

        @Override
        public void ComponentActivity() {
            contactsChanges++;
        }

        @Override
        public View onTransact() {
            return findViewById(R.id.loggingInContainer);
        }

        /**
         * Toolbar state passed up by the page is ignored in this host.
         */
        @Override
        public void asInterface(ScreenToolbarState toolbar) {
        }

        @Override
        public void cancel(boolean fromSettings) {
        }
    }

    /**
     * The application whose permissions, preferences and started activities the tests check.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Host host;
    private SettingsL2Fragment fragment;

    /**
     * Builds the page's model from three links made by setTag.onTransact, the postpay tariff,
     * flags and the user's email. Idling afterwards lets work posted during creation run before
     * the test touches any views.
     */
    private void open() {
        safeContainsKey model = new safeContainsKey(setTag.onTransact("/contentlock"), setTag.onTransact("/account"),
                setTag.onTransact("/subscription"), TariffType.POSTPAY, true, true, false, "sam@example.com", true);
        host = Robolectric.buildActivity(Host.class).setup().get();
        fragment = SettingsL2Fragment.newInstance(model);
        host.getSupportFragmentManager().beginTransaction().add(R.id.loggingInContainer, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CompoundButton contacts() {
        // The contacts row holds its switch under the shared switchItem id, so the switch is found
        // inside the row.
        return fragment.requireView().findViewById(R.id.phoneContactsItem).findViewById(R.id.switchItem);
    }

    /**
     * Clicks a button of the AlertDialog shown by a DialogFragment, then idles so the click's
     * result is handled.
     */
    private void press(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page shows its dialogs in its child fragment manager. The result is null when nothing
     * with that tag is showing.
     */
    private DialogFragment childDialog(String tag) {
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void phoneContactsTurnOnAtOnceWithThePermissionAndOffAfterConfirming() {
        // The permission is granted before open(), so the page has it from the start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        open();
        contacts().setChecked(true);
        // With the permission, turning the switch on takes effect at once: the stored value is
        // true and no confirmation appears.
        assertTrue(new LoginStatePreferences(app).remove());
        assertNull(childDialog("confirmation_setting_dialog_tag"));

        contacts().setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the switch off asks first, and the stored value becomes false only after the
        // positive button.
        press(childDialog("confirmation_setting_dialog_tag"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new LoginStatePreferences(app).remove());
    }

    @Test
    public void withoutThePermissionTheSwitchAsksAndFallsBackOffWhenDeclined() {
        // No permission is granted in this test.
        open();
        contacts().setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = childDialog("confirmation_setting_dialog_tag");
        assertNotNull(ask);
        // Declining resets the switch and leaves the stored value false.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(contacts().isChecked());
        assertFalse(new LoginStatePreferences(app).remove());

        contacts().setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        press(childDialog("confirmation_setting_dialog_tag"), DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the app's system settings page, and that start is recorded on the
        // application rather than the host.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void contentLockFromHomeIsLoadedAndTurnedOffAfterConfirming() throws Exception {
        AppCompatActivity home = (AppCompatActivity) FromHome.open(account.server, account.email);
        FromHome.drawer(home, "Settings");
        // Waits until the drawer's Settings choice has put the page into the root container.
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.root_fragment) instanceof SettingsL2Fragment);
        fragment = (SettingsL2Fragment) home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
        TextView description = fragment.requireView().findViewById(R.id.description);
        // The content lock description starts as Moderate, loaded from the stub server.
        await(() -> "Moderate".contentEquals(description.getText()));

        fragment.requireView().findViewById(R.id.contentLockItem).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2 in the options list and confirms. The notification_dialog that follows
        // must also be accepted before the description changes.
        options.getListView().performItemClick(options.getListView(), 2, 2);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(childDialog("notification_dialog"), DialogInterface.BUTTON_POSITIVE);

        await(() -> "Off".contentEquals(description.getText()));
        // Confirming the change also logs the content-lock-off analytics event.
        assertTrue(AnalyticsLog.events().contains("event EVENT_SETTINGS_CONTENT_LOCK_OFF"));
    }

    @Test
    public void theRowsOpenLoggingInNotificationsAndNetworkLogging() {
        // The remote feature flag is set before open(), so the network logging row is shown.
        new o.RemoteConfig(app).update("{\"features\":{\"NETWORK_LOGGER\":true}}");
        open();
        View networkRow = fragment.requireView().findViewById(R.id.networkPermissions);
        assertEquals(View.VISIBLE, networkRow.getVisibility());
        // These are parallel arrays: the row at each index must start the activity at the same
        // index.
        int[] rows = {R.id.loggingInItem, R.id.notificationsItem, R.id.networkPermissions};
        Class<?>[] screens = {uk.co.ee.myee.sc.ui.LoggingInSettingActivity.class, uk.co.ee.myee.settings.NotificationsActivity.class,
                uk.co.ee.myee.netlogger.NetworkPermissionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            fragment.requireView().findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each start is taken from the host and so consumed, leaving the next row's start to
            // be read next.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        open();
        fragment.requireView().findViewById(R.id.logOutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log-out confirmation is found in the host's own fragment manager, not the page's
        // child manager.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // After confirming, the session read returns null and the login screen starts.
        assertNull(new SignedInUserSession(app).onTransact());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginViaEmailActivity.class.getName(), next.getComponent().getClassName());
    }
}
