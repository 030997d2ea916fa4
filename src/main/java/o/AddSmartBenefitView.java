package o;

/** The add screen's benefit view: shows the loaded benefit. */
public interface AddSmartBenefitView extends PresenterView {
    void cancel(AddSmartBenefitContent benefit);
}
