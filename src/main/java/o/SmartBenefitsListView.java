package o;

/** The smart benefits list's view: shows the loaded benefits. */
public interface SmartBenefitsListView extends PresenterView {
    void getDefaultImpl(SmartBenefitsList response);
}
