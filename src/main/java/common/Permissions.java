package common;

import android.Manifest;

/** The permission the usage page asks for: contacts, for the user's picture. */
public final class Permissions {
    public static final String[] PERMISSION = {Manifest.permission.READ_CONTACTS};

    private Permissions() {
    }
}
