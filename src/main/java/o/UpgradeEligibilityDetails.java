package o;

/** A line's upgrade eligibility (asInterface) and whether the person has upgrade details to see (getDefaultImpl). */
public class UpgradeEligibilityDetails {
    public final Multimaps$UnmodifiableAsMapEntries$1 asInterface;
    public final boolean getDefaultImpl;

    public UpgradeEligibilityDetails(Multimaps$UnmodifiableAsMapEntries$1 eligibility, boolean upgradeDetails) {
        this.asInterface = eligibility;
        this.getDefaultImpl = upgradeDetails;
    }
}
