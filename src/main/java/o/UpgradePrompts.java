/*
 * Stores two decline counts in the private "upgrade_prompts" preferences file, one for logged-in
 * use and one for logged-out use; each getter returns 0 until its setter has written a value.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

/** How often the soft-upgrade dialog was declined, logged in and logged out. */
public class UpgradePrompts {
    private final SharedPreferences prefs;

    public UpgradePrompts(Context context) {
        prefs = context.getSharedPreferences("upgrade_prompts", Context.MODE_PRIVATE);
    }

    /** Clears both counts. */
    public void cancel() {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after clearing already sees 0.
        prefs.edit().clear().apply();
    }

    public int setEnabled() {
        return prefs.getInt("declinedLoggedIn", 0);
    }

    public void Cancellable(int count) {
        prefs.edit().putInt("declinedLoggedIn", count).apply();
    }

    public int R$color() {
        return prefs.getInt("declinedLoggedOut", 0);
    }

    public void cancel(int count) {
        prefs.edit().putInt("declinedLoggedOut", count).apply();
    }
}
