package app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/** Offers the recipient filters of the gifting history, the chosen one checked. */
public class DataGiftingHistoryFilterDialog extends DialogFragment {
    /** Hears the chosen filter. */
    public interface Listener {
        void onFilterSelected(FilterOption option);
    }

    public List<FilterOption> options;
    public FilterOption selectedOption;
    public Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, a restored process), it has lost the options and
        // listener of the screen that showed it, so it goes and the user picks again.
        if (options == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).label;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, options.indexOf(selectedOption), (d, which) -> {
                    listener.onFilterSelected(options.get(which));
                    dismiss();
                })
                .create();
    }
}
