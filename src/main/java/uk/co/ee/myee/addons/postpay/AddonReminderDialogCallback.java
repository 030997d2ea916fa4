/*
 * Handles the buttons of the reminder-removal dialog: positive asks the fragment's
 * reminderViewModel to remove the reminder whose id, cast to String, the dialog model carries, and
 * negative sets removeReminderDialogState to Hidden.
 */
package uk.co.ee.myee.addons.postpay;

import common.CallbackDialogFragment;
import common.DialogState;
import common.ReminderDialogModel;

final class AddonReminderDialogCallback implements CallbackDialogFragment.Callback
{
    private AddonDetailsFragment fragment;
    private ReminderDialogModel data;

    AddonReminderDialogCallback(AddonDetailsFragment fragment, ReminderDialogModel data)
    {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onPositiveClick()
    {
        fragment.reminderViewModel.removeReminder((String) data.reminderId);
    }

    @Override
    public final void onNegativeClick()
    {
        fragment
                .reminderViewModel
                .removeReminderDialogState
                .setValue(DialogState.Hidden.INSTANCE);
    }
}
