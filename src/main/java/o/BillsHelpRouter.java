/*
 * Opens a section's help page in a browser: the section's lower-cased text is appended to the help
 * base address from resources.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Opens the help of a section, on the web. */
public class BillsHelpRouter {
    private final Activity activity;

    public BillsHelpRouter(Activity activity) {
        this.activity = activity;
    }

    public void open(Object section) {
        // For example, a section whose toString gives "Payments" opens <help base>/payments; with
        // no app for the view intent, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.global_urls_help) + "/" + section.toString().toLowerCase())));
    }
}
