package o;

/** A premium add-on on the plan tab: its picture (Cancellable), name (asInterface), text (cancel) and whether it is new (onTransact). */
public class PremiumAddonItem {
    public int Cancellable;
    public String asInterface;
    public String cancel;
    public boolean onTransact;
}
