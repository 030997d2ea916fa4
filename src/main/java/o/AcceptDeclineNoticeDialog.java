/*
 * Shows an alert built from three string resource ids that the factory packs into the fragment's
 * arguments. The positive button calls the public listener field if one is set, and the negative
 * button only closes the dialog.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A notice with an accept and a decline button; accepting calls initViewTreeOwners. */
public class AcceptDeclineNoticeDialog extends DialogFragment {
    public DialogAcceptListener initViewTreeOwners;

    /**
     * The ids are stored in one int array in the order message, accept, decline. onCreateDialog
     * reads them back by index 0, 1 and 2.
     */
    public static AcceptDeclineNoticeDialog cancel(int message, int accept, int decline) {
        AcceptDeclineNoticeDialog dialog = new AcceptDeclineNoticeDialog();
        Bundle args = new Bundle();
        args.putIntArray("texts", new int[]{message, accept, decline});
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] texts = requireArguments().getIntArray("texts");
        return new AlertDialog.Builder(requireContext()).setMessage(texts[0])
                .setPositiveButton(texts[1], (d, which) -> {
                    // The listener is assigned after construction and is not kept in the
                    // arguments. A recreated instance therefore starts with null, and accepting
                    // then only dismisses.
                    if (initViewTreeOwners != null) {
                        initViewTreeOwners.getDefaultImpl();
                    }
                })
                .setNegativeButton(texts[2], null)
                .create();
    }
}
