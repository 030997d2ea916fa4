package uk.co.ee.myee.boosts;

import o.DataRequest;
import o.SectionPresenter;
import o.SectionView;
import o.UrlProvider;

/**
 * A section of the free boosts page: an o.SectionPresenter (bound to the view until the page's view
 * is gone, found again through SectionPresenter.of(view)) that loads its part of the line's data
 * through the line's links and the page's request.
 */
public abstract class FreeBoostsSection<V extends FreeBoostsSection.View> extends SectionPresenter<V> {

    /** A section's view: loading on (f_) and off (e_), and its failure; the presenter's view under these names. */
    public interface View extends SectionView {
        void f_();

        void e_();

        void asInterface(Throwable error);

        @Override
        default void showLoading() {
            f_();
        }

        @Override
        default void hideLoading() {
            e_();
        }

        @Override
        default void showError(Throwable error) {
            asInterface(error);
        }
    }

    protected final UrlProvider urls;
    protected final DataRequest request;

    protected FreeBoostsSection(UrlProvider urls, DataRequest request) {
        this.urls = urls;
        this.request = request;
    }
}
