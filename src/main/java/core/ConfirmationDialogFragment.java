package core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Confirmation dialog: accept calls the listener's onAcceptClicked, decline its resetState. */
public class ConfirmationDialogFragment extends DialogFragment {
    public ConfirmationDialogContract.Listener listener;

    public static ConfirmationDialogFragment newInstance(String title, String message, String accept, String decline) {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("accept", accept);
        args.putString("decline", decline);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("accept"), (d, which) -> {
                    if (listener != null) {
                        listener.onAcceptClicked();
                    }
                })
                .setNegativeButton(args.getString("decline"), (d, which) -> {
                    if (listener != null) {
                        listener.resetState();
                    }
                })
                .create();
    }
}
