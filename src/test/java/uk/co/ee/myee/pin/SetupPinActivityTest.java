/*
 * Robolectric tests for the PIN setup screen of an account signed in through the SignedInServer
 * rule, driven with EntryScreens helpers. They enter a PIN twice, enter two different PINs, or
 * skip. Outcomes are checked through PinSetupPresenter.pinSet and the next screen the activity
 * started.
 */
package uk.co.ee.myee.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.dialog;
import static uk.co.ee.myee.login.EntryScreens.dialogText;
import static uk.co.ee.myee.login.EntryScreens.awaitNext;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.HomeScreenStep;
import o.PinSetupPresenter;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.PinPromptActivity;

@RunWith(RobolectricTestRunner.class)
public class SetupPinActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");

    private static void type(SetupPinActivity activity, String pin) {
        ((TextView) activity.findViewById(R.id.pin)).setText(pin);
        // The screen reacts to the text change itself, with no button press. Idling lets that
        // reaction finish before the next entry or assertion.
        EntryScreens.idle();
    }

    @Test
    public void matchingPinIsSetThenHomeOpens() throws Exception {
        SetupPinActivity activity = EntryScreens.setUpPin("1234");

        assertTrue(new PinSetupPresenter(app).pinSet());
        assertEquals(HomeScreenStep.HOME, awaitNext(activity));
    }

    @Test
    public void mismatchIsToldThenSetupStartsAgain() {
        SetupPinActivity activity = open(SetupPinActivity.createIntent(app));
        type(activity, "1234");
        type(activity, "4321");

        // Only the part of the dialog text before the first | is matched; the whole text is passed
        // as the failure message.
        assertTrue(dialogText(activity), dialogText(activity).startsWith("PINs don't match|"));
        // Confirming the dialog returns the same activity to the first entry step, with the
        // confirm title hidden again.
        click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setupPinTitle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.confirmPinTitle).getVisibility());
        assertFalse(new PinSetupPresenter(app).pinSet());
        // A mismatch starts no screen and stores no PIN.
        assertEquals(null, next(activity));
    }

    @Test
    public void skipOffersThePinPromptOnceThenGoesHome() throws Exception {
        SetupPinActivity activity = open(SetupPinActivity.createIntent(app));
        click(activity.findViewById(R.id.skipPinSetup));
        // The first skip opens PinPromptActivity. The second skip, on the same activity, goes
        // straight home, so the prompt is offered once.
        assertEquals(PinPromptActivity.class.getName(), next(activity));

        click(activity.findViewById(R.id.skipPinSetup));
        assertEquals(HomeScreenStep.HOME, awaitNext(activity));
        assertFalse(new PinSetupPresenter(app).pinSet());
    }
}
