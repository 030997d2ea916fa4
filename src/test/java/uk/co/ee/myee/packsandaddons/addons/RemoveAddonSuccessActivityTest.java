/*
 * Starts the remove-add-on success screen from the intent its createIntent builds, then checks the
 * title, the info text and the logged analytics event. Tapping accept must start the launcher and
 * finish the screen. The info text follows the removed add-on: a pass with an end date gets a "use
 * it until" date. A BT_SPORT add-on's text depends only on the third constructor argument, reading
 * "access ends now" when it is true and "end of your billing month" when it is false.
 */
package uk.co.ee.myee.packsandaddons.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AnalyticsLog;
import o.AddonKind;
import o.RemovedAddon;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class RemoveAddonSuccessActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the views are filled and the success event is
     * logged when the helper returns.
     */
    private RemoveAddonSuccessActivity open(RemovedAddon removed) {
        return Robolectric.buildActivity(RemoveAddonSuccessActivity.class,
                RemoveAddonSuccessActivity.createIntent(app, removed)).setup().get();
    }

    private static String text(RemoveAddonSuccessActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void removedPassShowsItsEndDateAndAcceptGoesHome() {
        RemoveAddonSuccessActivity activity = open(new RemovedAddon(AddonKind.GAMING_PASS, "Gaming Pass", false, "2027-02-01", true, false));

        assertEquals("Add-on removed", text(activity, R.id.removeSuccessTitle));
        // The ISO date "2027-02-01" given to the model comes out as "1st Feb 2027", with an
        // ordinal day and short month.
        assertEquals("Gaming Pass will be removed. You can use it until 1st Feb 2027.", text(activity, R.id.removeSuccessInfoImmediately));
        assertTrue(AnalyticsLog.events().contains("event EVENT_ADDON_REMOVED_SUCCESS"));

        activity.findViewById(R.id.AcceptCta).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumAddonTextDependsOnImmediateRemoval() {
        assertEquals("Sports pass has been removed from your plan. Your access ends now.",
                text(open(new RemovedAddon(AddonKind.BT_SPORT, "Sports pass", true, null, true, false)), R.id.removeSuccessInfoImmediately));
        assertEquals("Sports pass will be removed at the end of your billing month.",
                text(open(new RemovedAddon(AddonKind.BT_SPORT, "Sports pass", false, null, true, false)), R.id.removeSuccessInfoImmediately));
    }
}
