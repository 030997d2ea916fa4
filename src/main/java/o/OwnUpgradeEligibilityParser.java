package o;

/** The person's own upgrade eligibility (the DENVER feature's source) as the plan tab shows it: with upgrade details. */
public final class OwnUpgradeEligibilityParser implements io.reactivex.functions.Function<String, UpgradeEligibilityDetails> {
    private final PlanUpgradePresenter presenter;

    public OwnUpgradeEligibilityParser(PlanUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public UpgradeEligibilityDetails apply(String body) {
        return new UpgradeEligibilityDetails(presenter.asInterface.apply(body), true);
    }
}
