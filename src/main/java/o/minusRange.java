package o;

/** The plan tab's upgrade section as its presenter (beyond) sees it. */
public interface minusRange extends synchronizedMultimap {
    void getDefaultImpl(UpgradeEligibilityDetails eligibility);
}
