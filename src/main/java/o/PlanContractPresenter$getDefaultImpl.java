package o;

import kotlin.jvm.functions.Function1;

/** The contract section's data failed: the page builds the section from the plan's own rows. */
public final class PlanContractPresenter$getDefaultImpl implements Function1<Throwable, setThumbTintList> {
    private final PlanContractPresenter presenter;

    public PlanContractPresenter$getDefaultImpl(PlanContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public setThumbTintList invoke(Throwable error) {
        if (presenter.view != null) {
            presenter.view.a_(error);
        }
        return setThumbTintList.cancel;
    }
}
