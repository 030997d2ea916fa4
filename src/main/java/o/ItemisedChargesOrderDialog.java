/*
 * Shows the order labels as a single-choice list with the current option checked; a tap closes the
 * dialog and passes on the chosen option.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/** Picks how a list is ordered: the options (cancel), the current one (getDefaultImpl); onTransact hears the pick. */
public class ItemisedChargesOrderDialog extends DialogFragment {
    /** Hears the option picked. */
    public interface Listener {
        void onTransact(ItemisedChargesOrder picked);
    }

    public Listener onTransact;
    public List<ItemisedChargesOrder> cancel;
    public ItemisedChargesOrder getDefaultImpl;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // cancel must be set before the dialog is created; labels follow its order, so a tapped
        // index maps straight back into cancel.
        CharSequence[] labels = new CharSequence[cancel.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = cancel.get(i).cancel;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, cancel.indexOf(getDefaultImpl), (d, which) -> {
                    d.dismiss();
                    // The listener is optional; without one a tap only dismisses.
                    if (onTransact != null) {
                        onTransact.onTransact(cancel.get(which));
                    }
                })
                .create();
    }
}
