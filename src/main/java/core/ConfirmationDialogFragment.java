/*
 * A confirmation dialog that forwards its two buttons to a public listener field.
 */
package core;

import o.ConfirmationDialog;

/** Confirmation dialog: accept calls the listener's onAcceptClicked, decline its resetState. */
public class ConfirmationDialogFragment extends ConfirmationDialog {
    /**
     * newInstance takes no listener, so this must be assigned after creation; while it is null,
     * both buttons leave the listener uncalled.
     */
    public ConfirmationDialogContract.Listener listener;

    public static ConfirmationDialogFragment newInstance(String title, String message, String accept, String decline) {
        return withTexts(new ConfirmationDialogFragment(), title, message, accept, decline);
    }

    @Override
    protected void onAccept() {
        if (listener != null) {
            listener.onAcceptClicked();
        }
    }

    @Override
    protected void onDecline() {
        if (listener != null) {
            listener.resetState();
        }
    }
}
