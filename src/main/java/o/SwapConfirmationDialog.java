/*
 * A confirmation dialog for a swap. It keeps both benefit ids in its arguments and forwards accept
 * or decline to an optional listener.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;

import uk.co.ee.myee.R;

/** Asks to confirm a swap of one smart benefit (customerId) for another (productId). */
public class SwapConfirmationDialog extends ConfirmationDialog {
    public ConfirmationListener listener;

    public static SwapConfirmationDialog newInstance(String customerId, String productId, String title, String description) {
        // The two null arguments leave withTexts' last two texts unset.
        SwapConfirmationDialog dialog = withTexts(new SwapConfirmationDialog(), title, description, null, null);
        // requireArguments throws IllegalStateException unless withTexts has set an arguments
        // bundle.
        dialog.requireArguments().putString("customerId", customerId);
        dialog.requireArguments().putString("productId", productId);
        return dialog;
    }

    @Override
    protected void onAccept() {
        // With no listener set, accepting or declining only closes the dialog.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onDecline() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the swap confirm and cancel labels as its two buttons.
        return confirmation(getString(R.string.smartBenefit_swapBenefits_dialogConfirm), getString(R.string.smartBenefit_swapBenefits_dialogCancel));
    }
}
