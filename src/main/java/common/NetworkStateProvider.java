/*
 * Looks up the device's ConnectivityManager once, when constructed from the given context, and
 * exposes it for connectivity queries.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;

/** The device's connectivity. */
public class NetworkStateProvider {
    public final ConnectivityManager connectivityManager;

    public NetworkStateProvider(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
