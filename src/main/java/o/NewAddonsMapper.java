/*
 * Parses a response body as a JSON object and turns on the second badge flag when any entry under
 * "addons" has "new" set to true. The first flag is always false.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads the line's add-ons: something new is available when an add-on is marked new. */
public final class NewAddonsMapper implements io.reactivex.functions.Function<String, HomeTabsBadges> {
    private final HomeTabsPresenter presenter;

    public NewAddonsMapper(HomeTabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeTabsBadges apply(String body) {
        boolean newAddon = false;
        // A body that is not a JSON object makes this line throw, so the mapping fails.
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        // With no "addons" key, the result has both flags false.
        if (answer.has("addons")) {
            for (JsonElement addon : answer.getAsJsonArray("addons")) {
                JsonObject item = addon.getAsJsonObject();
                // Results are OR-ed together, so one new add-on among many is enough to keep the
                // flag true. An entry without "new" counts as false.
                newAddon |= item.has("new") && item.get("new").getAsBoolean();
            }
        }
        return new HomeTabsBadges(false, newAddon);
    }
}
