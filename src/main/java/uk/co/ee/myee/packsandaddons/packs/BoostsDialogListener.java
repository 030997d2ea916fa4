/*
 * Relays the three-button boosts dialog's choices. Each one runs the matching optional action from
 * the dialog content; then dismiss closes the dialog, cancel reports a cancelled change to the
 * fragment's callback, and confirm moves on to the fragment's purchase confirmation, built from
 * packDetails.confirmationDialog.
 */
package uk.co.ee.myee.packsandaddons.packs;

import common.ConfirmationDialog;
import common.DialogContent;
import common.DialogListeners;

final class BoostsDialogListener implements DialogListeners.ThreeButtonListener {
  private DialogContent details;
  private ConfirmationDialog dialog;
  private String packUrl;
  private ChangePackScreenFragment fragment;

  BoostsDialogListener(final ChangePackScreenFragment fragment, final DialogContent details,
    final ConfirmationDialog dialog, final String packUrl) {
    this.fragment = fragment;
    this.details = details;
    this.dialog = dialog;
    this.packUrl = packUrl;
  }

  @Override
  public final void onDismiss() {
    if (details.dismissAction != null) {
      details.dismissAction.run();
    }
    dialog.dismiss();
  }

  @Override
  public final void onCancel() {
    if (details.cancelAction != null) {
      details.cancelAction.run();
    }
    fragment.callback.onChangePackCancelled();
  }

  @Override
  public final void onConfirm() {
    if (details.confirmAction != null) {
      details.confirmAction.run();
    }
    // packUrl is the pack id captured when the boosts dialog was built.
    fragment.showPurchaseConfirmation(fragment.packDetails.confirmationDialog, packUrl);
  }
}
