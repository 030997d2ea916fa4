package app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A question with an accept and a decline button. */
public class NotificationDialog extends DialogFragment {
    public NotificationDialogCallbacks.Listener listener;

    public static NotificationDialog newInstance(String title, String message, String accept, String decline) {
        NotificationDialog dialog = new NotificationDialog();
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
        return new AlertDialog.Builder(requireContext()).setTitle(args.getString("title")).setMessage(args.getString("message"))
                .setPositiveButton(args.getString("accept"), (d, w) -> listener.onAccept())
                .setNegativeButton(args.getString("decline"), (d, w) -> listener.onDecline())
                .create();
    }
}
