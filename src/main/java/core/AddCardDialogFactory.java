/*
 * Opens the add-card page in the browser, built from the app's break-to-web base link with the
 * "addCard" target and no extra headers.
 */
package core;

import android.app.Activity;

import common.BreakToWebModel;
import o.WebNavigator;
import uk.co.ee.myee.R;

/** Opens the web page that adds a payment card. */
public class AddCardDialogFactory {
    private final Activity activity;

    public AddCardDialogFactory(Activity activity) {
        this.activity = activity;
    }

    public void openAddCard() {
        new WebNavigator(activity).breakToWeb(new BreakToWebModel(activity.getString(R.string.global_urls_breakToMyEEWeb), "addCard"), null);
    }
}
