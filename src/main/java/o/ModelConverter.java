package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

/** Room type converter for reads: the JSON text of an add-on list or plan rows column back to the list (null stays null). */
public final class ModelConverter {
    public JsonArray toAddOnItems(String json) {
        return toList(json);
    }

    public JsonArray toPlanRows(String json) {
        return toList(json);
    }

    private static JsonArray toList(String json) {
        return json == null ? null : JsonParser.parseString(json).getAsJsonArray();
    }
}
