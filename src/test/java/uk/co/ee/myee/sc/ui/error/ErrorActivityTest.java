/*
 * Reaches the two error screens through the launcher and checks what their errorCta button does. A
 * saved session with a token the server never issued ends with the launcher finishing and starting
 * ErrorActivity, whose button starts the launcher again. With no active network the launcher
 * starts NoNetworkCoverageActivity for a result. Once the network is back the button returns
 * RESULT_OK, which is handed back to the launcher so it carries on to the email login.
 */
package uk.co.ee.myee.sc.ui.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    private static Intent start() {
        return new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
    }

    @Test
    public void failedStartShowsTheErrorWhoseButtonStartsAgain() throws Exception {
        // A token the server never issued, saved with the name Sam, which the error title below
        // greets.
        new o.SignedInUserSession(app).save("unknown-token", "Sam");
        LauncherActivity launcher = open(start());
        // Waiting for the launcher to finish makes sure the error screen's start has been made
        // before it is read.
        EntryScreens.await(launcher::isFinishing);

        ErrorActivity error = open(shadowOf(launcher).getNextStartedActivity());
        assertEquals("Sorry Sam, something went wrong", ((TextView) error.findViewById(R.id.title)).getText().toString());
        click(error.findViewById(R.id.errorCta));
        Intent again = shadowOf(error).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), again.getComponent().getClassName());
        // The default of true makes this check fail if the restart intent lacks extraNavigation,
        // so it must carry the extra set to false.
        assertFalse(again.getBooleanExtra("extraNavigation", true));
    }

    @Test
    public void noCoverageButtonTriesTheStartAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept here so it can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the launcher starts the coverage screen for a result instead of
        // going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, start()).setup();
        // idle runs the queued main-thread work, so the launcher's start for result has been made
        // before it is read.
        EntryScreens.idle();
        ShadowActivity.IntentForResult next = shadowOf(launcher.get()).getNextStartedActivityForResult();
        NoNetworkCoverageActivity screen = open(next.intent);
        // The static Cancellable() reads true while the screen waits for coverage and false once
        // the retry has succeeded.
        assertTrue(NoNetworkCoverageActivity.Cancellable());

        // The network is restored before the click, so the button's retry finds coverage and sets
        // RESULT_OK.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(screen.findViewById(R.id.errorCta));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(NoNetworkCoverageActivity.Cancellable());
        // The result is delivered between pause and resume, as when the launcher comes back to the
        // foreground, so its result handling runs before the checks.
        launcher.pause();
        shadowOf(launcher.get()).receiveResult(next.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        launcher.resume();
        EntryScreens.idle();
        assertFalse(launcher.get().isFinishing());
        // With the retry accepted the launcher stays open and moves on to the email login screen.
        assertEquals(LoginViaEmailActivity.class.getName(), next(launcher.get()));
    }
}
