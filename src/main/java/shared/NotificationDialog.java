package shared;

import o.ConfirmationDialog;

/** A dialog asking the user to confirm: title, message, a yes and a no button; the listener hears the answer. */
public class NotificationDialog extends ConfirmationDialog {
    public Listener listener;

    public interface Listener {
        void onResult(boolean accepted);
    }

    public static NotificationDialog newInstance(String title, String message, String yes, String no) {
        return withTexts(new NotificationDialog(), title, message, yes, no);
    }

    @Override
    protected void onAccept() {
        answer(true);
    }

    @Override
    protected void onDecline() {
        answer(false);
    }

    private void answer(boolean accepted) {
        if (listener != null) {
            listener.onResult(accepted);
        }
    }
}
