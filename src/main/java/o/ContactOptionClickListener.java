/*
 * Handles a tap on one contact option by logging an analytics action with the option's label, then
 * opening the dialler with its tel or, when it has no tel, passing its url to the activity's URL
 * handler as a HandoverPage.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** A contact option's button: the dialler with its number, or its web page. */
public final class ContactOptionClickListener implements View.OnClickListener {
    private final YourUpgradesActivity activity;
    private final ContactOption option;

    public ContactOptionClickListener(YourUpgradesActivity activity, ContactOption option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        AnalyticsLog.send("action upgrades.contactOption " + option.asInterface);
        // When both are set, tel wins; when neither is set, only the analytics line is sent.
        if (option.tel != null) {
            // ACTION_DIAL only fills in the dialler, so the user still places the call and no call
            // permission is needed.
            activity.contextHolder.onTransact_3.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", option.tel, null)));
        } else if (option.url != null) {
            activity.urlHandler.asInterface(new HandoverPage(option.url), null);
        }
    }
}
