/*
 * Tests the version-upgrade tour as the app reaches it from the launcher. The helper adds an
 * account to the test server, saves its session and stores an app version code one below the
 * running build, which is what makes the person look upgraded. start opens the launcher, waits
 * until it has started another activity and returns that intent. For the first account the first
 * start opens the tour, its done button leads home, and a later start goes straight home. For the
 * second account the first start already goes home.
 */
package uk.co.ee.myee.versionupgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.HomeScreenStep;
import uk.co.ee.myee.BuildConfig;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** The version-upgrade tour as the app reaches it: on its start, for a person who used an earlier version. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpgradeTourFromStartTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    /** Signs the person in and leaves what an earlier app version's home screen recorded. */
    private void upgradedFromAnEarlierVersion(String email) {
        api.server.addAccount(email, "secret", "Sam");
        new o.SignedInUserSession(app).save(api.server.tokenFor(email), "Sam");
        // VERSION_CODE - 1 makes the stored version older than the running build, so 500 would be
        // stored against a build of 501. commit writes synchronously, so the value is on disk
        // before the launcher starts.
        app.getSharedPreferences("nps", Context.MODE_PRIVATE).edit().putInt("app_version_code", BuildConfig.VERSION_CODE - 1).commit();
    }

    /** Starts the app: the screen the launcher's home step opens. */
    private Intent start() throws InterruptedException {
        LauncherActivity launcher = EntryScreens.open(new Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity.class.getName()));
        // The launcher's next screen may be started after open returns, so this waits for one to
        // be queued. getNextStartedActivity then takes it off the queue, which is why each start
        // call sees only its own launch.
        EntryScreens.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void aPayMonthlyOwnerSeesTheTourOnceAfterAnUpgradeThenHome() throws Exception {
        upgradedFromAnEarlierVersion("sam@example.com");
        Intent tourIntent = start();
        // The upgraded pay-monthly owner must be routed to the tour activity, checked by component
        // class name.
        assertEquals(VersionUpgradeJourneyActivity.class.getName(), tourIntent.getComponent().getClassName());

        VersionUpgradeJourneyActivity tour = EntryScreens.open(tourIntent);
        assertEquals(app.getString(R.string.versionUpgrade_4_42_0_paymLegalOwnerConsumer_screen1_title),
                ((android.widget.TextView) tour.findViewById(R.id.txt_title)).getText().toString());
        EntryScreens.click(tour.findViewById(R.id.page_done));
        // After the done click the tour must hand over to home. That is what marks it as seen for
        // the start that follows.
        assertEquals(HomeScreenStep.HOME, EntryScreens.awaitNext(tour));

        // Seen: the next start goes home.
        assertEquals(HomeScreenStep.HOME, start().getComponent().getClassName());
    }

    @Test
    public void aPayAsYouGoPersonHasNoTourAndGoesHome() throws Exception {
        upgradedFromAnEarlierVersion("kim.prepay@example.com");
        assertEquals(HomeScreenStep.HOME, start().getComponent().getClassName());
    }
}
