package shared;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks for a permission for a fragment: a permission already held answers at once, else the system
 * asks and the fragment hands the answer back (dispatch). A refusal is remembered.
 */
public class PermissionRequester {
    private static final Map<Fragment, ContactPermissionCallback> WAITING = new WeakHashMap<>();

    public void request(Fragment fragment, int requestCode, ContactPermissionCallback callback, PermissionType type) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), type.permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
        } else {
            WAITING.put(fragment, callback);
            fragment.requestPermissions(new String[]{type.permission}, requestCode);
        }
    }

    static void dispatch(Fragment fragment, int requestCode, int[] grantResults) {
        ContactPermissionCallback callback = WAITING.remove(fragment);
        if (callback != null) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            new PermissionPreferences(fragment.requireContext()).setDenied(!granted);
            callback.onResult(granted);
        }
    }
}
