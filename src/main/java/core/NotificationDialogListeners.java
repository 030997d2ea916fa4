package core;

/** The buttons of a notification dialog: first (positive), middle (neutral) and last (negative). */
public final class NotificationDialogListeners {
    private NotificationDialogListeners() {
    }

    public interface TwoButtonListener {
        void onFirstButtonClick();

        void onLastButtonClick();
    }

    public interface ThreeButtonListener extends TwoButtonListener {
        void onMiddleButtonClick();
    }
}
