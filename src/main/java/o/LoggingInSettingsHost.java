package o;

/** The host of the logging-in settings screens: what each step hands on. */
public interface LoggingInSettingsHost {
    /** Change PIN tapped. */
    void cancel();

    /** The PIN switch turned on. */
    void ComponentActivity();

    /** Turning the PIN off was confirmed: the PIN is checked first. */
    void getDefaultImpl();

    /** Back to the logging-in screen. */
    void E_();

    /** Log in by email again (too many wrong PINs). */
    void Cancellable();

    /** The new PIN was entered twice and set. */
    void asInterface();

    /** The PIN entered was the right one. */
    void onTransact();
}
