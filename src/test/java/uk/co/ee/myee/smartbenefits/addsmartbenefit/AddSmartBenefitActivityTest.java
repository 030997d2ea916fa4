/*
 * Drives the add-smart-benefit screen against a signed-in stub server. The screen loads a benefit
 * by id, and confirming in its notification dialog sends the add. An accepted add must leave the
 * benefit PENDING in the stub data and finish the screen. A refused add must open
 * AddSmartBenefitErrorActivity and keep the benefit IN_USE. A benefit that fails to load must show
 * a snackbar whose action retries the load.
 */
package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.AddonsRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddSmartBenefitActivityTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the add screen for the benefit, waits for it to load and confirms the add in the dialog. */
    private AddSmartBenefitActivity addAndConfirm(String benefitId, String title) throws InterruptedException {
        AddSmartBenefitActivity screen = Robolectric.buildActivity(AddSmartBenefitActivity.class,
                AddSmartBenefitActivity.getDefaultImpl(app, benefitId)).setup().get();
        TextView shown = screen.findViewById(R.id.title);
        // The title is only set once the benefit has loaded, so waiting on it keeps the confirm
        // click from running before the data is there.
        await(() -> title.contentEquals(shown.getText()));
        screen.findViewById(R.id.global_confirm_button).performClick();
        // The confirm click shows a dialog fragment; the looper must run before it can be found by
        // its notification_dialog tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    @Test
    public void confirmingAddsTheBenefitAndCloses() throws Exception {
        AddSmartBenefitActivity screen = addAndConfirm("apple-music", "Apple Music");

        await(screen::isFinishing);
        // Index 2 of the stored benefit array holds the status the stub server keeps.
        assertEquals("PENDING", AddonsRoutes.data(account.server, "sam@example.com").benefits.get("apple-music")[2]);
    }

    @Test
    public void aRefusedAddOpensTheErrorScreen() throws Exception {
        AddSmartBenefitActivity screen = addAndConfirm("netflix", "Netflix");

        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it on the next line.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddSmartBenefitErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("IN_USE", AddonsRoutes.data(account.server, "sam@example.com").benefits.get("netflix")[2]);
    }

    @Test
    public void aBenefitThatFailsToLoadOffersARetry() throws Exception {
        AddSmartBenefitActivity screen = Robolectric.buildActivity(AddSmartBenefitActivity.class,
                AddSmartBenefitActivity.getDefaultImpl(app, "spotify")).setup().get();
        // spotify is not in the stub data yet, so loading it fails and the snackbar with a retry
        // action appears.
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_action) != null);

        AddonsRoutes.data(account.server, "sam@example.com").benefit("spotify", "Spotify", "Music.", "AVAILABLE", null);
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        TextView shown = screen.findViewById(R.id.title);
        await(() -> "Spotify".contentEquals(shown.getText()));
    }
}
