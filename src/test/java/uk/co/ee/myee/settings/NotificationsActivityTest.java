/*
 * Checks the push and chat switches on the notifications settings screen against the values they
 * store. Each test resets the messaging SDK's singleton store and opens the activity for a postpay
 * tariff. It then flips a switch and answers the confirmation dialog found by tag, idling the main
 * looper so the results land. Push state is read back through the SDK store, and chat state
 * through PushPreferences.
 */
package uk.co.ee.myee.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import core.PushPreferences;
import core.TariffType;
import uk.co.ee.myee.R;
import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationsActivity activity;

    /** The SDK's push flag as its push service reads it. */
    private boolean sdkPushDisabled() {
        return ImiConnectMessagingStore.Companion.getInstance().isPushDisabled(app);
    }

    /** The SDK's store keeps the preferences of the first application it saw: each test starts it afresh. */
    @Before
    public void freshStore() {
        // The field name must match the SDK's own static field. setStaticField throws if no field
        // of that name exists.
        ReflectionHelpers.setStaticField(ImiConnectMessagingStore.class, "instance", null);
    }

    private void open() {
        // newIntent carries the tariff, setup runs the activity through create to resume, and
        // idling runs any posted work before the switches are read.
        activity = Robolectric.buildActivity(NotificationsActivity.class, NotificationsActivity.newIntent(app, TariffType.POSTPAY)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CompoundButton toggle(int id) {
        return activity.findViewById(id).findViewById(R.id.switchItem);
    }

    /**
     * Confirmation dialogs are DialogFragments found by tag in the activity's own manager.
     */
    private void press(String tag, int which) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushNotificationsTurnOffAfterConfirmingAndOnAtOnce() {
        open();
        CompoundButton push = toggle(R.id.imi_push_notifications_toggle);
        // With a fresh store, push starts enabled and on.
        assertTrue(push.isEnabled());
        assertTrue(push.isChecked());

        push.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        press("confirmation_setting_dialog_tag", DialogInterface.BUTTON_POSITIVE);
        // Only the positive answer writes the disabled flag to the SDK.
        assertTrue(sdkPushDisabled());
        assertFalse(push.isChecked());

        // Turning push on needs no confirmation, and the flag clears at once.
        push.setChecked(true);
        assertFalse(sdkPushDisabled());
    }

    @Test
    public void decliningTheTurnOffKeepsPushNotificationsOn() {
        open();
        CompoundButton push = toggle(R.id.imi_push_notifications_toggle);
        push.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        press("confirmation_setting_dialog_tag", DialogInterface.BUTTON_NEGATIVE);
        // Declining puts the switch back and writes nothing to the SDK.
        assertTrue(push.isChecked());
        assertFalse(sdkPushDisabled());
    }

    @Test
    public void theToggleShowsPushOffWhenTheSdkHasItOff() {
        // The flag is written to the SDK before the activity opens, so the switch starts
        // unchecked.
        ImiConnectMessagingStore.Companion.getInstance().setDisabledPush(app, true);
        open();
        assertFalse(toggle(R.id.imi_push_notifications_toggle).isChecked());
    }

    @Test
    public void chatNotificationsTurnOffAfterConfirming() {
        open();
        CompoundButton chat = toggle(R.id.chat_push_notifications_toggle);
        assertTrue(chat.isChecked());
        chat.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Chat uses its own dialog tag and stores its state in PushPreferences rather than in the
        // SDK.
        press("CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG", DialogInterface.BUTTON_POSITIVE);
        assertFalse(new PushPreferences(app).chatPush());
        assertFalse(chat.isChecked());
    }
}
