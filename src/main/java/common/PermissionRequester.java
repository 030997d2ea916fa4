package common;

/** Asks for permissions from a fragment; the answer comes to its onRequestPermissionsResult. */
public class PermissionRequester {
    public void requestPermissions(androidx.fragment.app.Fragment fragment, int requestCode, PermissionCallback callback, String... permissions) {
        callback.fragment.requestPermissions(permissions, requestCode);
    }
}
