package o;

/** Hears a dialog's accept button. */
public interface setMinVelocity {
    void getDefaultImpl();
}
