/*
 * Passes every tap on the tour's done button to the version-upgrade journey activity's
 * page-navigation handler, along with the tapped view; it keeps no state except that activity.
 */
package o;

import android.view.View;

import uk.co.ee.myee.versionupgrade.VersionUpgradeJourneyActivity;

/** The tour's done button: leaves the tour for home. */
public final class TourDoneClickListener implements View.OnClickListener {
    private final VersionUpgradeJourneyActivity activity;

    public TourDoneClickListener(VersionUpgradeJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._lambda$preparePageNavigation$0$VersionUpgradeJourneyActivity(view);
    }
}
