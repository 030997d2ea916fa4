/*
 * Logs the page view, then hands the title to a ScreenToolbarHost activity as toolbar state, or
 * else sets the plain activity title when one is given.
 */
package o;

import android.app.Activity;

/** Shows a page's screen config on its host's toolbar: the title, and the family gifting help. */
public class ScreenConfigPresenter {
    private final Activity activity;

    public ScreenConfigPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setScreenConfig(ScreenConfig config) {
        // A null tracking page is logged as the text "page null".
        AnalyticsLog.send("page " + config.trackingPage);
        if (activity instanceof ScreenToolbarHost) {
            ScreenToolbarState.asInterface toolbar = new ScreenToolbarState.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = config.title;
            // Every page gets this same help index.
            toolbar.Cancellable_3 = Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_FAMILY_GIFTING_LEGAL_OWNER__SPRINGBOARD_HELP_INDEX;
            ((ScreenToolbarHost) activity).asInterface(new ScreenToolbarState(toolbar, (byte) 0));
        } else if (config.title != null) {
            activity.setTitle(config.title);
        }
    }
}
