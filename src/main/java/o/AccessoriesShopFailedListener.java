package o;

import android.app.Activity;
import android.widget.Toast;

import uk.co.ee.myee.R;

/** When the shop page can't be opened from the accessories screen, says so on that screen. */
public class AccessoriesShopFailedListener implements BrowserHandover.Listener {
    private final Activity activity;

    public AccessoriesShopFailedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(Exception error) {
        Toast.makeText(activity, R.string.errors_breakToWeb_info, Toast.LENGTH_LONG).show();
    }
}
