/*
 * Callback pair for a NoticeDialogFragment shown by SpringboardL2Activity. C_ dismisses the dialog
 * and passes the activity's setDisplayHomeAsUpEnabled value to cancel on its access$001 object.
 * cancel sends the home broadband URL first to access$001.onTransact and then, wrapped in a
 * HandoverPage, to the activity's Cancellable BrowserHandover.
 */
package uk.co.ee.myee.sc.ui;

import o.AppDialogFragment;
import o.ArgumentChecks;
import o.NoticeDialogFragment;
import o.HandoverPage;
import o.BrowserHandover;

import uk.co.ee.myee.R;

final class SpringboardL2Activity$2 implements AppDialogFragment.asInterface {
    private NoticeDialogFragment dialog;
    private SpringboardL2Activity activity;

    SpringboardL2Activity$2(SpringboardL2Activity activity, NoticeDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void C_() {
        this.dialog.dismiss();
        this.activity.access$001.cancel(this.activity.setDisplayHomeAsUpEnabled);
    }

    @Override
    public final void cancel() {
        // Hands the home broadband page over to the web view
        String url = this.activity.getString(R.string.global_urls_homeBroadband);
        // The same url string goes to this call and to the handover page, so both receive
        // identical text.
        this.activity.access$001.onTransact(this.activity.setDisplayHomeAsUpEnabled, url);
        BrowserHandover collection = this.activity.Cancellable;
        HandoverPage model = new HandoverPage(url);
        ArgumentChecks.Cancellable(model, "breakToWebModel");
        // The checked model is passed on with null as the second argument.
        collection.asInterface(model, null);
    }
}
