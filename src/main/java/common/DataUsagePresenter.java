/*
 * The use case fetches an add-on's usage from the API, and the observer turns the reply's usedMb
 * into the free-data text on the view. productId must be set before subscribe is called. Observer
 * callbacks do nothing once the presenter's view is null.
 */
package common;

import com.google.gson.JsonParser;

import o.ApiClient;
import o.SignedInUserSession;

import uk.co.ee.myee.R;

/** Loads how much data a pass's zero-rated content has used. */
public class DataUsagePresenter extends core.Presenter<DataUsageView> {
    public final UseCase dataUsageUseCase;

    public DataUsagePresenter(ApiClient api, SignedInUserSession session) {
        dataUsageUseCase = new UseCase(api, session);
    }

    /** The usage request of one add-on (productId). */
    public static final class UseCase {
        public String productId;
        private final ApiClient api;
        private final SignedInUserSession session;

        UseCase(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void subscribe(ApiClient.Result observer) {
            // productId "p1" gives "/addons/p1/usage", and an unset productId gives the segment
            // "null".
            api.get("/addons/" + productId + "/usage", session.onTransact(), observer);
        }
    }

    /** Shows the megabytes used. */
    public final class DataUsageObserver implements ApiClient.Result {
        private final DataUsagePresenter presenter;

        public DataUsageObserver(DataUsagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            if (presenter.view != null) {
                // For a body of {"usedMb": 250}, the string resource gets "250". A body that is
                // not a JSON object, or has no usedMb field, throws here.
                long mb = JsonParser.parseString(body).getAsJsonObject().get("usedMb").getAsLong();
                presenter.view.showDataUsage(presenter.activity.getString(R.string.addonDetails_freeData, String.valueOf(mb)));
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.showError(error);
            }
        }
    }
}
