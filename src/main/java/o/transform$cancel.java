package o;

/** Posts the notice's state. */
public final class transform$cancel implements ResourceManagerInternal$AsldcInflateDelegate<Multimaps$CustomSortedSetMultimap> {
    private final transform model;

    public transform$cancel(transform model) {
        this.model = model;
    }

    @Override
    public void accept(Multimaps$CustomSortedSetMultimap state) {
        model.asInterface.setValue(state);
    }
}
