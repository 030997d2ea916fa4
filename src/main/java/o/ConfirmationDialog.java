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
        return withTexts(new ConfirmationDialog(), title, message, accept, decline);
    }

    /** Gives the dialog its title, message and button texts (the app's other confirmation dialogs use it too). */
    protected static <D extends ConfirmationDialog> D withTexts(D dialog, String title, String message, String accept, String decline) {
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

    /** The accept button was pressed. */
    protected void onAccept() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /** The decline button was pressed. */
    protected void onDecline() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return confirmation(requireArguments().getString("accept"), requireArguments().getString("decline"));
    }

    /** The dialog with its title and message and these buttons, which answer through onAccept and onDecline. */
    protected Dialog confirmation(CharSequence accept, CharSequence decline) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getString("title"))
                .setPositiveButton(accept, (d, which) -> onAccept())
                .setNegativeButton(decline, (d, which) -> onDecline());
        if (!TextUtils.isEmpty(args.getString("message"))) {
            builder.setMessage(args.getString("message"));
        }
        return builder.create();
    }
}
