/*
 * Builds the JSON body of a gift request: from() fills one private JsonObject with the sender and
 * recipient, each rendered by GiftParty.toJson, plus the bundle id and the recurring flag, and
 * toJson() prints it.
 */
package app;

import com.google.gson.JsonObject;

/** The body of a gift request: who gives, who receives, which bundle. */
public final class GiftDataRequestBody {
    private final JsonObject json = new JsonObject();

    private GiftDataRequestBody() {
    }

    public static GiftDataRequestBody from(GiftParty sender, GiftParty recipient, String bundleId, boolean recurring) {
        GiftDataRequestBody body = new GiftDataRequestBody();
        body.json.add("sender", sender.toJson());
        body.json.add("recipient", recipient.toJson());
        body.json.addProperty("bundleId", bundleId);
        body.json.addProperty("recurring", recurring);
        return body;
    }

    public String toJson() {
        return json.toString();
    }
}
