/*
 * Shows the giftable amount labels as a list and passes the tapped position to an amount listener.
 * The labels travel in the fragment arguments, so they survive recreation; the listener field does
 * not. When it is null, the dialog builds a listener from its host gifting activity, but only if
 * that activity still offers the same label at that position.
 */
package app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** Offers the amounts of data that can be gifted. */
public class DataAmountPickerDialog extends DialogFragment {
    public DataAmountSelectedListener listener;

    /**
     * The caller sets listener after this; a system recreation leaves it null.
     */
    public static DataAmountPickerDialog newInstance(String[] labels) {
        DataAmountPickerDialog dialog = new DataAmountPickerDialog();
        Bundle args = new Bundle();
        args.putStringArray("labels", labels);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(requireArguments().getStringArray("labels"), (d, which) -> {
                    DataAmountSelectedListener target = resolveListener(which);
                    if (target != null) {
                        target.onAmountSelected(which);
                    }
                })
                .create();
    }

    /** After a recreation the new gifting activity takes the amount, if it still offers the one shown at that position. */
    private DataAmountSelectedListener resolveListener(int which) {
        if (listener == null && getActivity() instanceof FamilyGiftingDataGiftingActivity) {
            List<DataBundleOption> offered = ((FamilyGiftingDataGiftingActivity) getActivity()).userIdentities;
            // Example: "1 GB" and "2 GB" were shown, but the new activity offers only "1 GB"; a
            // tap on position 1 fails the size check, the null listener is returned and the tap
            // does nothing.
            if (which < offered.size() && offered.get(which).label.toString().equals(requireArguments().getStringArray("labels")[which])) {
                return new DataAmountSelectedListener((FamilyGiftingDataGiftingActivity) getActivity());
            }
        }
        return listener;
    }
}
