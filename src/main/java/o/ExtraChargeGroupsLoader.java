/*
 * Fetches a number's extra-charge groups from the given link and reports progress to the inherited
 * callback. It calls f_ before the request, then either e_ followed by Cancellable with the parsed
 * groups, or asInterface with the error.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Loads the extra-charge groups of a number's bill (GET at the link it is given) for its screen. */
public class ExtraChargeGroupsLoader extends ScreenPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public ExtraChargeGroupsLoader(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void cancel(String link) {
        if (callback != null) {
            callback.f_();
        }
        api.get(link, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The callback may be cleared while the request is in flight; if it is missing,
                // the result is dropped without parsing.
                if (callback == null) {
                    return;
                }
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                List<ExtraChargeGroup> groups = new ArrayList<>();
                // Expects a top-level groups array whose items carry categoryLabel, type,
                // category, cost and a links object. Only the two itemisation links may be absent,
                // and then they become null.
                for (JsonElement e : answer.getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject links = g.getAsJsonObject("links");
                    groups.add(new ExtraChargeGroup(g.get("categoryLabel").getAsString(), g.get("type").getAsString(),
                            g.get("category").getAsString(), g.get("cost").getAsString(),
                            links.has("billed-itemisation") ? links.get("billed-itemisation").getAsString() : null,
                            links.has("unbilled-itemisation") ? links.get("unbilled-itemisation").getAsString() : null));
                }
                // e_ ends the loading state before the groups are handed over.
                callback.e_();
                callback.Cancellable(new ExtraChargeGroups(answer.get("title").getAsString(), groups));
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.asInterface(error);
                }
            }
        });
    }
}
