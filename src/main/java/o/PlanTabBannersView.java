package o;

/** The plan tab's banners as their presenter (PlanTabBannersPresenter) sees them: an offer to stay and the upgrade banner. */
public interface PlanTabBannersView extends PresenterView {
    void Cancellable(ChurnOfferLabel churnPromotion, PlanUpgradeBanner upgradeBanner);
}
