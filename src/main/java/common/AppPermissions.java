package common;

import android.Manifest;

/** The permissions a screen asks for, by what they are for. */
public final class AppPermissions {
    /** The contact photo of the user's number. */
    public static final String[] AVATAR_ACCESS = {Manifest.permission.READ_CONTACTS};

    private AppPermissions() {
    }
}
