package common;

/** Asks for permissions from a fragment; the answer comes to its onRequestPermissionsResult. */
public class PermissionRequester {
    /** Runs the action when the permissions are granted already; else asks (the answer comes to the fragment). */
    public void request(androidx.fragment.app.Fragment fragment, int requestCode, Runnable whenGranted, String... permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        whenGranted.run();
    }

    public void requestPermissions(androidx.fragment.app.Fragment fragment, int requestCode, PermissionCallback callback, String... permissions) {
        callback.fragment.requestPermissions(permissions, requestCode);
    }
}
