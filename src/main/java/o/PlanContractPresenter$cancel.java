/*
 * Passes the contract section's data to the presenter's view, cast to PlanContractView. If the
 * view has gone, the data is dropped. Every path returns setThumbTintList.cancel.
 */
package o;

import kotlin.jvm.functions.Function1;

/** The contract section's data arrived: the page builds the section. */
public final class PlanContractPresenter$cancel implements Function1<ContractSectionData, setThumbTintList> {
    private final PlanContractPresenter presenter;

    public PlanContractPresenter$cancel(PlanContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public setThumbTintList invoke(ContractSectionData state) {
        if (presenter.view != null) {
            ((PlanContractView) presenter.view).asInterface(state);
        }
        return setThumbTintList.cancel;
    }
}
