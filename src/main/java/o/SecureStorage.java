package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/** The app's private store of secrets: the PIN's hash (kept where the PIN presenter, PinSetupPresenter, puts it). */
public class SecureStorage {
    public enum Key {
        PIN_HASH("pinHash");

        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    private final SharedPreferences prefs;

    public SecureStorage(Context context) {
        prefs = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
    }

    public void put(Key key, String value) throws IOException {
        if (!prefs.edit().putString(key.name, value).commit()) {
            throw new IOException("Unable to write " + key);
        }
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
