/*
 * Checks over the API whether an account may buy more data and relays the answer to an attached
 * not-enough-data view. A caller sets UseCase.accountNumber, attaches a view and calls subscribe
 * with a ResultObserver. The API callback reads the allowed flag, and the observer forwards it or
 * the error only while a view is still attached.
 */
package common;

import android.net.Uri;

import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Asks whether the account may buy more data, and tells the not-enough-data screen. */
public class NotEnoughDataPresenter extends app.BasePresenter {
    public NotEnoughDataView view;
    public final UseCase useCase;

    public NotEnoughDataPresenter(UseCase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the given view implements NotEnoughDataView.
        this.view = (NotEnoughDataView) view;
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared on detach; the observer's null checks then drop answers that arrive after the
        // screen is gone.
        view = null;
    }

    /** The account's data purchase check: GET /gifting/{account}/data-purchase. */
    public static class UseCase {
        public String accountNumber;
        private final ApiClient api;
        private final SignedInUserSession session;

        public UseCase(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void subscribe(ResultObserver observer) {
            // accountNumber must be set before subscribing. Uri.encode escapes characters such as
            // a slash, so the number stays inside one path segment.
            api.get("/gifting/" + Uri.encode(accountNumber) + "/data-purchase", session.onTransact(), new ApiClient.Result() {
                @Override
                public void onSuccess(String body) {
                    // Expects a JSON object with a boolean allowed field; for example, {"allowed":
                    // true} reports true to the observer.
                    observer.onResult(JsonParser.parseString(body).getAsJsonObject().get("allowed").getAsBoolean());
                }

                @Override
                public void onError(Throwable error) {
                    observer.onError(error);
                }
            });
        }
    }

    /** Hears one check: the progress goes, then the answer or the error reaches the screen. */
    public class ResultObserver {
        private final NotEnoughDataPresenter presenter;

        public ResultObserver(NotEnoughDataPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Does nothing once the presenter has no view.
         */
        void onResult(boolean allowed) {
            if (presenter.view != null) {
                presenter.view.showLoading();
                presenter.view.onResult(allowed);
            }
        }

        void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.showLoading();
                presenter.view.showError(error);
            }
        }
    }
}
