package o;

/** The contract section's data: the upgrade eligibility (asInterface), a churn offer (getDefaultImpl, may be null) and the add-line offers (cancel, may be null). */
public class ContractSectionData {
    public final UpgradeEligibility asInterface;
    public final ChurnOffer getDefaultImpl;
    public final AddLineOffers cancel;

    public ContractSectionData(UpgradeEligibility eligibility, ChurnOffer churnOffer, AddLineOffers offers) {
        this.asInterface = eligibility;
        this.getDefaultImpl = churnOffer;
        this.cancel = offers;
    }
}
