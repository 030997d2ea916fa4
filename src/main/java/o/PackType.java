package o;

/** A pack type: its id (onTransact), name (Cancellable), title (getDefaultImpl) and info (asInterface). */
public class PackType {
    public String onTransact;
    public String Cancellable;
    public String getDefaultImpl;
    public String asInterface;
}
