/*
 * Presents the fixed what's new items. It builds a StaticItemsRequest from the activity and keeps
 * the attached view cast to WhatsNewFixedItemsView, so the nested getDefaultImpl observer can pass
 * the parsed items or the error to that view.
 */
package o;

import android.app.Activity;

/** The fixed items' presenter: loads them (cancel) and shows them on the section (Cancellable). */
public class WhatsNewFixedItemsPresenter extends ActivityPresenter {
    public WhatsNewFixedItemsView Cancellable;
    public final StaticItemsRequest cancel;

    public WhatsNewFixedItemsPresenter(Activity activity) {
        cancel = new StaticItemsRequest(activity);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The cast throws ClassCastException if the attached view is not a WhatsNewFixedItemsView.
        Cancellable = (WhatsNewFixedItemsView) view;
    }

    /** Hears the items. */
    public final class getDefaultImpl extends WhatsNewAnswerObserver {
        private final WhatsNewFixedItemsPresenter presenter;

        public getDefaultImpl(WhatsNewFixedItemsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object body) {
            presenter.Cancellable.k_();
            // The body must be a String, and k_ always runs before the items or the error are
            // handed over; an answer with no "items" key gives an empty list, not an error.
            presenter.Cancellable.Cancellable(new WhatsNewItemsReader().onTransact((String) body, "items", WhatsNewItem.ComponentActivity.class));
        }

        @Override
        public void onError(Throwable error) {
            presenter.Cancellable.k_();
            presenter.Cancellable.a_(error);
        }
    }
}
