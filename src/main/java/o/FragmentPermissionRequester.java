package o;

import androidx.fragment.app.Fragment;

/** Asks the user for a permission from a fragment; the request stays pending until the fragment hears the answer. */
public class FragmentPermissionRequester {
    /** A permission request: getDefaultImpl while the answer is pending; the action to run once granted. */
    public static final class asInterface {
        public boolean getDefaultImpl;
        public final Runnable onGranted;

        asInterface(Runnable onGranted) {
            this.onGranted = onGranted;
        }
    }

    public asInterface Cancellable(Fragment fragment, int requestCode, Runnable onGranted, String permission) {
        asInterface request = new asInterface(onGranted);
        request.getDefaultImpl = true;
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return request;
    }
}
