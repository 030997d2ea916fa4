package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's session: access token and first name. */
public class SignedInUserSession {
    private final SharedPreferences prefs;

    public SignedInUserSession(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** The access token, or null when logged out. */
    public String onTransact() {
        return prefs.getString("token", null);
    }

    /** The user's first name, or null. */
    public String cancel() {
        return prefs.getString("name", null);
    }

    public void save(String token, String name) {
        prefs.edit().putString("token", token).putString("name", name).apply();
    }

    public void clear() {
        prefs.edit().remove("token").remove("name").apply();
    }
}
