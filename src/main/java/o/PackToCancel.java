package o;

/** A pack to cancel: its id (getDefaultImpl). */
public class PackToCancel {
    public String getDefaultImpl;
}
