/*
 * Dialog listener for a notification task: C_ does nothing, and cancel hands the url from
 * task.onCreate to the activity's BrowserHandover as a HandoverPage.
 */
package uk.co.ee.myee.upgrades;

import o.AppDialogFragment;
import o.ArgumentChecks;
import o.HandoverPage;
import o.UpgradeNotificationTask;
import o.BrowserHandover;

public final class SessionUrlListener implements AppDialogFragment.asInterface {
    private YourUpgradesActivity activity;
    private UpgradeNotificationTask task;

    public SessionUrlListener(YourUpgradesActivity yourUpgradesActivity, UpgradeNotificationTask task2) {
        this.activity = yourUpgradesActivity;
        this.task = task2;
    }

    @Override
    public final void C_() {
    }

    @Override
    public final void cancel() {
        String url = this.task.onCreate();
        // A null url ends the callback without a handover, and unlike RedirectListener no
        // navigator call is made in either case.
        if (url != null) {
            BrowserHandover sessionUrlHandler = this.activity.urlHandler;
            HandoverPage breakToWebModel = new HandoverPage(url);
            ArgumentChecks.Cancellable(breakToWebModel, "breakToWebModel");
            sessionUrlHandler.asInterface(breakToWebModel, null);
        }
    }
}
