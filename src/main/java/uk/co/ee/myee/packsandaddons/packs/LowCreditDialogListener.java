/*
 * Handles the low-credit dialog shown from the purchase confirmation. Decline just dismisses it.
 * Accept copies the pack's id, name and price into the fragment's shared TopUpState, sets its mode
 * to ENTER, and hands that state to a navigator from the provider before navigating.
 */
package uk.co.ee.myee.packsandaddons.packs;

import common.ConfirmationDialog;
import common.DialogListeners;
import common.PackViewModel;
import common.TopUpNavigator;
import common.TopUpPackInfo;
import common.TopUpState;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

final class LowCreditDialogListener implements DialogListeners.Listener {
  private ChangePackScreenFragment fragment;
  private ConfirmationDialog dialog;

  LowCreditDialogListener(final ChangePackScreenFragment fragment, final ConfirmationDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onCancel() {
    dialog.dismiss();
  }

  @Override
  public final void onConfirm() {
    // A navigator is taken from the provider on each accept; setState must come before navigate so
    // the navigator already holds the pack info when it moves.
    TopUpNavigator state = fragment.transitionProvider.get();
    TopUpState purchaseState = fragment.purchaseState;
    PackViewModel packViewModel = fragment.packViewModel;
    TopUpPackInfo vm = new TopUpPackInfo();
    vm.packId = packViewModel.packId;
    vm.packName = packViewModel.packName;
    vm.packPrice = packViewModel.packPrice;
    purchaseState.packInfo = vm;
    fragment.purchaseState.mode = TopUpTabFragment.InputType.ENTER;
    state.setState(fragment.purchaseState);
    state.navigate();
  }
}
