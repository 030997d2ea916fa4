/*
 * Builds an alert dialog whose message and two button labels are stored in the fragment's
 * arguments, so a recreated fragment can read them again. Button taps go to the listener field,
 * which the caller must set before a tap.
 */
package common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/** A prompt with an action and a close button. */
public class ActionPrompt extends BaseDialogFragment {
    /** The prompt's buttons. */
    public interface Listener {
        void onCloseClicked();

        void onActionClicked();
    }

    /**
     * This is not kept in the arguments, so a fragment the system recreates has no listener until
     * the caller sets it again.
     */
    public Listener listener;

    /**
     * These keys must match the ones onCreateDialog reads.
     */
    public static ActionPrompt newInstance(String message, String action, String close) {
        ActionPrompt prompt = new ActionPrompt();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("action", action);
        args.putString("close", close);
        prompt.setArguments(args);
        return prompt;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the prompt was not made through newInstance.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext()).setMessage(args.getString("message"))
                .setPositiveButton(args.getString("action"), (d, w) -> listener.onActionClicked())
                .setNegativeButton(args.getString("close"), (d, w) -> listener.onCloseClicked())
                .create();
    }
}
