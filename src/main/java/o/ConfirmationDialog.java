package o;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks the user to confirm: title, message, accept and decline; the listener hears the answer. */
public class ConfirmationDialog extends DialogFragment {
    private DialogCallback.Listener listener;

    public static ConfirmationDialog newInstance(String title, String message, String accept, String decline) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("accept", accept);
        args.putString("decline", decline);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DialogCallback.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getString("title"))
                .setPositiveButton(args.getString("accept"), (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(args.getString("decline"), (d, which) -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                });
        if (!TextUtils.isEmpty(args.getString("message"))) {
            builder.setMessage(args.getString("message"));
        }
        return builder.create();
    }
}
