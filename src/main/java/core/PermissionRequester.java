package core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for a permission: one already held runs the follow-up at once; otherwise the system asks
 * and the screen's onRequestPermissionsResult (same request code) takes the answer.
 */
public class PermissionRequester {
    public void request(Activity activity, int requestCode, Runnable granted, PermissionType type) {
        if (ContextCompat.checkSelfPermission(activity, type.permission) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{type.permission}, requestCode);
        }
    }

    public void requestPermission(Fragment fragment, int requestCode, Runnable granted, PermissionType type) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), type.permission) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else {
            fragment.requestPermissions(new String[]{type.permission}, requestCode);
        }
    }
}
