package o;

import android.app.Activity;
import android.widget.Toast;

import uk.co.ee.myee.R;

/** The packs overlay's web page couldn't be opened: the user is told so. */
public class PacksOverlayHandoverFailureListener implements BrowserHandover.Listener {
    private final Activity activity;

    public PacksOverlayHandoverFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(Exception error) {
        Toast.makeText(activity, R.string.global_error_snackbar, Toast.LENGTH_LONG).show();
    }
}
