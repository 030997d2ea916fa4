/*
 * Drives LauncherActivity against the local API server and checks which screen it starts in each
 * start-up case: signed out, signed in, unknown token, remote-config flags, no network, soft
 * upgrade, expired refresh token and push tags. The helpers set state before launch: config writes
 * the stored config and the server's, and loggedIn adds an account and stores its token. launch
 * runs the whole lifecycle and drains the main looper, and nextScreen and dialog read what the
 * launcher did. Started intents are removed from the activity's shadow queue as they are read, so
 * each nextScreen call consumes one.
 */
package uk.co.ee.myee.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import o.AnalyticsLog;
import o.createCancelPendingIntent;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.maintenance.UnPlannedMaintenanceActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.takeover.prepay.PrepayTakeOverActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    /**
     * The Robolectric application context that the helpers use for preferences, system services
     * and intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The config the launcher reads at start, as the last refresh left it, and the server's. */
    private void config(String json) {
        new o.RemoteConfig(app).update(json);
        api.server.setConfig(json);
    }

    private void loggedIn() {
        api.server.addAccount("sam@example.com", "secret", "Sam");
        // Must run before launch so the launcher finds a stored token and takes the signed-in
        // path.
        new o.SignedInUserSession(app).save(api.server.tokenFor("sam@example.com"), null);
    }

    private LauncherActivity launch(Intent intent) {
        intent.setClassName(app, LauncherActivity.class.getName());
        // setup runs create, start and resume. Idling the main looper afterwards runs the work
        // those steps posted, such as starting the next screen or showing a dialog.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static AlertDialog dialog(LauncherActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        // Returns null when no fragment with that tag exists, which the tests use to mean no
        // dialog was shown.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static String nextScreen(LauncherActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started or the intent names no component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startsWithGreetingThenOpensLogin() {
        LauncherActivity activity = launch(launcherIntent());

        TextView greeting = activity.findViewById(R.id.greeting);
        // Only the shared prefix is asserted, and the full greeting is the failure message.
        assertTrue(greeting.getText().toString(), greeting.getText().toString().startsWith("Good "));
        assertEquals(LoginViaEmailActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void loggedInUserIsGreetedByNameAndGoesHomeAfterTheDataLoad() throws Exception {
        loggedIn();
        LauncherActivity activity = launch(launcherIntent());

        // Waits for the progress bar to hide before reading the greeting, which should then end
        // with the account's name.
        await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(((TextView) activity.findViewById(R.id.greeting)).getText().toString().endsWith(", Sam"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Home is named by string because this test does not import that class.
        assertEquals("uk.co.ee.myee.sc.ui.SpringboardL2Activity", nextScreen(activity));
        assertTrue(api.server.requests().contains("GET /account"));
    }

    @Test
    public void failedDataLoadOpensTheErrorScreenAndCloses() throws Exception {
        // A token the server does not know makes the data load fail. The launcher should then
        // start the error screen and finish itself.
        new o.SignedInUserSession(app).save("unknown-token", null);
        LauncherActivity activity = launch(launcherIntent());

        await(activity::isFinishing);
        assertEquals(ErrorActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void remoteConfigRoutesToMaintenanceOrTakeover() {
        config("{\"unplannedMaintenance\":{\"enabled\":true}}");
        // Each config is followed by a fresh launch, so each route is read from its own
        // LauncherActivity.
        assertEquals(UnPlannedMaintenanceActivity.class.getName(), nextScreen(launch(launcherIntent())));

        config("{\"takeover\":{\"type\":\"prepay\"}}");
        assertEquals(PrepayTakeOverActivity.class.getName(), nextScreen(launch(launcherIntent())));
    }

    /** Each route of the launcher opens its screen. */
    @Test
    public void everyRouteOpensItsScreen() {
        LauncherActivity launcher = launch(LauncherActivity.createIntent(app, true, false));
        // Discards the screen the launcher started by itself, so the loop reads only the screens
        // the routes start.
        shadowOf(launcher).getNextStartedActivity();
        // Each method reference is paired by index with the view id in views that its started
        // screen must contain, so the two arrays must keep the same length and order.
        Runnable[] routes = {launcher::ComponentActivity$1, launcher::isEnabled, launcher::handleOnBackPressed,
                launcher::initializeReflectiveFields, launcher::ComponentActivity$2, launcher::ComponentActivity,
                launcher::ComponentActivity$3, launcher::onStateChanged, launcher::onTransact};
        int[] views = {R.id.login_button, R.id.errorCta, R.id.errorCta, R.id.sslUnpinnedTitle, R.id.maintenance_cta,
                R.id.allowances_card_view, R.id.top_up_card_view, R.id.apple_music_card_view, R.id.my_ee_card_view};
        for (int i = 0; i < routes.length; i++) {
            routes[i].run();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            // Builds the started screen from its intent and checks that its layout holds the
            // expected view. The class name is the failure message.
            android.app.Activity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            assertNotNull(next.getComponent().getClassName(), screen.findViewById(views[i]));
            if (screen instanceof NoNetworkCoverageActivity) {
                screen.onBackPressed(); // clears its "showing" flag, which outlives the screen
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> screenClass(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutNetworkNoCoverageOpensAndBackingOutClosesTheLauncher() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launcher see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LauncherActivity activity = launch(launcherIntent());

        // No coverage is started for a result, so it is read from the for-result queue and not the
        // plain one.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NoNetworkCoverageActivity.class.getName(), next.intent.getComponent().getClassName());
        NoNetworkCoverageActivity screen = Robolectric.buildActivity(NoNetworkCoverageActivity.class, next.intent).setup().get();
        screen.onBackPressed();
        // Hands the screen's result back to the launcher, as the system would after backing out;
        // the launcher should then be finishing.
        shadowOf(activity).receiveResult(next.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void softUpgradeIsOfferedWhenANewerVersionIsEnabled() {
        // The next test treats 20002 as the app's own version, so 20003 is a newer one.
        config("{\"softUpgrade\":{\"enabled\":true,\"currentAvailableAppVersion\":20003}}");
        LauncherActivity activity = launch(launcherIntent());

        AlertDialog dialog = dialog(activity);
        assertNotNull(dialog);
        // While the dialog is up, start-up must not move on; the message says so.
        assertNull("startup waits for the answer", nextScreen(activity));
        assertTrue(AnalyticsLog.events().contains("action softUpgrade.shown"));

        // Declining and then idling lets start-up continue to login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginViaEmailActivity.class.getName(), nextScreen(activity));
        assertEquals(1, new o.UpgradePrompts(app).R$color());
    }

    @Test
    public void softUpgradeIsNotOfferedForTheSameVersionOrANewerOs() {
        config("{\"softUpgrade\":{\"enabled\":true,\"currentAvailableAppVersion\":20002}}");
        LauncherActivity activity = launch(launcherIntent());
        assertNull(dialog(activity));
        assertEquals(LoginViaEmailActivity.class.getName(), nextScreen(activity));

        // The same newer version, but the minimum Android version of 99 is above the test
        // device's, so no dialog is shown here either.
        config("{\"softUpgrade\":{\"enabled\":true,\"currentAvailableAppVersion\":20003,\"minimumSupportedAndroidVersion\":99}}");
        activity = launch(launcherIntent());
        assertNull(dialog(activity));
        assertEquals(LoginViaEmailActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void expiredRefreshTokenAsksToLogInAgain() {
        // The second flag set is the launch this test treats as an expired refresh token: a dialog
        // and no next screen.
        LauncherActivity activity = launch(LauncherActivity.createIntent(app, false, true));

        AlertDialog dialog = dialog(activity);
        assertNotNull(dialog);
        assertNull(nextScreen(activity));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginViaEmailActivity.class.getName(), login.getComponent().getClassName());
        // Login is opened with skipPinSetup true, so after logging in again the user is not asked
        // for a new PIN.
        assertTrue(login.getBooleanExtra("skipPinSetup", false));
    }

    @Test
    public void pushTagsAreKeptInsteadOfTheDataLoad() throws Exception {
        loggedIn();
        // createCancelPendingIntent is used here as a map of tags, filled with put.
        createCancelPendingIntent tags = new createCancelPendingIntent();
        tags.put("screen", "bills");
        LauncherActivity activity = launch(launcherIntent().putExtra("pushCustomTags", tags));

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // With push tags present, the launcher must not load /account itself, so only one request
        // is counted, the one home makes.
        assertEquals("only home's own load", 1, api.server.requests().stream().filter("GET /account"::equals).count());
        // The tags are kept in the push_tags preferences, where the screen tag can be read back.
        assertEquals("bills", app.getSharedPreferences("push_tags", Context.MODE_PRIVATE).getString("screen", null));
        assertEquals("uk.co.ee.myee.sc.ui.SpringboardL2Activity", nextScreen(activity));
    }
}
