package o;

/** The plan tab's upgrade section as its presenter (PlanUpgradePresenter) sees it. */
public interface PlanUpgradeSectionView extends PresenterView {
    void getDefaultImpl(UpgradeEligibilityDetails eligibility);
}
