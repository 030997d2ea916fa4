package o;

/** A rationale dialog's answers: continue asks for the permission, cancel counts as denied. */
public final class ActionDialog {
    private ActionDialog() {
    }

    public interface Listener extends NotificationDialog.ActionListener {
        void requestPermission();

        void onPermissionDenied();

        @Override
        default void onContinue() {
            requestPermission();
        }

        @Override
        default void onCancel() {
            onPermissionDenied();
        }
    }
}
