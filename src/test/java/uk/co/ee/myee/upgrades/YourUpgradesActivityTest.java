/*
 * Tests the your-upgrades screen against a stub server whose per-account UpgradesRoutes data the
 * tests adjust before opening: contract end, call kind, opening state, and the context tokens it
 * hands out. open waits until the card and the notification bar have loaded. Started intents are
 * picked up by nextStarted, which polls because they come after background calls, and dialogs are
 * looked up by their fragment tags.
 */
package uk.co.ee.myee.upgrades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UpgradesRoutes;

@RunWith(RobolectricTestRunner.class)
public class YourUpgradesActivityTest {
    private static final String EMAIL = "sam@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Sam");
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen as the home screen opens it, once its card and notifications are in. */
    private YourUpgradesActivity open() throws InterruptedException {
        // Started with a plain intent, the same way the home screen opens it, without extras.
        YourUpgradesActivity screen = Robolectric.buildActivity(YourUpgradesActivity.class,
                new Intent(app, YourUpgradesActivity.class)).setup().get();
        // The card title fills in first and the snackbar is created later, so both waits are
        // needed before tests read screen.snackbar.
        await(() -> text(screen, R.id.upgradeHubCardCardTitle).length() > 0);
        await(() -> screen.snackbar != null);
        return screen;
    }

    private static String text(YourUpgradesActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted(YourUpgradesActivity screen) throws InterruptedException {
        // Polls up to 300 times at 20 ms each, roughly six seconds, idling the main looper each
        // round, because the intent is started only after server work completes; the assertion
        // fails the test if nothing arrives.
        Intent started = shadowOf(screen).getNextStartedActivity();
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    private static AlertDialog dialog(YourUpgradesActivity screen, String tag) throws InterruptedException {
        // Waits for the tagged dialog fragment, then idles so its dialog has been created before
        // getDialog is read.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void earlyUpgradeShowsItsFeeTiersAndOtherLinesAndOpensTheUpgradePage() throws Exception {
        YourUpgradesActivity screen = open();

        assertEquals("Upgrade early", text(screen, R.id.upgradeHubCardCardTitle));
        assertEquals("Your upgrade options", screen.headerTitleTextView.getText().toString());
        // With the default data, the screen shows 45 days, a fee from £60, one tier and one other
        // line.
        assertEquals("45", screen.upgradeHubCalendarDaysNumber.getText().toString());
        assertTrue(screen.upgradeFee.getText().toString().startsWith("£60"));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.upgradeHubTiersContainer)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.upgradeHubAdditionalUpgradesContainer)).getChildCount());

        screen.upgradeCtaButton.performClick();

        Intent page = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The upgrade button opens the stub server's upgrade page.
        assertEquals(account.server.url() + "/web/upgrade", page.getDataString());
    }

    @Test
    public void aLineWhoseContractEndedUpgradesNowWithoutAFee() throws Exception {
        // Relative to today, a contract end of yesterday means the line has ended, so the fee and
        // the tiers are hidden and the button reads "Upgrade now".
        UpgradesRoutes.data(account.server, EMAIL).firstLineEnds = LocalDate.now().minusDays(1);
        YourUpgradesActivity screen = open();

        assertEquals("You can upgrade now", text(screen, R.id.upgradeHubCardCardTitle));
        assertEquals(View.GONE, screen.upgradeFee.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.upgradeHubTiersContainer).getVisibility());
        assertEquals("Upgrade now", screen.upgradeCtaButton.getText().toString());
        screen.upgradeCtaButton.performClick();

        assertEquals(account.server.url() + "/web/upgrade", nextStarted(screen).getDataString());
    }

    @Test
    public void clickToCallAsksForAContextTokenAndOpensTheCallBackPageWithIt() throws Exception {
        YourUpgradesActivity screen = open();
        Button call = screen.snackbar.getView().findViewById(R.id.snackbar_action);
        assertEquals("Call now", call.getText().toString());

        call.performClick();
        dialog(screen, "CLICK_TO_CALL_DIALOG_TAG").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent page = nextStarted(screen);
        // The first token the server handed out must be the one sent in the callback URL, with the
        // screen's prefix.
        String token = UpgradesRoutes.data(account.server, EMAIL).tokens.get(0);
        assertEquals(account.server.url() + "/web/callback?contextToken=" + token, page.getDataString());
        assertTrue(token.startsWith("yourUpgrades-"));
    }

    @Test
    public void aCallByNumberDialsTheNumberForTheScreen() throws Exception {
        // Setting the call kind to number makes the same dialog dial instead; the empty token list
        // shows that no context token was requested.
        UpgradesRoutes.data(account.server, EMAIL).callKind = "number";
        YourUpgradesActivity screen = open();

        ((Button) screen.snackbar.getView().findViewById(R.id.snackbar_action)).performClick();
        dialog(screen, "CLICK_TO_CALL_DIALOG_TAG").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08009566000", dial.getDataString());
        assertTrue(UpgradesRoutes.data(account.server, EMAIL).tokens.isEmpty());
    }

    @Test
    public void whileTheTeamIsClosedTheBarOffersTheNearestStore() throws Exception {
        // While the team is closed, the bar offers the opening time and the store finder instead
        // of a call.
        UpgradesRoutes.data(account.server, EMAIL).open = false;
        YourUpgradesActivity screen = open();
        Button action = screen.snackbar.getView().findViewById(R.id.snackbar_action);
        assertEquals("Opens at 9AM", action.getText().toString());

        action.performClick();
        dialog(screen, "NEAREST_STORE_FINDER_DIALOG_TAG").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(account.server.url() + "/web/stores", nextStarted(screen).getDataString());
        // The store URL is also kept in this field of the view model.
        assertEquals(account.server.url() + "/web/stores", screen.viewModel.getDefaultViewModelProviderFactory.getValue());
    }

    @Test
    public void contactOptionsDialTheUpgradesTeam() throws Exception {
        YourUpgradesActivity screen = open();
        // The first child expands the options and the second holds the two contact buttons; the
        // first button dials.
        ViewGroup options = screen.findViewById(R.id.contactOptions);
        assertEquals(View.VISIBLE, options.getVisibility());
        Button expand = (Button) options.getChildAt(0);
        assertEquals("Contact us", expand.getText().toString());

        expand.performClick();
        ViewGroup buttons = (ViewGroup) options.getChildAt(1);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertEquals(2, buttons.getChildCount());
        buttons.getChildAt(0).performClick();

        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08009566000", dial.getDataString());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsThePage() throws Exception {
        // Saving an invalid token makes the first load fail, so the error snackbar appears and the
        // contact options stay hidden.
        new o.SignedInUserSession(app).save("not-a-token", "Sam");
        YourUpgradesActivity screen = Robolectric.buildActivity(YourUpgradesActivity.class,
                new Intent(app, YourUpgradesActivity.class)).setup().get();
        await(() -> screen.errorSnackbar != null && screen.errorSnackbar.isShownOrQueued());
        assertEquals(View.GONE, screen.findViewById(R.id.contactOptions).getVisibility());

        // A valid token is saved before retrying, so the retry loads the page and the card title
        // appears.
        new o.SignedInUserSession(app).save(account.server.tokenFor(EMAIL), "Sam");
        ((Button) screen.errorSnackbar.getView().findViewById(R.id.snackbar_action)).performClick();

        await(() -> "Upgrade early".equals(text(screen, R.id.upgradeHubCardCardTitle)));
    }
}
