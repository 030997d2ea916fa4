package shared;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system for permissions for a screen; the screen gets the answer in its
 * onRequestPermissionsResult, and the callback is kept for callers that wait on it.
 */
public class ActivityPermissionRequester {
    private final Activity activity;
    public PermissionCallback callback;

    public ActivityPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, int requestCode, boolean unused, PermissionCallback callback) {
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
