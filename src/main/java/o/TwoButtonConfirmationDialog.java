/*
 * Builds an alert dialog from four string-resource ids kept in the fragment's arguments. The
 * factory methods write those arguments and onCreateDialog reads them back. Button taps go to the
 * public listener field, which the creator sets after construction; the arguments do not hold the
 * listener, so with no listener a tap only dismisses the dialog.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirmation dialog from string resources: title, text and two buttons. The first button calls
 * the listener's cancel(), the second its C_().
 */
public class TwoButtonConfirmationDialog extends DialogFragment {
    public AppDialogFragment.asInterface getDefaultImpl;

    public static TwoButtonConfirmationDialog asInterface(int title, int info, int accept, int decline) {
        TwoButtonConfirmationDialog dialog = new TwoButtonConfirmationDialog();
        dialog.setArguments(arguments(title, info, accept, decline));
        return dialog;
    }

    /** A dialog with a title and two buttons, no text. */
    public static TwoButtonConfirmationDialog Cancellable(int title, int accept, int decline) {
        return asInterface(title, 0, accept, decline);
    }

    static Bundle arguments(int title, int info, int accept, int decline) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("info", info);
        args.putInt("accept", accept);
        args.putInt("decline", decline);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getInt("title"));
        // A zero info id, as Cancellable passes, means no message is set.
        if (args.getInt("info") != 0) {
            builder.setMessage(args.getInt("info"));
        }
        // The accept button is always added, and it calls the listener's cancel().
        builder.setPositiveButton(args.getInt("accept"), (d, which) -> {
            if (getDefaultImpl != null) {
                getDefaultImpl.cancel();
            }
        });
        // A zero decline id leaves the dialog with a single button.
        if (args.getInt("decline") != 0) {
            builder.setNegativeButton(args.getInt("decline"), (d, which) -> {
                if (getDefaultImpl != null) {
                    getDefaultImpl.C_();
                }
            });
        }
        return builder.create();
    }
}
