package app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Offers the amounts of data that can be gifted. */
public class DataAmountPickerDialog extends DialogFragment {
    public DataAmountSelectedListener listener;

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
                    if (listener != null) {
                        listener.onAmountSelected(which);
                    }
                })
                .create();
    }
}
