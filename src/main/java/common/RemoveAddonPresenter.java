/*
 * Sends an add-on removal and reports the result to the attached view. The owner sets
 * removeAddonUseCase.url, then subscribes it with a RemoveAddonObserver. The use case posts an
 * empty JSON object to that address through the API client. The observer hides loading and passes
 * on either the removed product type id or the error, and both callbacks skip the view once it has
 * been detached.
 */
package common;

import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

/** Removes an owned add-on through its remove address. */
public class RemoveAddonPresenter extends core.Presenter<RemoveAddonView> {
    public final UseCase removeAddonUseCase;

    public RemoveAddonPresenter(ApiClient api, SignedInUserSession session) {
        removeAddonUseCase = new UseCase(api, session);
    }

    /** The removal request: its address, sent on subscribe. */
    public static final class UseCase {
        /**
         * Must be set before subscribe, since it is posted to as given.
         */
        public String url;
        private final ApiClient api;
        private final SignedInUserSession session;

        UseCase(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void subscribe(ApiClient.Result observer) {
            api.post(url, session.onTransact(), "{}", observer);
        }
    }

    /** Hands the removal's end to the view. */
    public final class RemoveAddonObserver implements ApiClient.Result {
        private final RemoveAddonPresenter presenter;

        public RemoveAddonObserver(RemoveAddonPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
                // Reads productTypeId from the reply's top-level JSON object; for example, a reply
                // {"productTypeId":"X"} reports X.
                presenter.view.onAddonRemoved(JsonParser.parseString(body).getAsJsonObject().get("productTypeId").getAsString());
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.showError(error);
            }
        }
    }
}
