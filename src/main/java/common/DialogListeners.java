package common;

/** The answers of a confirmation dialog: confirm (positive), cancel (negative) and, with three buttons, dismiss (neutral). */
public final class DialogListeners {
    private DialogListeners() {
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public interface ThreeButtonListener extends Listener {
        void onDismiss();
    }
}
