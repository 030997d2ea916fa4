/*
 * Routes the library dialog's three button callbacks to an optional listener. Accept calls
 * onConfirm and decline calls onCancel. Neutral calls onDismiss only when the listener also
 * implements the three-button interface.
 */
package common;

/** Asks to confirm: title, message, confirm, cancel and an optional third (dismiss) button (o.ConfirmationDialog answering DialogListeners). */
public class ConfirmationDialog extends o.ConfirmationDialog {
    public DialogListeners.Listener listener;

    public static ConfirmationDialog newInstance(String title, String message, String positive, String negative) {
        // The four-text form passes a null neutral text.
        return newInstance(title, message, positive, negative, null);
    }

    public static ConfirmationDialog newInstance(String title, String message, String positive, String negative, String neutral) {
        // withTexts takes the neutral text before the negative one, so its argument order differs
        // from this method's.
        return withTexts(new ConfirmationDialog(), title, message, positive, neutral, negative);
    }

    @Override
    protected void onAccept() {
        // With no listener set, a press reaches no code here.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onDecline() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onNeutral() {
        if (listener instanceof DialogListeners.ThreeButtonListener) {
            ((DialogListeners.ThreeButtonListener) listener).onDismiss();
        }
    }
}
