/*
 * Supplies a dialog that cannot be cancelled and holds only a spinner, added to a fragment manager
 * without the usual check for saved state.
 */
package common;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The progress dialog, shown under the tag "ProgressDialogFragment". */
public class ProgressDialogFragment extends DialogFragment {
    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        // Not cancelable, so back presses and taps outside leave it showing; only code can dismiss
        // it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showDialog(ProgressDialogFragment dialog, FragmentManager manager) {
        // commitAllowingStateLoss does not throw after the activity has saved its state, but then
        // the added dialog may be lost when that state is restored.
        manager.beginTransaction().add(dialog, "ProgressDialogFragment").commitAllowingStateLoss();
    }

    /** Shows the dialog under the tag, even after the screen's state was saved. */
    public void showSafely(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }
}
