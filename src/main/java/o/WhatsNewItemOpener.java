/*
 * Opens a what's new item's url through a WebBreakout built on the stored activity.
 */
package o;

import android.app.Activity;

import shared.BreakToWebModel;
import shared.WebBreakout;

/** Opens a what's new item's page. */
public class WhatsNewItemOpener {
    private final Activity activity;

    public WhatsNewItemOpener(Activity activity) {
        this.activity = activity;
    }

    public void onTransact(WhatsNewItem item) {
        // An item with no url does nothing when clicked.
        if (item.url != null) {
            new WebBreakout(activity).open(new BreakToWebModel(item.url), null);
        }
    }
}
