/*
 * Confirmation-dialog callbacks for turning off IMI pushes. Accepting shows the IMI section's
 * loading view, runs the disable request with a DisableObserver and reports the acceptance to
 * chatSettings. Resetting dismisses the dialog, puts the toggle back on and reports the decline.
 */
package uk.co.ee.myee.settings;

import core.ConfirmationDialogContract;
import core.ConfirmationDialogFragment;
import core.ImiPresenter;

final class ImiTurnOffDialogListener implements ConfirmationDialogContract.Listener {
  private ConfirmationDialogFragment dialog;
  private NotificationsActivity activity;

  ImiTurnOffDialogListener(NotificationsActivity activity,
                           ConfirmationDialogFragment dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onAcceptClicked() {
    ImiPresenter imiPresenter = activity.imiPresenter;
    imiPresenter.view.showLoading();
    imiPresenter.disableRequest.execute(new ImiPresenter.DisableObserver(imiPresenter, imiPresenter.view));

    activity.chatSettings.onTurnOffAccepted();
  }

  @Override
  public final void resetState() {
    dialog.dismiss();
    // The guard is set first, so ImiToggleListener skips the programmatic re-check below and no
    // enable request is sent.
    activity.settingChanging = true;
    activity.imiPushNotificationToggle.setChecked(true);
    activity.chatSettings.onTurnOffDeclined();
  }
}
