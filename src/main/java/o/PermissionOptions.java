package o;

import android.Manifest;

/** The permission a page asks for: by default the contacts, for the lines' names. */
public enum PermissionOptions {
    DEFAULT(Manifest.permission.READ_CONTACTS);

    public final String permission;

    PermissionOptions(String permission) {
        this.permission = permission;
    }
}
