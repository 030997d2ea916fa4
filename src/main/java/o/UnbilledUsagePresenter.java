/*
 * Fetches a usage document from the given URL with the signed-in session's value. It hands three
 * fields of the reply to the attached view as one object: period start, period end and amount. The
 * API client and session come from the application object, so the constructor throws
 * ClassCastException unless the activity's application is an OkHttpApplication.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads a line's unbilled usage (at its "unbilled-usage" link) for the current-usage tab. */
public class UnbilledUsagePresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public UnbilledUsagePresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void onTransact(String url) {
        // Each view call is guarded because the view may detach while the request is running.
        if (view != null) {
            view._access$001();
        }
        api.get(url, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject usage = JsonParser.parseString(body).getAsJsonObject();
                if (view != null) {
                    view.k_();
                    ((UnbilledUsageView) view).asInterface(new Multimaps$UnmodifiableMultimap(
                            text(usage, "periodStart"), text(usage, "periodEnd"), text(usage, "amount")));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }

    /**
     * Returns null for a missing field or a JSON null, so absent values reach the view as null
     * instead of throwing.
     */
    static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
