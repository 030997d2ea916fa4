package o;

import java.io.Serializable;

/** A help menu row that opens a web page in the app's browser (onTransact: the address). */
public final class Multimaps$TransformedEntriesListMultimap$1 implements Serializable {
    public final String title;
    public final String onTransact;

    public Multimaps$TransformedEntriesListMultimap$1(String title, String url) {
        this.title = title;
        this.onTransact = url;
    }
}
