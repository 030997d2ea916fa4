/*
 * Parses the JSON add-ons answer into the section's data: the size of the "addons" array as the
 * count, a title, the no-add-ons message only when the array is empty, and whether more can be
 * bought.
 */
package common;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/** The line's add-ons answer ({"addons": [...]}) as the tab's add-ons section. */
public class AddOnsResponseMapper {
    private final Context context;

    public AddOnsResponseMapper(Context context) {
        this.context = context;
    }

    public AddOnsData apply(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A missing array counts as none, so the count is "0" and the empty-state message shows.
        JsonArray addons = json.has("addons") ? json.getAsJsonArray("addons") : new JsonArray();
        AddOnsData data = new AddOnsData();
        data.hasAddOns = addons.size() > 0;
        data.addOnsCount = String.valueOf(addons.size());
        data.title = context.getString(R.string.springboard_paygL2Tabs_addonsTitle);
        data.infoMessage = data.hasAddOns ? null : context.getString(R.string.springboard_paygL2Tabs_noAddons);
        // A missing "available" means add-ons can be bought; when it is present, it must be a
        // boolean.
        data.addOnsAvailable = !json.has("available") || json.get("available").getAsBoolean();
        return data;
    }
}
