package shared;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** What the signed-in person allowed: here, reading contacts (numbers shown with their pictures). */
public class Session {
    private final Activity activity;

    public Session(Activity activity) {
        this.activity = activity;
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
