/*
 * Checks that, with unplanned maintenance switched on in the remote config, the email login screen
 * hands over to the maintenance screen. It then checks that the maintenance screen's
 * call-to-action starts a view intent for the maintenance help address and records a matching
 * analytics action. Robolectric runs every step, and EntryScreens drains pending work after each
 * test.
 */
package uk.co.ee.myee.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import o.AnalyticsLog;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.login.LoginViaEmailActivity;

@RunWith(RobolectricTestRunner.class)
public class UnPlannedMaintenanceActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        // Pending work is drained after each test so that queued tasks from this test cannot run
        // during the next one.
        EntryScreens.idle();
    }

    @Test
    public void loginDuringMaintenanceOpensItsScreenWhoseButtonOpensTheHelpPage() {
        // The config is written before the login screen opens, because the assertion below expects
        // the login screen's first started activity to be the maintenance screen.
        new o.RemoteConfig(app).update("{\"unplannedMaintenance\":{\"enabled\":true}}");
        LoginViaEmailActivity login = open(LoginViaEmailActivity.Cancellable(app, false));
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(UnPlannedMaintenanceActivity.class.getName(), next.getComponent().getClassName());

        UnPlannedMaintenanceActivity screen = open(next);
        click(screen.findViewById(R.id.maintenance_cta));
        String help = app.getString(R.string.global_urls_maintenanceHelp);
        // next(screen) yields the next started intent as its action and data joined by a space,
        // for example "android.intent.action.VIEW " followed by the help address string.
        assertEquals(Intent.ACTION_VIEW + " " + help, next(screen));
        assertTrue(AnalyticsLog.events().contains("action maintenance.unplanned.help " + help));
    }
}
