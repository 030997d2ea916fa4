package shared;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** Tells the user whether chat is available, in a snackbar on the screen. */
public class SpringboardStatusObserver implements androidx.lifecycle.Observer<String> {
    private final SnackbarHost host;

    public SpringboardStatusObserver(SnackbarHost host) {
        this.host = host;
    }

    @Override
    public void onChanged(String status) {
        if (status != null) {
            Snackbar.make(host.getRootLayout(), "AVAILABLE".equals(status) ? R.string.home_chat_available : R.string.home_chat_unavailable,
                    Snackbar.LENGTH_LONG).show();
        }
    }
}
