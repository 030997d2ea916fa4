/*
 * The factory methods store the texts in the argument Bundle, and onCreateDialog reads them back
 * under the same keys to build an AlertDialog. Callers set the listener fields after creation, and
 * the buttons read them only when clicked. onDismiss passes the dismissal on to Cancellable. The
 * listeners are plain fields rather than arguments, so a dialog the system recreates has them null
 * again.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Notification dialog: a title, a message and one or two buttons. The first button calls
 * getDefaultImpl.cancel(), the second getDefaultImpl.C_(); Cancellable hears the dismissal.
 */
public class NoticeDialogFragment extends AppDialogFragment {
    /**
     * The button listener. While it is null, every button only closes the dialog.
     */
    public AppDialogFragment.asInterface getDefaultImpl;
    /**
     * Called after the base class has handled the dismissal, whichever way the dialog closed.
     */
    public DialogInterface.OnDismissListener Cancellable;

    /** Called once the dialog is shown. */
    public interface getDefaultImpl {
        void asInterface();
    }

    /** Two buttons. */
    public static NoticeDialogFragment onTransact(String title, String message, String first, String second) {
        NoticeDialogFragment dialog = new NoticeDialogFragment();
        // These keys must match the ones onCreateDialog reads, or that text is lost.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("first", first);
        args.putString("second", second);
        dialog.setArguments(args);
        return dialog;
    }

    /** Three buttons: the third calls the listener's C_(), the second its getDefaultImpl(). */
    public static NoticeDialogFragment onTransact(String title, String message, String first, String second, String third) {
        NoticeDialogFragment dialog = onTransact(title, message, first, second);
        // requireArguments returns the Bundle stored by setArguments, so a key added afterwards
        // still reaches onCreateDialog.
        dialog.requireArguments().putString("third", third);
        return dialog;
    }

    /** Whether the dialog closes only through its buttons. */
    public boolean ComponentActivity;

    /** One button. */
    public static NoticeDialogFragment cancel(String title, String message, String button) {
        // The second text is null, so no negative button is added and the dialog has one button.
        return onTransact(title, message, button, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(args.getString("message"));
        // A null or empty title gives a dialog with no title.
        if (!TextUtils.isEmpty(args.getString("title"))) {
            builder.setTitle(args.getString("title"));
        }
        builder.setPositiveButton(args.getString("first"), (d, which) -> {
            if (getDefaultImpl != null) {
                getDefaultImpl.cancel();
            }
        });
        // Whether a third text exists changes what the second button does, so it is checked once
        // here.
        boolean three = args.getString("third") != null;
        if (!TextUtils.isEmpty(args.getString("second"))) {
            builder.setNegativeButton(args.getString("second"), (d, which) -> {
                // With three buttons, the positive button calls cancel(), the negative calls
                // getDefaultImpl() only if the listener implements the wider interface, and the
                // neutral calls C_(). With two buttons, the negative calls C_().
                if (three && getDefaultImpl instanceof AppDialogFragment.getDefaultImpl) {
                    ((AppDialogFragment.getDefaultImpl) getDefaultImpl).getDefaultImpl();
                } else if (!three && getDefaultImpl != null) {
                    getDefaultImpl.C_();
                }
            });
        }
        if (three) {
            builder.setNeutralButton(args.getString("third"), (d, which) -> {
                if (getDefaultImpl != null) {
                    getDefaultImpl.C_();
                }
            });
        }
        // When ComponentActivity is true, the back key and taps outside do not close the dialog.
        // The flag is read here, so it must be set before the dialog is created.
        setCancelable(!ComponentActivity);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first, then the listener hears of it.
        super.onDismiss(dialog);
        if (Cancellable != null) {
            Cancellable.onDismiss(dialog);
        }
    }
}
