package o;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/** The web page for mobile broadband add-ons could not be opened: says so on the page. */
public final class BroadbandAddonsPageFailedListener implements BrowserHandover.Listener {
    private final Fragment fragment;

    public BroadbandAddonsPageFailedListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(Exception error) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.global_error_snackbar, Toast.LENGTH_LONG).show();
        }
    }
}
