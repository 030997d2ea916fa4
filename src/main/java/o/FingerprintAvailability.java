/*
 * Reports whether the device declares fingerprint hardware, by asking the package manager of the
 * context kept at construction.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the device can offer fingerprint login. */
public class FingerprintAvailability {
    private final Context context;

    public FingerprintAvailability(Context context) {
        // Only the application context is kept, so an activity passed in is not held for as long
        // as this object lives.
        this.context = context.getApplicationContext();
    }

    public boolean Cancellable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
