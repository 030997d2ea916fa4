/*
 * Routes the add-reminder dialog's two buttons to the fragment's reminder view model: confirm adds
 * the reminder, and decline hides the dialog.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Buttons of the add-reminder dialog. */
public final class AddReminderDialogCallback implements CallbackDialogFragment.Callback {
    private final AddonDetailsFragment fragment;

    public AddReminderDialogCallback(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        fragment.reminderViewModel.addReminder();
    }

    @Override
    public void onNegativeClick() {
        // Decline only sets the state to Hidden; no reminder is added.
        fragment.reminderViewModel.addReminderDialogState.setValue(DialogState.Hidden.INSTANCE);
    }
}
