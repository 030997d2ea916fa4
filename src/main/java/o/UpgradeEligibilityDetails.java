package o;

/** A line's upgrade eligibility (asInterface) and whether the person has upgrade details to see (getDefaultImpl). */
public class UpgradeEligibilityDetails {
    public final UpgradeEligibility asInterface;
    public final boolean getDefaultImpl;

    public UpgradeEligibilityDetails(UpgradeEligibility eligibility, boolean upgradeDetails) {
        this.asInterface = eligibility;
        this.getDefaultImpl = upgradeDetails;
    }
}
