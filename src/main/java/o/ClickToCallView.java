package o;

/** The your-upgrades screen as its click-to-call presenter (ClickToCallPresenter) sees it: the click-to-call state arrived. */
public interface ClickToCallView extends PresenterView {
    void getDefaultImpl(ClickToCallState clickToCall);
}
