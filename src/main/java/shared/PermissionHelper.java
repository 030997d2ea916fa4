package shared;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks for the contacts permission; the screen's result handler refreshes what depends on it. */
public class PermissionHelper {
    public void requestPermission(Activity activity, int requestCode, Runnable onResult, PermissionOptions options) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }
}
