/*
 * Implements the dialog's two callbacks by forwarding each one to the fragment's Cancellable
 * object: cancel goes to its getDefaultImpl and C_ goes to its asInterface.
 */
package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** The add-reminder dialog's buttons, handed to the reminder view model. */
public final class AddonSuccessReminderDialogButtons implements AppDialogFragment.asInterface {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessReminderDialogButtons(AddonBoughtSuccessDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancel() {
        // Cancellable is read at call time, not captured, so it must be set on the fragment before
        // either button fires.
        fragment.Cancellable.getDefaultImpl();
    }

    @Override
    public void C_() {
        fragment.Cancellable.asInterface();
    }
}
