package o;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may read the owner's profile (for the avatar). */
public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether contacts may be read (the in-use add-on page's name). */
    public boolean hasPermission() {
        return OnBackPressedDispatcher$OnBackPressedCancellable();
    }

    public boolean OnBackPressedDispatcher$OnBackPressedCancellable() {
        return ContextCompat.checkSelfPermission(context, ScreenPermissions.getDefaultImpl) == PackageManager.PERMISSION_GRANTED;
    }
}
