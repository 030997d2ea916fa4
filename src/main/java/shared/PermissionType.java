package shared;

import android.Manifest;

/** The permissions the app asks for. */
public enum PermissionType {
    CONTACTS(Manifest.permission.READ_CONTACTS);

    public final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }
}
