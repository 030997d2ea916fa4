package o;

/** Holder of the confirmation dialog's listener. */
public final class DialogCallback {
    private DialogCallback() {
    }

    public interface Listener {
        void onConfirm();

        void onDismiss();
    }
}
