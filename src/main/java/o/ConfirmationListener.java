package o;

/** The answer to a confirmation dialog. */
public interface ConfirmationListener {
    void onConfirm();

    void onCancel();
}
