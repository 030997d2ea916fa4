package o;

/** The account's own charges as a row of a bill's numbers: title (ComponentActivity), amount (Cancellable), opens them (onTransact). */
public class AccountChargesRow implements ChargesListRow {
    public final String ComponentActivity;
    public final String Cancellable;
    public final boolean onTransact;

    public AccountChargesRow(String title, String amount, boolean opens) {
        ComponentActivity = title;
        Cancellable = amount;
        onTransact = opens;
    }
}
