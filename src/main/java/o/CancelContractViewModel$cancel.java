/*
 * An RxJava consumer that writes each request state it receives into the model's asInterface
 * holder with setValue.
 */
package o;

/** Posts the notice's state. */
public final class CancelContractViewModel$cancel implements io.reactivex.functions.Consumer<ViewModelRequestState> {
    private final CancelContractViewModel model;

    public CancelContractViewModel$cancel(CancelContractViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(ViewModelRequestState state) {
        model.asInterface.setValue(state);
    }
}
