package common;

/** The answers of a two-button notification dialog. */
public final class DialogActions {
    private DialogActions() {
    }

    public interface Listener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
