package o;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Asks for a permission for a fragment: one already held runs the callback, else the system asks with the code. */
public class FragmentPermissionAsker {
    public void getDefaultImpl(Fragment fragment, int requestCode, Runnable granted, ChargesPermission permission) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission.permission) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else {
            fragment.requestPermissions(new String[]{permission.permission}, requestCode);
        }
    }
}
