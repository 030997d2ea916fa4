package o;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers that the user declined to share contacts, so they aren't asked again. */
public class PermissionHelper {
    private final SharedPreferences preferences;

    public PermissionHelper(Context context) {
        preferences = context.getSharedPreferences("family_gifting_permissions", Context.MODE_PRIVATE);
    }

    public boolean isContactsDeclined() {
        return preferences.getBoolean("contacts_declined", false);
    }

    public void setContactsDeclined(boolean declined) {
        preferences.edit().putBoolean("contacts_declined", declined).apply();
    }
}
