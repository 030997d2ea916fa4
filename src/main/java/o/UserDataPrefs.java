/*
 * Keeps the user's details as strings in the private "user_data" preferences file, keyed by the
 * enum constant's name.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's details kept on the device. */
public class UserDataPrefs {
    public enum onTransact {
        EMAIL_ADDRESS
    }

    private final SharedPreferences prefs;

    public UserDataPrefs(Context context) {
        prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public String cancel(onTransact key) {
        // Returns null for a key that was never stored.
        return prefs.getString(key.name(), null);
    }

    public void put(onTransact key, String value) {
        prefs.edit().putString(key.name(), value).apply();
    }
}
