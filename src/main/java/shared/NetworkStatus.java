package shared;

import android.content.Context;
import android.net.ConnectivityManager;

/** The system's connectivity manager, for checking the connection before loading a screen. */
public class NetworkStatus {
    public final ConnectivityManager connectivityManager;

    public NetworkStatus(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
