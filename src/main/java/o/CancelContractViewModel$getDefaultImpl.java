/*
 * Maps the cancel-contract answer body to a success state wrapping
 * CancelContractViewModel.notice(body), which is null when the answer has no title.
 */
package o;

/** Turns the cancel-contract answer into the notice's state. */
public final class CancelContractViewModel$getDefaultImpl<T> implements io.reactivex.functions.Function<String, ViewModelRequestState> {
    private final CancelContractViewModel model;

    public CancelContractViewModel$getDefaultImpl(CancelContractViewModel model) {
        this.model = model;
    }

    @Override
    public ViewModelRequestState apply(String body) {
        return new ViewModelRequestState.onTransact(CancelContractViewModel.notice(body));
    }
}
