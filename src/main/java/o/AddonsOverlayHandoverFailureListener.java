package o;

import android.app.Activity;
import android.widget.Toast;

import uk.co.ee.myee.R;

/** The add-ons overlay's web page couldn't be opened: the user is told so. */
public class AddonsOverlayHandoverFailureListener implements BrowserHandover.Listener {
    private final Activity activity;

    public AddonsOverlayHandoverFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(Exception error) {
        Toast.makeText(activity, R.string.global_error_snackbar, Toast.LENGTH_LONG).show();
    }
}
