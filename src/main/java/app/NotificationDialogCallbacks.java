package app;

/** The buttons of a notification dialog. */
public final class NotificationDialogCallbacks {
    private NotificationDialogCallbacks() {
    }

    public interface Listener {
        void onAccept();

        void onDecline();
    }
}
