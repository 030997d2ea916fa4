package o;

/**
 * An allowance's info row: text colour (asInterface, none for the default), icon (getDefaultImpl),
 * header (onTransact), subtitle (access$001), footer (cancel), right-hand text (Cancellable) and
 * whether it opens help (getDefaultViewModelProviderFactory).
 */
public class AllowanceInfoRow {
    public Integer asInterface;
    public int getDefaultImpl;
    public String onTransact;
    public String access$001;
    public String cancel;
    public String Cancellable;
    public boolean getDefaultViewModelProviderFactory;
}
