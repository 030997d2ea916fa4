package o;

/** A line's upgrade eligibility as the plan tab shows it, with no upgrade details of the person's own. */
public final class UpgradeEligibilityMapper implements io.reactivex.functions.Function<UpgradeEligibility, UpgradeEligibilityDetails> {
    public static final UpgradeEligibilityMapper asInterface = new UpgradeEligibilityMapper();

    private UpgradeEligibilityMapper() {
    }

    @Override
    public UpgradeEligibilityDetails apply(UpgradeEligibility eligibility) {
        return new UpgradeEligibilityDetails(eligibility, false);
    }
}
