package o;

import android.Manifest;

/** The permissions the charges screens ask for: Cancellable is the contacts. */
public enum ChargesPermission {
    Cancellable(Manifest.permission.READ_CONTACTS);

    public final String permission;

    ChargesPermission(String permission) {
        this.permission = permission;
    }
}
