package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import uk.co.ee.myee.data.util.config.ConfigDeserializer;

/**
 * Remote config: the last config the server sent, flattened to dotted keys ("softUpgrade.enabled")
 * and kept in the app's preferences, so startup reads it at once. An array's values are kept as a set.
 */
public class RemoteConfig {
    private final SharedPreferences prefs;

    public RemoteConfig(Context context) {
        prefs = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public int onTransact(String key, int defaultValue) {
        try {
            return Integer.parseInt(string(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean asInterface(String key, boolean defaultValue) {
        return Boolean.parseBoolean(string(key, String.valueOf(defaultValue)).trim());
    }

    /** The text under the key; the default when missing or when the key holds an array. */
    public String string(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The strings of the config's list under the key (e.g. "ssoNewStackActions"), empty when none. */
    public Set<String> stringSet(String key) {
        return prefs.getStringSet(key, Collections.emptySet());
    }

    /** Replaces the config with the JSON object the server sent, flattened by ConfigDeserializer. */
    public void update(String json) {
        ConfigEntries config = (ConfigEntries) new ConfigDeserializer().onTransact(getActionView.from(JsonParser.parseString(json)), ConfigEntries.class, null);
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (ConfigEntry entry : config.entries) {
            if (entry.value instanceof Set) {
                Set<String> values = new HashSet<>();
                for (Object value : (Set<?>) entry.value) {
                    values.add(String.valueOf(value));
                }
                editor.putStringSet(entry.path, values);
            } else if (entry.value != null) {
                editor.putString(entry.path, entry.value.toString());
            }
        }
        editor.apply();
    }
}
