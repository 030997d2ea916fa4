/*
 * Presents the pay monthly what's new items. The constructor aims a WhatsNewSource at the postpay
 * path, and the attached view is kept cast to WhatsNewPaymItemsView. Once the nested Cancellable
 * observer is subscribed to that source, it passes the parsed items or the error to the view.
 */
package o;

import android.app.Activity;

/** The pay monthly items' presenter: loads them (cancel) and shows them on the section (asInterface). */
public class WhatsNewPaymItemsPresenter extends ActivityPresenter {
    public WhatsNewPaymItemsView asInterface;
    public final WhatsNewSource cancel;

    public WhatsNewPaymItemsPresenter(Activity activity) {
        cancel = new WhatsNewSource(activity);
        // This must be set before any subscribe, because WhatsNewSource builds its request from
        // path plus query().
        cancel.path = "/home/whats-new/postpay";
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        asInterface = (WhatsNewPaymItemsView) view;
    }

    /** Hears the items. */
    public final class Cancellable extends WhatsNewAnswerObserver {
        private final WhatsNewPaymItemsPresenter presenter;

        public Cancellable(WhatsNewPaymItemsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object body) {
            presenter.asInterface.k_();
            presenter.asInterface.Cancellable(new WhatsNewItemsReader().onTransact((String) body, "items", WhatsNewItem.Cancellable.class));
        }

        @Override
        public void onError(Throwable error) {
            presenter.asInterface.k_();
            presenter.asInterface.a_(error);
        }
    }
}
