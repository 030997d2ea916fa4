package o;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Reads what's new items of a kind from an API answer ("items", or another list). */
public class WhatsNewItemsReader {
    public <T extends WhatsNewItem> List<T> onTransact(String body, String list, Class<T> kind) {
        List<T> items = new ArrayList<>();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has(list)) {
            for (JsonElement element : answer.getAsJsonArray(list)) {
                items.add(new Gson().fromJson(element, kind));
            }
        }
        return items;
    }
}
