package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Remote config: the last config the server sent, flattened to dotted keys ("softUpgrade.enabled")
 * and kept in the app's preferences, so startup reads it at once.
 */
public class RemoteConfig {
    private final SharedPreferences prefs;

    public RemoteConfig(Context context) {
        prefs = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public int onTransact(String key, int defaultValue) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean asInterface(String key, boolean defaultValue) {
        return Boolean.parseBoolean(prefs.getString(key, String.valueOf(defaultValue)).trim());
    }

    public String string(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Replaces the config with the JSON object the server sent. */
    public void update(String json) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        flatten(JsonParser.parseString(json), "", editor);
        editor.apply();
    }

    private static void flatten(JsonElement element, String path, SharedPreferences.Editor editor) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                flatten(entry.getValue(), path.isEmpty() ? entry.getKey() : path + "." + entry.getKey(), editor);
            }
        } else if (element.isJsonPrimitive()) {
            editor.putString(path, element.getAsString());
        } else if (!element.isJsonNull()) {
            editor.putString(path, element.toString());
        }
    }
}
