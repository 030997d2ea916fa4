/*
 * Stores and reads one boolean flag, contactsDenied, in the private "permissions" shared
 * preferences; reads give false until setDenied writes it.
 */
package shared;

import android.content.Context;

/** Remembers whether the user refused the contacts permission. */
public class PermissionPreferences {
    private final Context context;

    public PermissionPreferences(Context context) {
        // Held as the application context, which outlives any activity passed in.
        this.context = context.getApplicationContext();
    }

    public boolean hasDeniedPermission() {
        return context.getSharedPreferences("permissions", Context.MODE_PRIVATE).getBoolean("contactsDenied", false);
    }

    void setDenied(boolean denied) {
        context.getSharedPreferences("permissions", Context.MODE_PRIVATE).edit().putBoolean("contactsDenied", denied).apply();
    }
}
