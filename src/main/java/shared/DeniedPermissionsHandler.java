package shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the network-logging permissions were refused for good, so the screen shows its
 * explanation (with the way to the app's settings) until they are granted.
 */
public class DeniedPermissionsHandler {
    private static final String KEY = "permissions_permanently_denied";
    private final SharedPreferences preferences;

    public DeniedPermissionsHandler(Context context) {
        preferences = context.getSharedPreferences("netlogger", Context.MODE_PRIVATE);
    }

    /** The permissions are held: forget the refusal. */
    public void onCreate() {
        preferences.edit().remove(KEY).apply();
    }

    public boolean shouldShowRationale() {
        return preferences.getBoolean(KEY, false);
    }

    public void showRationale() {
        preferences.edit().putBoolean(KEY, true).apply();
    }
}
