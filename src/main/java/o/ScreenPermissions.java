package o;

import android.Manifest;

/** Permissions the screens ask for: getDefaultImpl reads the owner's profile (for the avatar). */
public final class ScreenPermissions {
    public static final String getDefaultImpl = Manifest.permission.READ_CONTACTS;

    private ScreenPermissions() {
    }
}
