/*
 * Drives the swap screen against a signed-in stub server, opening it through newIntent with the
 * current and the selected benefit ids. Confirming the swap in its dialog must finish the screen
 * and leave the current benefit AVAILABLE and the selected one PENDING in the stub data. A pair
 * the stub refuses must open SwapSmartBenefitErrorActivity without any click.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.AddonsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SwapSmartBenefitActivityTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    private final Application app = RuntimeEnvironment.getApplication();

    private SwapSmartBenefitActivity open(String currentId, String selectedId) {
        return Robolectric.buildActivity(SwapSmartBenefitActivity.class,
                SwapSmartBenefitActivity.newIntent(app, currentId, selectedId)).setup().get();
    }

    @Test
    public void confirmingSwapsTheBenefitsAndCloses() throws Exception {
        SwapSmartBenefitActivity screen = open("netflix", "apple-music");
        // The current title is read without its own wait, so it must already be set by the time
        // the selected one is.
        await(() -> "Apple Music".contentEquals(screen.selectedBenefitTitleTextView.getText()));
        assertEquals("Netflix", screen.currentBenefitTitleTextView.getText().toString());

        screen.findViewById(uk.co.ee.myee.R.id.swap_button).performClick();
        // The looper runs so the confirmation dialog fragment is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(screen::isFinishing);
        AddonsRoutes.Data data = AddonsRoutes.data(account.server, "sam@example.com");
        assertEquals("AVAILABLE", data.benefits.get("netflix")[2]);
        assertEquals("PENDING", data.benefits.get("apple-music")[2]);
    }

    @Test
    public void benefitsThatCantBeSwappedOpenTheErrorScreen() throws Exception {
        // The ids are reversed from the passing test; with apple-music as the current benefit, the
        // screen moves to the error screen on its own, with no button pressed.
        SwapSmartBenefitActivity screen = open("apple-music", "netflix");

        // The wait only peeks, so the started intent is still there to take.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SwapSmartBenefitErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
