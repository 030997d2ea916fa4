/*
 * Recovers a failed cancel-contract request: the Throwable becomes a Single emitting the error
 * state, so subscribers get a state instead of an error.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/** A failed cancel-contract request becomes the error state. */
public final class CancelContractViewModel$onTransact implements io.reactivex.functions.Function<Throwable, SingleSource<ViewModelRequestState>> {
    /**
     * Shared instance; the function keeps no state.
     */
    public static final CancelContractViewModel$onTransact getDefaultImpl = new CancelContractViewModel$onTransact();

    private CancelContractViewModel$onTransact() {
    }

    @Override
    public SingleSource<ViewModelRequestState> apply(Throwable error) {
        return Single.just(new ViewModelRequestState.cancel(error));
    }
}
