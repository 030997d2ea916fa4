/*
 * Returns true only when every permission in AppPermissions.AVATAR_ACCESS is granted to the
 * context, and stops at the first one that is not; an empty list would give true.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the avatar's permission (contacts) is granted. */
public class PermissionState {
    private final Context context;

    public PermissionState(Context context) {
        this.context = context;
    }

    public boolean hasPermission() {
        for (String permission : AppPermissions.AVATAR_ACCESS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
