package o;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/** Room type converter: an add-on list to the JSON text stored in its column (null stays null). */
public final class AddOnConverter {
    public String fromAddOnList(JsonArray items) {
        return items == null ? null : new Gson().toJson(items);
    }
}
