package o;

/** The add screen's request view: closes the screen once the benefit is added. */
public interface AddBenefitView extends PresenterView {
    void Cancellable();
}
