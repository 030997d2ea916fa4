package o;

/** The plan tab's smart benefits summary as its presenter (SmartBenefitsSummaryPresenter) sees it. */
public interface SmartBenefitsSummaryView extends PresenterView {
    void cancel(SmartBenefitsSummary smartBenefits);
}
