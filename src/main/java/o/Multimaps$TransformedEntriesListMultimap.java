package o;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A help page: a smart benefit's help (the web page at url), or a help item of the help menu with its
 * title (Cancellable), text (asInterface), call to action (cancel), links (getDefaultImpl) and
 * analytics name (onTransact).
 */
public class Multimaps$TransformedEntriesListMultimap implements Serializable {
    public final String url;
    public final String Cancellable;
    public final String asInterface;
    public final String cancel;
    public final List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> getDefaultImpl;
    public final String onTransact;

    public Multimaps$TransformedEntriesListMultimap(String url) {
        this.url = url;
        this.Cancellable = null;
        this.asInterface = null;
        this.cancel = null;
        this.getDefaultImpl = new ArrayList<>();
        this.onTransact = null;
    }

    public Multimaps$TransformedEntriesListMultimap(String title, String info, String cta,
            List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> links, String analytics, byte unused) {
        this.url = null;
        this.Cancellable = title;
        this.asInterface = info;
        this.cancel = cta;
        this.getDefaultImpl = links;
        this.onTransact = analytics;
    }

    /** Builder of a help item. */
    public static final class cancel {
        public String Cancellable;
        public String asInterface;
        public String cancel;
        public final List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> getDefaultImpl = new ArrayList<>();
        public String onTransact;
    }
}
