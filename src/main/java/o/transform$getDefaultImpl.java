package o;

/** Turns the cancel-contract answer into the notice's state. */
public final class transform$getDefaultImpl<T> implements put<String, Multimaps$CustomSortedSetMultimap> {
    private final transform model;

    public transform$getDefaultImpl(transform model) {
        this.model = model;
    }

    @Override
    public Multimaps$CustomSortedSetMultimap apply(String body) {
        return new Multimaps$CustomSortedSetMultimap.onTransact(transform.notice(body));
    }
}
