package o;

/** A usage message: its label (cancel) and its value (asInterface). */
public final class Multimaps$TransformedEntriesMultimap {
    public final String cancel;
    public final String asInterface;

    public Multimaps$TransformedEntriesMultimap(String label, String value) {
        this.cancel = label;
        this.asInterface = value;
    }
}
