package common;

/** One line of a pack's allowances: its text, kind and whether a separator follows. */
public class Allowance {
    public enum Type {
        NORMAL,
        BOOST,
        NEGATIVE_BOOST
    }

    public final CharSequence text;
    public final Type type;
    public final boolean showSeparator;

    public Allowance(CharSequence text, Type type, boolean showSeparator) {
        this.text = text;
        this.type = type;
        this.showSeparator = showSeparator;
    }
}
