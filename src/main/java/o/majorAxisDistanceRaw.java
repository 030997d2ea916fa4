package o;

import android.Manifest;

/** The permissions the charges screens ask for: Cancellable is the contacts. */
public enum majorAxisDistanceRaw {
    Cancellable(Manifest.permission.READ_CONTACTS);

    public final String permission;

    majorAxisDistanceRaw(String permission) {
        this.permission = permission;
    }
}
