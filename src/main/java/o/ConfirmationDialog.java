package o;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks the user to confirm: title, message, accept, an optional neutral button and decline; the listener hears the answer. */
public class ConfirmationDialog extends DialogFragment {
    private DialogCallback.Listener listener;

    public static ConfirmationDialog newInstance(String title, String message, String accept, String decline) {
        return withTexts(new ConfirmationDialog(), title, message, accept, decline);
    }

    /** Gives the dialog its title, message and button texts (the app's other confirmation dialogs use it too). */
    protected static <D extends ConfirmationDialog> D withTexts(D dialog, CharSequence title, CharSequence message, CharSequence accept, CharSequence decline) {
        return withTexts(dialog, title, message, accept, null, decline);
    }

    /** The same with a third (neutral) button between accept and decline; none when its text is null. */
    protected static <D extends ConfirmationDialog> D withTexts(D dialog, CharSequence title, CharSequence message, CharSequence accept, CharSequence neutral, CharSequence decline) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("message", message);
        args.putCharSequence("accept", accept);
        args.putCharSequence("neutral", neutral);
        args.putCharSequence("decline", decline);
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

    /** The neutral button was pressed. */
    protected void onNeutral() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return confirmation(requireArguments().getCharSequence("accept"), requireArguments().getCharSequence("decline"));
    }

    /** The dialog with its title and message and these buttons (and the neutral one), which answer through onAccept, onDecline and onNeutral. */
    protected Dialog confirmation(CharSequence accept, CharSequence decline) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getCharSequence("title"))
                .setPositiveButton(accept, (d, which) -> onAccept())
                .setNegativeButton(decline, (d, which) -> onDecline());
        if (!TextUtils.isEmpty(args.getCharSequence("message"))) {
            builder.setMessage(args.getCharSequence("message"));
        }
        if (args.getCharSequence("neutral") != null) {
            builder.setNeutralButton(args.getCharSequence("neutral"), (d, which) -> onNeutral());
        }
        return builder.create();
    }
}
