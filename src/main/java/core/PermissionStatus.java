package core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may read the contacts (for the line's picture). */
public class PermissionStatus {
    private final Activity activity;

    public PermissionStatus(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
