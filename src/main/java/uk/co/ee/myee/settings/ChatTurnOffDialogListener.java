/*
 * Confirmation-dialog callbacks for turning off chat pushes. Accepting hands the decision to the
 * activity's view model. Resetting puts the view model back to a dismissed dialog, no loading, a
 * checked toggle and no error.
 */
package uk.co.ee.myee.settings;

import core.ConfirmationDialogContract;
import core.DialogState;
import core.NotificationsViewModel;

final class ChatTurnOffDialogListener implements ConfirmationDialogContract.Listener {
  private NotificationsActivity activity;

  ChatTurnOffDialogListener(NotificationsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAcceptClicked() {
    activity.viewModel.onTurnOffConfirmed();
  }

  @Override
  public final void resetState() {
    NotificationsViewModel viewModel = activity.viewModel;
    viewModel.dialogStateValue.setValue(DialogState.Dismiss.INSTANCE);
    viewModel.loading.setValue(false);
    viewModel.checkedValue.setValue(true);
    viewModel.errorValue.setValue(null);
  }
}
