/*
 * Holds the system ConnectivityManager, taken from the application context, and reports whether
 * the active network is connected.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;

/** Holds the system's connectivity manager. */
public class Connectivity {
    public final ConnectivityManager Cancellable;

    public Connectivity(Context context) {
        Cancellable = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean connected() {
        android.net.NetworkInfo info = Cancellable.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
