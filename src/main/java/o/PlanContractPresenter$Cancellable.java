package o;

/** Joins the contract section's four answers: an offer only when there is one, offers only when there are some. */
public final class PlanContractPresenter$Cancellable
        implements io.reactivex.functions.Function4<ChurnOffer, RawPlanAnswer, AddLineOffers, UpgradeEligibility, ContractSectionData> {
    private final PlanContractPresenter presenter;

    public PlanContractPresenter$Cancellable(PlanContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ContractSectionData apply(ChurnOffer churn, RawPlanAnswer plan, AddLineOffers offers, UpgradeEligibility eligibility) {
        return new ContractSectionData(eligibility, churn.getDefaultImpl == null ? null : churn, offers.cancel.isEmpty() ? null : offers);
    }
}
