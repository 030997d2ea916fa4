/*
 * Fetches the pay-as-you-go balance and shows it on a BalanceLoadView. The constructor points the
 * given ApiCall at the balance path. Attaching stores the view and detaching clears it. The inner
 * result listener reads the presenter's current view when the callback runs, so results that
 * arrive after detach are dropped.
 */
package o;

import com.google.gson.JsonParser;

/** Loads the pay-as-you-go balance (onTransact) for its view (getDefaultImpl). */
public class PrepayBalancePresenter extends ActivityPresenter {
    public BalanceLoadView getDefaultImpl;
    public final ApiCall onTransact;

    public PrepayBalancePresenter(ApiCall call) {
        this.onTransact = call;
        // Overwrites any path already set on the ApiCall passed in.
        call.onTransact = "/prepay/balance";
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // Throws ClassCastException if the view is not a BalanceLoadView.
        getDefaultImpl = (BalanceLoadView) view;
    }

    @Override
    public void detach() {
        super.detach();
        getDefaultImpl = null;
    }

    /** Hears the balance, or the error. */
    public class Cancellable implements ApiClient.Result {
        private final PrepayBalancePresenter model;

        public Cancellable(PrepayBalancePresenter model) {
            this.model = model;
        }

        @Override
        public void onSuccess(String body) {
            BalanceLoadView view = model.getDefaultImpl;
            if (view != null) {
                view.k_();
                // The body must be a JSON object with a string balance member, which is shown as
                // it is.
                view.getDefaultImpl(JsonParser.parseString(body).getAsJsonObject().get("balance").getAsString());
            }
        }

        @Override
        public void onError(Throwable error) {
            BalanceLoadView view = model.getDefaultImpl;
            if (view != null) {
                view.k_();
                view.a_(error);
            }
        }
    }
}
