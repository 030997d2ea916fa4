package o;

/** Turns the cancel-contract answer into the notice's state. */
public final class CancelContractViewModel$getDefaultImpl<T> implements io.reactivex.functions.Function<String, Multimaps$CustomSortedSetMultimap> {
    private final CancelContractViewModel model;

    public CancelContractViewModel$getDefaultImpl(CancelContractViewModel model) {
        this.model = model;
    }

    @Override
    public Multimaps$CustomSortedSetMultimap apply(String body) {
        return new Multimaps$CustomSortedSetMultimap.onTransact(CancelContractViewModel.notice(body));
    }
}
