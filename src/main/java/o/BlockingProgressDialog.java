package o;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Progress dialog: a spinner that the user cannot dismiss. */
public class BlockingProgressDialog extends DialogFragment {
    public static BlockingProgressDialog asInterface() {
        BlockingProgressDialog dialog = new BlockingProgressDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }

    /** Shows the dialog under the tag the screens look it up by. */
    public static void cancel(BlockingProgressDialog dialog, FragmentManager manager) {
        dialog.getDefaultImpl(manager, "ProgressDialogFragment");
    }

    /** Shows the dialog, allowing state loss. */
    public void getDefaultImpl(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
