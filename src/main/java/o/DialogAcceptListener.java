package o;

/** Hears a dialog's accept button. */
public interface DialogAcceptListener {
    void getDefaultImpl();
}
