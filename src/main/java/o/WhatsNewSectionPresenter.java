package o;

/** Base of the what's new sources' presenters. */
public abstract class WhatsNewSectionPresenter extends ActivityPresenter {
}
