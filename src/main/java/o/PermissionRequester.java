package o;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for permissions: granted ones go straight to the callback; with a rationale to show (and
 * showRationale), the callback shows it first; else the callback asks the system.
 */
public class PermissionRequester {
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the permission; the fragment's result handler follows up. */
    public void requestPermission(androidx.fragment.app.Fragment fragment, int requestCode, Runnable onGranted, String permission) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /** Asks for the option's permission. */
    public void requestPermissions(androidx.fragment.app.Fragment fragment, int requestCode, Runnable onGranted, PermissionOptions options) {
        requestPermission(fragment, requestCode, onGranted, options.permission);
    }

    public void request(String[] permissions, int requestCode, boolean showRationale, PermissionCallback callback) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (granted) {
            callback.onPermissionGranted();
        } else if (showRationale && rationale) {
            callback.onShowRationale();
        } else {
            callback.requestPermission();
        }
    }
}
