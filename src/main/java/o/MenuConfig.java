package o;

/** What a help menu's rows open: another menu, a help item, a web page, a break-out. */
public interface MenuConfig {
    void asInterface(Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu);

    void asInterface(Multimaps$TransformedEntriesListMultimap$1 link);

    void asInterface(Multimaps$TransformedEntriesListMultimap helpItem);

    void onTransact(Multimaps$MapMultimap$AsMapEntries$1 breakToWeb);
}
