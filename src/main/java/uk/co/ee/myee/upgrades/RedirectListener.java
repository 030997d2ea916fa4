/*
 * Handles the two callbacks of an AppDialogFragment for a redirect. C_ only calls
 * navigator.Cancellable. cancel reads the url from impl.getLifecycle, passes it to the navigator
 * and hands it to the activity's BrowserHandover as a HandoverPage.
 */
package uk.co.ee.myee.upgrades;

import o.AppDialogFragment;
import o.ArgumentChecks;
import o.HandoverPage;
import o.UpgradeNotificationTask;
import o.BrowserHandover;

public final class RedirectListener implements AppDialogFragment.asInterface {
    private YourUpgradesActivity activity;
    private UpgradeNotificationTask.getDefaultImpl impl;

    public RedirectListener(YourUpgradesActivity yourUpgradesActivity, UpgradeNotificationTask.getDefaultImpl redirect) {
        this.activity = yourUpgradesActivity;
        this.impl = redirect;
    }

    @Override
    public final void C_() {
        this.activity.navigator.Cancellable();
    }

    @Override
    public final void cancel() {
        String url = this.impl.getLifecycle;
        this.activity.navigator.getDefaultImpl(url);
        BrowserHandover sessionUrlHandler = this.activity.urlHandler;
        HandoverPage breakToWebModel = new HandoverPage(url);
        ArgumentChecks.Cancellable(breakToWebModel, "breakToWebModel");
        // The second argument is null, whereas buildNearestStoreDialog passes a
        // DialogPageFailedListener here.
        sessionUrlHandler.asInterface(breakToWebModel, null);
    }
}
