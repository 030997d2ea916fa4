package shared;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A dialog asking the user to confirm: title, message, a yes and a no button; the listener hears the answer. */
public class NotificationDialog extends DialogFragment {
    public Listener listener;

    public interface Listener {
        void onResult(boolean accepted);
    }

    public static NotificationDialog newInstance(String title, String message, String yes, String no) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes", yes);
        args.putString("no", no);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("yes"), (d, which) -> answer(true))
                .setNegativeButton(args.getString("no"), (d, which) -> answer(false))
                .create();
    }

    private void answer(boolean accepted) {
        if (listener != null) {
            listener.onResult(accepted);
        }
    }
}
