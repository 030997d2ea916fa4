package o;

/** The home screen's usage message (shown under the toolbar's title). */
public interface unmodifiableAsMapEntry extends PresenterView {
    void cancel(Multimaps$TransformedEntriesMultimap message);
}
