package o;

/** The person's own upgrade eligibility (the DENVER feature's source) as the plan tab shows it: with upgrade details. */
public final class BstOperations$1 implements io.reactivex.functions.Function<String, UpgradeEligibilityDetails> {
    private final PlanUpgradePresenter presenter;

    public BstOperations$1(PlanUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public UpgradeEligibilityDetails apply(String body) {
        return new UpgradeEligibilityDetails(presenter.asInterface.apply(body), true);
    }
}
