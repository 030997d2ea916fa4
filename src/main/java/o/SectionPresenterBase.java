package o;

/** Base of the presenters of a page's sections (the what's new sources, the plan tab's banners, the help hub, pack cancelling, upgrade eligibility). */
public abstract class SectionPresenterBase extends ActivityPresenter {
}
