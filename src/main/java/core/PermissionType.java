package core;

import android.Manifest;

/** The permissions the top-up screens ask for: the contacts, for the line's picture. */
public enum PermissionType {
    AVATAR(Manifest.permission.READ_CONTACTS),
    DEFAULT(Manifest.permission.READ_CONTACTS);

    public final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }
}
