/*
 * Reports whether READ_CONTACTS is granted to the app, checking again on every call so a grant or
 * revoke made since construction is seen.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may read the contacts (onStateChanged()). */
public class CompositeOnPageChangeCallback {
    private final Context context;

    public CompositeOnPageChangeCallback(Context context) {
        // Holding the application context keeps this object from holding a screen alive.
        this.context = context.getApplicationContext();
    }

    public boolean onStateChanged() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
