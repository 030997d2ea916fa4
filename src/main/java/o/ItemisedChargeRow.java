package o;

/**
 * A row of a group's itemised charges: when (label onTransact, value getDefaultImpl), to whom
 * (initViewTreeOwners; its contact cancel), where (label ComponentActivity, value addContentView),
 * how long (label addOnContextAvailableListener, value Cancellable) and the cost (asInterface).
 * A label left null hides its value.
 */
public class ItemisedChargeRow {
    public CharSequence asInterface;
    public CharSequence initViewTreeOwners;
    public String Cancellable;
    public String getDefaultImpl;
    public CharSequence onTransact;
    public CharSequence ComponentActivity;
    public CharSequence addOnContextAvailableListener;
    public CharSequence addContentView;
    public NumberUser cancel;
}
