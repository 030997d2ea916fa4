package o;

/** A titled row with a subtitle and a progress bar (cancel: percent, 0 for no bar). */
public class TitledProgressRow {
    public String getDefaultImpl;
    public String onTransact;
    public int cancel;
}
