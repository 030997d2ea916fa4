package common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import uk.co.ee.myee.R;

/** The dialog before leaving the app for a web page: heading, body, continue, and the decline button's text. */
public class BreakoutLayout extends DialogFragment {
    public BreakoutCallbacks.Listener listener;

    public static BreakoutLayout create(String title, String heading, String body, String decline) {
        BreakoutLayout dialog = new BreakoutLayout();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("heading", heading);
        args.putString("body", body);
        args.putString("decline", decline);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("heading"))
                .setMessage(args.getString("body"))
                .setPositiveButton(R.string.topUpTab_breakoutContinue, (d, w) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(args.getString("decline"), (d, w) -> {
                    if (listener != null) {
                        listener.onDecline();
                    }
                })
                .create();
    }
}
