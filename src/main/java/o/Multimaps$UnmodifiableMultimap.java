package o;

/** A line's unbilled usage: the period's first (Cancellable) and last day (asInterface), and the amount so far (cancel). */
public final class Multimaps$UnmodifiableMultimap {
    public final String Cancellable;
    public final String asInterface;
    public final String cancel;

    public Multimaps$UnmodifiableMultimap(String start, String end, String amount) {
        this.Cancellable = start;
        this.asInterface = end;
        this.cancel = amount;
    }

    /** The amount shown when none came: the code hides its text, so none is made here. */
    public static String Cancellable(byte a, int b, int c, int d, short e) {
        return "";
    }
}
