package o;

/** A help menu (under the activity's name for it). */
public class Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 extends HelpTopic {
    public Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1(String title) {
        super(title);
    }
}
