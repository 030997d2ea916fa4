package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import uk.co.ee.myee.R;

/** Asks to confirm a swap of one smart benefit (customerId) for another (productId). */
public class SwapConfirmationDialog extends DialogFragment {
    public ConfirmationListener listener;

    public static SwapConfirmationDialog newInstance(String customerId, String productId, String title, String description) {
        SwapConfirmationDialog dialog = new SwapConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("productId", productId);
        args.putString("title", title);
        args.putString("description", description);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("description"))
                .setPositiveButton(R.string.smartBenefit_swapBenefits_dialogConfirm, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.smartBenefit_swapBenefits_dialogCancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
