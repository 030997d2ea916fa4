/*
 * Loads the allowance summaries at a URL with the session token, parses the answer's "summaries"
 * array and hands them to the attached callback as one result. attach must come before load, since
 * load calls the callback at once. observe ties the loader to a lifecycle, and on destroy the
 * callback is dropped so late answers are ignored.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Loads the allowance summaries at a link (GET) for its screen; answers stop once the screen is destroyed. */
public class Loader<T extends LoadResult> implements LifecycleBinder, LifecycleEventObserver {
    private final ApiClient api;
    private final SignedInUserSession session;
    private LoadCallback callback;

    public Loader(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public void attach(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void observe(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A pending answer then finds null and stops; a later load needs a fresh attach first.
            callback = null;
        }
    }

    public void load(String url) {
        // No null check here, so a load without an attached callback throws.
        callback.onLoadingStarted();
        api.get(url, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (callback == null) {
                    return;
                }
                List<AllowanceSummary> summaries = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("summaries")) {
                    JsonObject s = e.getAsJsonObject();
                    // label, used and total must be present; usedUp is optional and false when
                    // missing, so {"label":"Data","used":"2","total":"10"} gives a summary not
                    // used up.
                    summaries.add(new AllowanceSummary(s.get("label").getAsString(), s.get("used").getAsString(),
                            s.get("total").getAsString(), s.has("usedUp") && s.get("usedUp").getAsBoolean()));
                }
                // On success the result comes before onLoadingFinished; on error onLoadingFinished
                // comes first, then the error.
                callback.onLoaded(new SummariesResult(summaries));
                callback.onLoadingFinished();
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onLoadingFinished();
                    callback.onError(error);
                }
            }
        });
    }
}
