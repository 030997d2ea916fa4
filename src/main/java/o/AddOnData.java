package o;

import com.google.gson.JsonArray;

/** A roaming entry's add-on block: its title and its add-ons, kept as the JSON gives them. */
public final class AddOnData {
    private String title;
    private JsonArray items;

    public String getTitle() {
        return title;
    }

    public JsonArray getItems() {
        return items;
    }
}
