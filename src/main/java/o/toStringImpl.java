package o;

import java.util.List;

/** The add-line offers carousel: its offers (cancel). */
public class toStringImpl {
    public final List<safeContains> cancel;

    public toStringImpl(List<safeContains> offers) {
        this.cancel = offers;
    }
}
