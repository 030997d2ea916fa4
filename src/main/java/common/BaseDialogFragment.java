package common;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs: tells its listener once the dialog exists. */
public class BaseDialogFragment extends DialogFragment {
    /** Hears that the dialog was made. */
    public interface OnDialogCreatedListener {
        void onDialogCreated();
    }

    public OnDialogCreatedListener onDialogCreatedListener;

    @Override
    public void onStart() {
        super.onStart();
        if (onDialogCreatedListener != null) {
            onDialogCreatedListener.onDialogCreated();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
