package o;

/** The login screen as its presenter sees it. */
public interface LoginScreenView extends PresenterView {
    /** No network coverage. */
    void ComponentActivity$1();

    /** Logged in: go home. */
    void ComponentActivity$2();

    /** Logged in: set up a PIN. */
    void ComponentActivity$3();

    /** Logged in: offer PIN setup. */
    void onStateChanged();

    /** Wrong email or password. */
    void ComponentActivity();

    /** Account temporarily locked. */
    void ImmLeaksCleaner();

    /** Malformed email address. */
    void onTransact();

    /** Register with this email. */
    void cancel(String email);
}
