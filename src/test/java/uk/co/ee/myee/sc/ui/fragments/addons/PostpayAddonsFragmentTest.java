/*
 * Exercises the postpay add-ons screen against a signed-in stub server supplied by the
 * SignedInServer rule. Before each test, the first account is read from /home/accounts. A test
 * then hosts either the whole add-ons fragment or only its in-use list in a bare activity, passing
 * the line's number and the account's links. Lists are measured and laid out by hand so their rows
 * exist as child views, and await polls until loading settles. The tests cover the listed rows and
 * the single opening of a requested buy flow, a retry after the in-use list fails to load, and the
 * error screen when the whole screen fails.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.Screen;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

@RunWith(RobolectricTestRunner.class)
public class PostpayAddonsFragmentTest {
    /**
     * Held in a JUnit rule field, so each test gets its own signed-in server.
     */
    @Rule
    public final SignedInServer api = new SignedInServer("sam@example.com", "Sam");
    private JsonObject account;

    @Before
    public void readAccount() throws Exception {
        account = api.get("/home/accounts").getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /**
     * Reads a named entry under the object's links. It throws NullPointerException if either links
     * or that name is absent.
     */
    private String link(JsonObject json, String name) {
        return json.getAsJsonObject("links").get(name).getAsString();
    }

    /**
     * Hosts the add-ons fragment for the account's first line. It passes the url to load add-ons
     * from, the account's self and open-orders links, true, and a target screen, where the failure
     * test passes null. commitNow makes the views exist before this returns.
     */
    private AppCompatActivity open(String addonsUrl, Screen target) {
        JsonObject line = account.getAsJsonArray("subscriptions").get(0).getAsJsonObject();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PostpayAddonsFragment.onTransact(
                line.get("msisdn").getAsString(), addonsUrl, null, link(account, "self"), link(account, "open-orders"), true, target)).commitNow();
        return host;
    }

    /**
     * Measures the list at exactly 480 by 2000 and lays it out, so the adapter's rows are attached
     * as child views at that moment. It returns null while the list is not yet in the view tree.
     */
    private static RecyclerView laidOut(AppCompatActivity host) {
        RecyclerView list = host.findViewById(R.id.recycler_view);
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
        }
        return list;
    }

    /**
     * Reads a row's text. An id of 0 means the row view is itself the TextView, and any other id
     * is looked up inside the row.
     */
    private static String text(RecyclerView list, int row, int id) {
        View view = list.getChildAt(row);
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    @Test
    public void lineWithAddonsListsThemOpensTheRequestedBuyFlowOnceAndBuysMore() throws Exception {
        DebouncedClicks.allow();
        JsonObject line = account.getAsJsonArray("subscriptions").get(0).getAsJsonObject();
        String msisdn = line.get("msisdn").getAsString();
        AppCompatActivity host = open(link(line, "add-ons"), Screen.SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS);
        // Waits for four rows: a renewal header, a section title and two add-ons. The first call
        // guards against a list that is not yet inflated.
        await(() -> laidOut(host) != null && laidOut(host).getChildCount() == 4);

        RecyclerView list = laidOut(host);
        String refreshDate = account.get("allowanceRefreshDate").getAsString();
        // Row 0 is itself a TextView, formatted with the account's allowance refresh date.
        assertEquals(host.getString(R.string.paymAddons_currentAddons_renews, refreshDate), text(list, 0, 0));
        assertEquals(host.getString(R.string.paymAddons_cumulative_atpAddOnsList), text(list, 1, R.id.titleTextView));
        assertEquals("EU Pass", text(list, 2, R.id.addon_title));
        assertEquals("Apple Music", text(list, 3, R.id.addon_title));
        // Only the prefix is checked, because the trial's end date comes from the server data.
        assertTrue(text(list, 3, R.id.premium_addon_trial).startsWith("Free trial until "));

        // the requested data add-ons open once, for the line
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BuyAddonFlowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DATA_PDF", ((shared.BuyAddonModel) started.getParcelableExtra("EXTRA_BUNDLE_MODEL")).groupName);
        // The first fragment in the host's manager is the add-ons tab, and its child manager holds
        // the in-use list under a tag.
        androidx.fragment.app.Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        androidx.fragment.app.Fragment inUse = tab.getChildFragmentManager().findFragmentByTag("AddonInUseFragment");
        tab.setUserVisibleHint(true);
        // Making the tab visible again replaces the in-use fragment. The await holds until the
        // tagged fragment differs from the one seen before.
        await(() -> tab.getChildFragmentManager().findFragmentByTag("AddonInUseFragment") != inUse);
        // No second buy flow starts after the reload, so the requested screen opened only once.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The reloaded list must be back to its four rows before its button is used.
        await(() -> laidOut(host).getChildCount() == 4);

        // the list's own button buys more for the same line
        host.findViewById(R.id.buyAddonsButton).performClick();
        started = shadowOf(host).getNextStartedActivity();
        assertEquals(BuyAddonFlowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(msisdn, ((shared.BuyAddonModel) started.getParcelableExtra("EXTRA_BUNDLE_MODEL")).planId);
    }

    @Test
    public void inUseListLoadFailureShowsARetryBarThatLoadsAgain() throws Exception {
        JsonObject line = account.getAsJsonArray("subscriptions").get(0).getAsJsonObject();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Uses a url the stub server has no line for, so the list's first load fails.
        AddonsInUseFragment list = AddonsInUseFragment.newInstance("/home/lines/none/add-ons", link(account, "self"), link(account, "open-orders"), true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The snackbar's action button is the retry, and it appears only after the failure.
        await(() -> host.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        assertEquals(0, laidOut(host).getChildCount());

        // Points the same fragment at the line's real add-ons url through its field, so the retry
        // loads the four rows.
        list.addonsUrl = link(line, "add-ons");
        host.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        await(() -> laidOut(host).getChildCount() == 4);
    }

    @Test
    public void loadFailureOpensTheErrorScreen() throws Exception {
        // Passes a failing url and no target screen, so the whole screen's load fails.
        AppCompatActivity host = open("/home/lines/none/add-ons", null);
        // peek leaves the intent queued, so the next line can take it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ErrorActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
