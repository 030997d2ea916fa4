/*
 * Parses the summaries JSON into an optional total and one OutsideAllowanceSummary per element of
 * summaries, kept in order.
 */
package shared;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The answer of the outside-allowance summaries request. */
public class OutsideAllowanceData {
    private final List<OutsideAllowanceSummary> summaries = new ArrayList<>();

    private final String total;

    public OutsideAllowanceData(JsonObject json) {
        // A missing total gives null; the summaries array must be present, since iterating a
        // missing one throws.
        total = json.has("total") ? json.get("total").getAsString() : null;
        for (JsonElement summary : json.getAsJsonArray("summaries")) {
            summaries.add(new OutsideAllowanceSummary(summary.getAsJsonObject()));
        }
    }

    /** The total of the charges. */
    public String getTotal() {
        return total;
    }

    public List<OutsideAllowanceSummary> getOutsideAllowanceSummaries() {
        // Returns the live list, not a copy.
        return summaries;
    }
}
