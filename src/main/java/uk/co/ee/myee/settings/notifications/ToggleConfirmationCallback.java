/*
 * Handles the two buttons of the dialog that ToggleListener shows when the imi toggle is switched
 * off. getDefaultImpl runs f_ on the push controller, starts its onTransact call and reports to
 * the presenter. cancel dismisses the dialog, checks the toggle again and reports the choice.
 */
package uk.co.ee.myee.settings.notifications;

import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.MapMakerInternalMap$StrongEntry;
import o.PlanTabRetryListener;

final class ToggleConfirmationCallback implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {

    private PlanTabRetryListener dialog;
    private NotificationsActivity activity;

    ToggleConfirmationCallback(NotificationsActivity activity, PlanTabRetryListener dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void getDefaultImpl() {
        final MapMakerInternalMap$StrongEntry controller = activity.pushController;
        controller.Cancellable.f_();
        controller.onTransact.cancel(new MapMakerInternalMap$StrongEntry.onTransact(controller, controller.Cancellable));
        activity.presenter.asInterface();
    }

    @Override
    public final void cancel() {
        dialog.dismiss();

        // Raised before setChecked, so ToggleListener resets the flag instead of opening this
        // dialog again.
        activity.ignoreToggleEvents = true;
        activity.imiPushNotificationToggle.setChecked(true);

        activity.presenter.onTransact();
    }
}
