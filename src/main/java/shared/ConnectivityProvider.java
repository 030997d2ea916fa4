/*
 * Gets the system ConnectivityManager from the activity once, at construction, and exposes it to
 * callers as a public field.
 */
package shared;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

/** The device's connectivity. */
public class ConnectivityProvider {
    public final ConnectivityManager connectivityManager;

    public ConnectivityProvider(Activity activity) {
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
