/*
 * Drives the PIN prompt screen in Robolectric against the server held by the SignedInServer rule,
 * in two flows. After a fresh sign-in the prompt offers PIN setup or a decline that leads home.
 * For a returning user who already has a PIN, the launcher sends them to the prompt once and
 * afterwards no longer does.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.awaitNext;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.HomeScreenStep;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.pin.SetupPinActivity;

@RunWith(RobolectricTestRunner.class)
public class PinPromptActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void afterLoginThePromptOpensPinSetupOrDeclinesToHome() throws Exception {
        EntryScreens.signIn(api.server);
        // With false the prompt shows the set-up title and keeps its ok button invisible; the
        // other title, "Your PIN", is reached through the launcher in the second test.
        PinPromptActivity prompt = open(PinPromptActivity.createIntent(app, false));
        assertEquals("Log in with a PIN", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.ok_cta).getVisibility());

        click(prompt.findViewById(R.id.setup_cta));
        // next takes the started SetupPinActivity off the prompt's queue, so the decline's start
        // is what awaitNext sees below.
        assertEquals(SetupPinActivity.class.getName(), next(prompt));
        click(prompt.findViewById(R.id.decline_cta));
        assertEquals(HomeScreenStep.HOME, awaitNext(prompt));
        // The decline is stored: the login state read back here answers true from
        // onRetainCustomNonConfigurationInstance.
        assertTrue(new o.LoginStatePreferences(app).onRetainCustomNonConfigurationInstance());
    }

    @Test
    public void theLauncherTellsAUserWithAPinOnceThenGoesHome() throws Exception {
        api.server.addAccount("sam@example.com", "secret", "Sam");
        new o.SignedInUserSession(app).save(api.server.tokenFor("sam@example.com"), "Sam");
        // Setting up PIN 1234 for the saved session must end on the home step, so the launcher
        // below starts for a user who has a PIN.
        assertEquals(HomeScreenStep.HOME, awaitNext(EntryScreens.setUpPin("1234")));
        Intent start = new Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity.class.getName());

        LauncherActivity launcher = open(start);
        // The prompt's start is read right after open, with no wait, so the launcher makes it
        // while being opened.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PinPromptActivity.class.getName(), next.getComponent().getClassName());
        PinPromptActivity prompt = open(next);
        assertEquals("Your PIN", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        click(prompt.findViewById(R.id.ok_cta));
        assertEquals(HomeScreenStep.HOME, awaitNext(prompt));

        // A second launch with the same intent: await holds until some activity is started, then
        // the check rules out the prompt, so the prompt is shown only once.
        LauncherActivity again = open(start);
        EntryScreens.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertNotEquals(PinPromptActivity.class.getName(), next(again));
    }
}
