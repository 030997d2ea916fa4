package o;

/** The your-upgrades screen as its click-to-call presenter (ClickToCallPresenter) sees it: the click-to-call state arrived. */
public interface handleThumbnailFromStrips extends PresenterView {
    void getDefaultImpl(isHeifFormat clickToCall);
}
