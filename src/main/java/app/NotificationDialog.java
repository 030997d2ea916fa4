/*
 * A ConfirmationDialog whose accept and decline buttons are forwarded to a
 * NotificationDialogCallbacks.Listener; newInstance sets the four texts through withTexts, and the
 * listener field must be set before either button is pressed.
 */
package app;

import o.ConfirmationDialog;

/** A question with an accept and a decline button. */
public class NotificationDialog extends ConfirmationDialog {
    public NotificationDialogCallbacks.Listener listener;

    public static NotificationDialog newInstance(String title, String message, String accept, String decline) {
        return withTexts(new NotificationDialog(), title, message, accept, decline);
    }

    @Override
    protected void onAccept() {
        listener.onAccept();
    }

    @Override
    protected void onDecline() {
        listener.onDecline();
    }
}
