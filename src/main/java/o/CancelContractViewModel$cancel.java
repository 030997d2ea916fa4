package o;

/** Posts the notice's state. */
public final class CancelContractViewModel$cancel implements io.reactivex.functions.Consumer<Multimaps$CustomSortedSetMultimap> {
    private final CancelContractViewModel model;

    public CancelContractViewModel$cancel(CancelContractViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Multimaps$CustomSortedSetMultimap state) {
        model.asInterface.setValue(state);
    }
}
