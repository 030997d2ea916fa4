/*
 * Loads the top-up history when given an optional URL. It sets the URL on the ApiCall and
 * subscribes, then parses the "topUps" array into TopUpHistoryEntry objects and hands them to the
 * view. With no URL or an empty list, the view gets cancel() instead. Each callback re-reads the
 * presenter's view and does nothing if it is gone.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Loads the top-up history from the page the screen was given. */
public class TopUpHistoryPresenter extends ActivityPresenter {
    private final ApiCall call;

    public TopUpHistoryPresenter(ApiCall call) {
        this.call = call;
    }

    /** Loads the history at the path; with no path there is no history to show. */
    public void Cancellable(setTag<String> historyUrl) {
        TopUpHistoryView view = (TopUpHistoryView) this.view;
        if (view == null) {
            return;
        }
        // An absent URL makes no request at all.
        if (!historyUrl.onTransact()) {
            view.cancel();
            return;
        }
        view._access$001();
        // The URL must be set before subscribe, which starts the request.
        call.onTransact = historyUrl.Cancellable();
        call.subscribe(new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The view is read again on reply, because it may have detached while the request
                // ran.
                TopUpHistoryView current = (TopUpHistoryView) TopUpHistoryPresenter.this.view;
                if (current == null) {
                    return;
                }
                current.k_();
                // The body must be an object with a "topUps" array whose items each have date,
                // amount and method. If the array is missing, getAsJsonArray returns null and the
                // loop throws.
                JsonArray items = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("topUps");
                List<TopUpHistoryEntry> topUps = new ArrayList<>();
                for (JsonElement item : items) {
                    JsonObject topUp = item.getAsJsonObject();
                    topUps.add(new TopUpHistoryEntry(topUp.get("date").getAsString(), topUp.get("amount").getAsString(), topUp.get("method").getAsString()));
                }
                // An empty history gets the same cancel call as a missing URL.
                if (topUps.isEmpty()) {
                    current.cancel();
                } else {
                    current.onTransact(topUps);
                }
            }

            @Override
            public void onError(Throwable error) {
                TopUpHistoryView current = (TopUpHistoryView) TopUpHistoryPresenter.this.view;
                if (current != null) {
                    // The error path calls k_ first, as the success path does, before passing the
                    // error to a_.
                    current.k_();
                    current.a_(error);
                }
            }
        });
    }
}
