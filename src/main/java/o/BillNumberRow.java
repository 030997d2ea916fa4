package o;

/**
 * A number of a bill as a row: its user (Cancellable, may be null), title (onTransact), amount
 * (getDefaultImpl) and whether it opens the number's charges (cancel).
 */
public class BillNumberRow implements ChargesListRow {
    public Object Cancellable;
    public final String onTransact;
    public final String getDefaultImpl;
    public final boolean cancel;

    public BillNumberRow(String title, String amount, boolean opens) {
        onTransact = title;
        getDefaultImpl = amount;
        cancel = opens;
    }
}
