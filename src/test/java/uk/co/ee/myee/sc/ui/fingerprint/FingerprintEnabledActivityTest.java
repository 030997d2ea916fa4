/*
 * Checks the fingerprint screen in both ways it is started. It can be started for a result by
 * SetupPinActivity right after a PIN is set, or by the launcher for a user who already has a PIN
 * and has seen the PIN prompt. OK stores fingerprintEnabled as true in the login_state
 * preferences, while use-PIN leaves it false and cancels. The result is handed back to the setup
 * screen by hand, and the setup screen goes home, first showing a dialog when fingerprint was
 * declined. A start from settings with no state extra shows the finished outcome.
 */
package uk.co.ee.myee.sc.ui.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.dialog;
import static uk.co.ee.myee.login.EntryScreens.dialogText;
import static uk.co.ee.myee.login.EntryScreens.awaitNext;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import o.HomeScreenStep;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.pin.SetupPinActivity;

@RunWith(RobolectricTestRunner.class)
public class FingerprintEnabledActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void fingerprintReader() throws Exception {
        // Set before each test so the device reports a fingerprint reader.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    }

    private boolean fingerprintOn() {
        // Reads the flag straight from the login_state preferences; a missing value reads as off.
        return app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("fingerprintEnabled", false);
    }

    /** The fingerprint screen the PIN setup opens for its result, and the setup screen. */
    private SetupPinActivity setUpPin(ShadowActivity.IntentForResult[] offered) {
        EntryScreens.signIn(api.server);
        SetupPinActivity setup = EntryScreens.setUpPin("1234");
        // The for-result record is read before next runs, keeping the intent and request code 1
        // needed later to hand the result back. next then takes the plain record of the same start
        // off, so awaitNext later sees only what the setup starts afterwards.
        offered[0] = shadowOf(setup).getNextStartedActivityForResult();
        next(setup);
        assertEquals(FingerprintEnabledActivity.class.getName(), offered[0].intent.getComponent().getClassName());
        assertEquals(1, offered[0].requestCode);
        return setup;
    }

    @Test
    public void pinSetupOffersFingerprintAndOkTurnsItOn() throws Exception {
        // A single-slot array carries the for-result record back beside the returned setup screen.
        ShadowActivity.IntentForResult[] offered = new ShadowActivity.IntentForResult[1];
        SetupPinActivity setup = setUpPin(offered);
        FingerprintEnabledActivity screen = open(offered[0].intent);
        assertEquals("Fingerprint login is on", ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());

        click(screen.findViewById(R.id.okButton));
        // OK finishes the screen and has already stored the flag by the time the click returns.
        assertTrue(screen.isFinishing());
        assertTrue(fingerprintOn());
        // Robolectric does not deliver results by itself, so the screen's result code and intent
        // are passed to the setup screen by hand, and only then does it go home.
        shadowOf(setup).receiveResult(offered[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(HomeScreenStep.HOME, awaitNext(setup));
    }

    @Test
    public void usePinInsteadTurnsItOffAndTheSetupTellsSoBeforeHome() throws Exception {
        ShadowActivity.IntentForResult[] offered = new ShadowActivity.IntentForResult[1];
        SetupPinActivity setup = setUpPin(offered);
        FingerprintEnabledActivity screen = open(offered[0].intent);

        click(screen.findViewById(R.id.usePinTextView));
        // Use PIN returns RESULT_CANCELED and leaves the flag off.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertFalse(fingerprintOn());
        shadowOf(setup).receiveResult(offered[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The canceled result makes the setup screen show a dialog before going home; only the
        // start of its text is matched.
        assertTrue(dialogText(setup).startsWith("Using your PIN|"));
        // The setup screen goes home only after the dialog's positive button.
        click(dialog(setup).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HomeScreenStep.HOME, awaitNext(setup));
    }

    @Test
    public void theLauncherOffersFingerprintOnceToAUserWithAPin() throws Exception {
        api.server.addAccount("sam@example.com", "secret", "Sam");
        new o.SignedInUserSession(app).save(api.server.tokenFor("sam@example.com"), "Sam");
        EntryScreens.setUpPin("1234");
        // Recording a prompt view first makes the launcher offer fingerprint; the PIN prompt test
        // makes the same setup without it and gets PinPromptActivity.
        new o.SessionStore(new o.LoginStatePreferences(app)).recordPromptView();
        Intent start = new Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity.class.getName());

        LauncherActivity launcher = open(start);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FingerprintEnabledActivity.class.getName(), next.getComponent().getClassName());
        FingerprintEnabledActivity screen = open(next);
        // Started from the launcher the screen asks, while from PIN setup it reports fingerprint
        // login as already on.
        assertEquals("Use your fingerprint", ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());
        click(screen.findViewById(R.id.okButton));
        assertTrue(fingerprintOn());
        while (next(screen) != null) {
            // screens started so far are not the second start's
        }

        // The second launch must not offer fingerprint again: await holds until any start is made,
        // then the check rules out the fingerprint screen.
        LauncherActivity again = open(start);
        EntryScreens.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertNotEquals(FingerprintEnabledActivity.class.getName(), next(again));
    }

    @Test
    public void extrasWithoutAStateShowTheSettingsOutcome() {
        // Only a from extra set to settings, with no state extra: the screen shows the on outcome
        // and hides the use-PIN link.
        Intent start = new Intent(app, FingerprintEnabledActivity.class).putExtra("from", "settings");
        FingerprintEnabledActivity screen = open(start);
        assertEquals("Fingerprint login is on", ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.usePinTextView).getVisibility());
    }
}
