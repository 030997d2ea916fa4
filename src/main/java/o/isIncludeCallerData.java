package o;

import android.app.Activity;

/** The pay monthly items' presenter: loads them (cancel) and shows them on the section (asInterface). */
public class isIncludeCallerData extends ActivityPresenter {
    public isDiscardable asInterface;
    public final WhatsNewSource cancel;

    public isIncludeCallerData(Activity activity) {
        cancel = new WhatsNewSource(activity);
        cancel.path = "/home/whats-new/postpay";
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        asInterface = (isDiscardable) view;
    }

    /** Hears the items. */
    public final class Cancellable extends WhatsNewAnswerObserver {
        private final isIncludeCallerData presenter;

        public Cancellable(isIncludeCallerData presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object body) {
            presenter.asInterface.k_();
            presenter.asInterface.Cancellable(new WhatsNewItemsReader().onTransact((String) body, "items", Unbinder.Cancellable.class));
        }

        @Override
        public void onError(Throwable error) {
            presenter.asInterface.k_();
            presenter.asInterface.a_(error);
        }
    }
}
