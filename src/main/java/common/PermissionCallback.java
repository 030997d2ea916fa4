package common;

import androidx.fragment.app.Fragment;

/** Hands a permission answer back to the fragment that asked. */
public class PermissionCallback {
    public final Fragment fragment;

    public PermissionCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
