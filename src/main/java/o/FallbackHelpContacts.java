package o;

/** The help contacts when the help hub doesn't show. */
public final class FallbackHelpContacts {
    public String Cancellable;
    public String onTransact;
    public String getDefaultImpl;
    public String cancel;
    public String asInterface;
}
