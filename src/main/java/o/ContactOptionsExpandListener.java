/*
 * Passes a tap on the contact options' expand button to the activity's navigator as
 * contactOptionsExpanded and changes no view itself.
 */
package o;

import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** The contact options' expand button: reported to analytics. */
public final class ContactOptionsExpandListener implements View.OnClickListener {
    private final YourUpgradesActivity activity;

    public ContactOptionsExpandListener(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigator.contactOptionsExpanded();
    }
}
