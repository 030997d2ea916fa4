/*
 * Checks the pay as you go top-up tab fragment against the local API server that the
 * SignedInServer rule runs. Each test reads one of the account's lines and its links from the
 * server, hosts TopupBottomTabFragment in a bare activity, and compares what the views show with
 * what the server returns. The first test records two top-ups before the fragment is created, so
 * the tab's first load sees them, and then follows the recurring top-up button through its
 * breakout dialog to the web intent. The second test opens the other line and checks that it is
 * offered a recurring top-up set-up.
 */
package uk.co.ee.myee.bottomtabs.prepay.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

/** The pay as you go top-up tab, as home's tabs open it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class TopupBottomTabFragmentTest {
    /**
     * The routes state is keyed by the same account the rule signs in, so top-ups added there are
     * the ones the tab's requests return.
     */
    @Rule
    public final SignedInServer account = new SignedInServer("kim.prepay@example.com", "Kim");

    /** The tab of the account's line (0 or 1), and that line's links. */
    private AppCompatActivity show(JsonObject links, String msisdn) {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can commit at once.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the replace synchronously, so the fragment's views exist when show
        // returns; links must hold "packs" and "topups", or get returns null and getAsString
        // throws.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                TopupBottomTabFragment.newInstance(links.get("packs").getAsString(), links.get("topups").getAsString(), msisdn)).commitNow();
        return activity;
    }

    /**
     * Reads a view's current text; the id must belong to a TextView or the cast throws.
     */
    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceLastTopUpAndManagesTheRecurringTopUpOnTheWeb() throws Exception {
        // Both top-ups are recorded before show runs; the second, later one is the one the tab
        // must report as last.
        PacksTopupRoutes.state(account.server).addTopUp("kim.prepay@example.com", "3 Jan 2027", 1000, "card");
        PacksTopupRoutes.state(account.server).addTopUp("kim.prepay@example.com", "9 Jan 2027", 500, "card");
        JsonObject line = account.line(0);
        JsonObject links = line.getAsJsonObject("links");
        String msisdn = line.get("msisdn").getAsString();
        // The expected balance comes straight from the line's prepay-credit link, so the assertion
        // follows whatever the stub server holds.
        String balance = account.get(links.get("prepay-credit").getAsString()).get("balance").getAsString();
        AppCompatActivity activity = show(links, msisdn);

        // The balance loads asynchronously; await polls until it matches, and only then are the
        // other fields read synchronously.
        await(() -> text(activity, R.id.current_balance).equals(balance));
        assertEquals("Last top-up on 9 Jan 2027", text(activity, R.id.last_top_up_date));
        // The expected text is the server's recurring-top-up amount followed by " every month".
        assertEquals(account.get("/home/lines/" + msisdn + "/recurring-top-up").get("amount").getAsString() + " every month", text(activity, R.id.recurring_top_up_text));
        assertEquals("Manage", text(activity, R.id.btn_recurring_top_up));

        // The click posts work to the main looper; idling runs it, so the "breakout" dialog is
        // attached to the tab's child fragment manager before the lookup.
        activity.findViewById(R.id.btn_recurring_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found by the container id that show placed it in.
        DialogFragment breakout = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag("breakout");
        ((AlertDialog) breakout.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler start the web activity, which Robolectric
        // records instead of launching.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.global_urls_breakToMyEEWeb) + "?action=manageRecurringTopUp", web.getDataString());
    }

    @Test
    public void lineWithoutTopUpsOffersToSetOneUp() throws Exception {
        JsonObject line = account.line(1);
        AppCompatActivity activity = show(line.getAsJsonObject("links"), line.get("msisdn").getAsString());

        await(() -> !text(activity, R.id.current_balance).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_top_up_date).getVisibility()); // the account's top-ups: its first line's
        // This line has no recurring top-up, so the button offers "Set up" instead of "Manage".
        assertEquals("Set up", text(activity, R.id.btn_recurring_top_up));
    }
}
