/*
 * Wraps one summary JSON object without copying it and reads each field on every call: text fields
 * return null when missing or JSON null, counts return 0 when missing, and links become a map.
 */
package shared;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Charges outside the allowance of one category, as the API sends them. */
public class OutsideAllowanceSummary {
    private final JsonObject json;

    public OutsideAllowanceSummary(JsonObject json) {
        this.json = json;
    }

    private String text(String name) {
        // The isJsonNull check matters because getAsString throws on a JSON null.
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    public String getCategoryLabel() {
        return text("categoryLabel");
    }

    public String getType() {
        return text("type");
    }

    public String getCategory() {
        return text("category");
    }

    public String getCost() {
        return text("cost");
    }

    public int getCount() {
        return json.has("count") ? json.get("count").getAsInt() : 0;
    }

    public int getSeconds() {
        return json.has("seconds") ? json.get("seconds").getAsInt() : 0;
    }

    public String getDataUsed() {
        return text("dataUsed");
    }

    public String getDataUnit() {
        return text("dataUnit");
    }

    /** Links by relation. */
    public Map<String, String> getLinks() {
        // Builds a fresh map on each call, empty when there are no links; each link value must be
        // a JSON primitive for getAsString.
        Map<String, String> links = new HashMap<>();
        if (json.has("links")) {
            for (Map.Entry<String, JsonElement> link : json.getAsJsonObject("links").entrySet()) {
                links.put(link.getKey(), link.getValue().getAsString());
            }
        }
        return links;
    }
}
