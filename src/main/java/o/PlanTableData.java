package o;

import com.google.gson.JsonArray;

/** A roaming entry's plan table; only its rows are stored, kept as the JSON gives them. */
public final class PlanTableData {
    private JsonArray rows;

    public JsonArray getRows() {
        return rows;
    }
}
