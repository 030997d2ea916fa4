package common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks to confirm: title, message, confirm, cancel and an optional third (dismiss) button. */
public class ConfirmationDialog extends DialogFragment {
    public DialogListeners.Listener listener;

    public static ConfirmationDialog newInstance(String title, String message, String positive, String negative) {
        return newInstance(title, message, positive, negative, null);
    }

    public static ConfirmationDialog newInstance(String title, String message, String positive, String negative, String neutral) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("neutral", neutral);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getString("title"))
                .setPositiveButton(args.getString("positive"), (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(args.getString("negative"), (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
        if (!TextUtils.isEmpty(args.getString("message"))) {
            builder.setMessage(args.getString("message"));
        }
        if (args.getString("neutral") != null) {
            builder.setNeutralButton(args.getString("neutral"), (d, which) -> {
                if (listener instanceof DialogListeners.ThreeButtonListener) {
                    ((DialogListeners.ThreeButtonListener) listener).onDismiss();
                }
            });
        }
        return builder.create();
    }
}
