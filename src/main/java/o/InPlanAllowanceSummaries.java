/*
 * Parses a response body's summaries array into AllowanceSummary objects, keeping the array's
 * order.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** The in-plan allowance summaries of a number. */
public class InPlanAllowanceSummaries {
    private final List<AllowanceSummary> summaries = new ArrayList<>();

    InPlanAllowanceSummaries(String body) {
        for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("summaries")) {
            JsonObject s = e.getAsJsonObject();
            // usedUp is optional and defaults to false when absent; label, used and total have no
            // such check, so a missing one makes get return null and the call throw.
            summaries.add(new AllowanceSummary(s.get("label").getAsString(), s.get("used").getAsString(),
                    s.get("total").getAsString(), s.has("usedUp") && s.get("usedUp").getAsBoolean()));
        }
    }

    public List<AllowanceSummary> getInsideAllowanceSummary() {
        // Returns the held list itself, not a copy.
        return summaries;
    }
}
