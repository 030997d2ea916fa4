package common;

/** The answer to a dialog before leaving the app for the web. */
public final class BreakoutCallbacks {
    private BreakoutCallbacks() {
    }

    public interface Listener {
        void onConfirm();

        void onDecline();
    }
}
