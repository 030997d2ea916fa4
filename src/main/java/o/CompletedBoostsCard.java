package o;

/** The completed boosts card: title (cancel), description (asInterface), the button's text (Cancellable) and the page it opens (onTransact). */
public final class CompletedBoostsCard {
    public String cancel;
    public String asInterface;
    public String Cancellable;
    public String onTransact;
}
