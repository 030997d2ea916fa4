package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * Loads the family line's usage (GET /usage/{number}/charges) for its view: the spinner while it
 * loads (showContent), then the pages, or the error with the load to retry.
 */
public class UsagePresenter {
    /** What to load: the line's number and its allowances link. */
    public static final class Request implements Serializable {
        public final String msisdn;
        public final String allowancesUrl;

        public Request(String msisdn, String allowancesUrl) {
            this.msisdn = msisdn;
            this.allowancesUrl = allowancesUrl;
        }
    }

    private final ApiClient api;
    private final SignedInUserSession session;
    public FamilyUsageView view;

    public UsagePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void loadUsage(Request request) {
        if (view == null) {
            return;
        }
        view.showContent();
        api.get("/usage/" + request.msisdn + "/charges", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view != null) {
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    view.onCleared();
                    view.showPages(new FamilyUsage(request.allowancesUrl, answer.getAsJsonArray("summaries").size()));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.onCleared();
                    ErrorHandler.RETRY.set(() -> loadUsage(request));
                    try {
                        view.onError(error);
                    } finally {
                        ErrorHandler.RETRY.remove();
                    }
                }
            }
        });
    }
}
