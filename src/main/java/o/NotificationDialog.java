package o;

import android.app.Dialog;
import android.os.Bundle;

/** A dialog asking the user to confirm: title, description, a continue and a cancel button (a ConfirmationDialog). */
public class NotificationDialog extends ConfirmationDialog {
    public interface ActionListener {
        void onContinue();

        void onCancel();
    }

    public interface OnShowListener {
        void onShow();
    }

    /** Sets up how the shown dialog may be cancelled (e.g. its back key). */
    public interface DialogListener {
        void onCancel();
    }

    public ActionListener actionListener;
    public OnShowListener showListener;
    public DialogListener dialogListener;

    public static NotificationDialog newInstance(String title, String description, String continueText, String cancelText) {
        return withTexts(new NotificationDialog(), title, description, continueText, cancelText);
    }

    @Override
    protected void onAccept() {
        if (actionListener != null) {
            actionListener.onContinue();
        }
    }

    @Override
    protected void onDecline() {
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            if (showListener != null) {
                showListener.onShow();
            }
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        });
        return dialog;
    }
}
