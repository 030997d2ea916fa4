package o;

import java.io.Serializable;

/** A link on a help page: its text and where it goes. */
public final class Multimaps$TransformedEntriesMultimap$TransformedEntries$1 implements Serializable {
    public final String title;
    public final String url;

    public Multimaps$TransformedEntriesMultimap$TransformedEntries$1(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
