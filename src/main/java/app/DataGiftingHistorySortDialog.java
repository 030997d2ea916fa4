package app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/** Offers the orders of the gifting history, the chosen one checked. */
public class DataGiftingHistorySortDialog extends DialogFragment {
    /** Hears the chosen order. */
    public interface Listener {
        void onSortSelected(SortOption option);
    }

    public List<SortOption> options;
    public SortOption selectedOption;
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
                    listener.onSortSelected(options.get(which));
                    dismiss();
                })
                .create();
    }
}
