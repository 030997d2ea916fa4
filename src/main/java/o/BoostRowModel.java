package o;

/** A boost's row: icon (asInterface), alpha (cancel: used boosts are faded), volume, unit, status and the status' background. */
public final class BoostRowModel {
    public int asInterface;
    public float cancel;
    public String addOnContextAvailableListener;
    public String ComponentActivity;
    public String Cancellable;
    public int onTransact;
}
