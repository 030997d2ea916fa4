/*
 * A list dialog of bill titles that reports the tapped index to its listener. The titles travel in
 * the fragment arguments, so a recreated dialog can rebuild its list. The listener is a plain
 * field, so a recreated dialog has none until it is set again, and taps are ignored until then.
 */
package common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** Offers the bills by title; the chosen position goes to the listener. */
public class BillSelectDialog extends DialogFragment {
    /** Hears the chosen bill. */
    public interface OnBillSelectedListener {
        void onBillSelected(int position);
    }

    public OnBillSelectedListener listener;

    public static BillSelectDialog newInstance(List<String> titles) {
        BillSelectDialog dialog = new BillSelectDialog();
        Bundle args = new Bundle();
        // A copy is stored, so later changes to the caller's list don't reach the dialog.
        args.putStringArrayList("titles", new ArrayList<>(titles));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> titles = requireArguments().getStringArrayList("titles");
        return new AlertDialog.Builder(requireContext())
                .setItems(titles.toArray(new CharSequence[0]), (d, which) -> {
                    if (listener != null) {
                        // which is the position in titles, in the order the caller passed them.
                        listener.onBillSelected(which);
                    }
                })
                .create();
    }
}
