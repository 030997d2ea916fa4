package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A dialog asking the user to confirm: title, description, a continue and a cancel button. */
public class NotificationDialog extends DialogFragment {
    public interface ActionListener {
        void onContinue();

        void onCancel();
    }

    public interface OnShowListener {
        void onShow();
    }

    /** Sets up how the shown dialog may be cancelled (e.g. its back key). */
    public interface DialogListener {
        void onCancel();
    }

    public ActionListener actionListener;
    public OnShowListener showListener;
    public DialogListener dialogListener;

    public static NotificationDialog newInstance(String title, String description, String continueText, String cancelText) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("continue", continueText);
        args.putString("cancel", cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("description"))
                .setPositiveButton(args.getString("continue"), (d, which) -> {
                    if (actionListener != null) {
                        actionListener.onContinue();
                    }
                })
                .setNegativeButton(args.getString("cancel"), (d, which) -> {
                    if (actionListener != null) {
                        actionListener.onCancel();
                    }
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (showListener != null) {
                showListener.onShow();
            }
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        });
        return dialog;
    }
}
