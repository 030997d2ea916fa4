package o;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/** Room type converter: a plan table's rows to the JSON text stored in its column (null stays null). */
public final class PlanConverter {
    public String fromPlanRowList(JsonArray rows) {
        return rows == null ? null : new Gson().toJson(rows);
    }
}
