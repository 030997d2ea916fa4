/*
 * Builds PostpayPlanFragment for one line of the account the test server returns, hosts it through
 * UsageBillsTesting, and walks the resulting views. The sections are children of a
 * standardHashCode view, each tagged with a standardHashCode.Cancellable constant, so the tests
 * find sections by tag and check their order, text, expansion, and the activities started from
 * them. Most checks await, because sections, notices and button texts appear after the page's own
 * requests complete. The last test closes the server first so the page's load fails.
 */
package uk.co.ee.myee.sc.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import o.PlanIconSection;
import o.Iterables$10$1;
import o.standardHashCode;
import shared.Account;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.stubserver.UpgradesRoutes;

@RunWith(RobolectricTestRunner.class)
public class PostpayPlanFragmentTest {
    @Rule
    public final SignedInServer api = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /** The plan page of a line as plans and add-ons opens it. */
    private PostpayPlanFragment open(int line, UsageBillsTesting.Host[] host) throws Exception {
        // The account comes from the server's own /home/accounts answer parsed by Gson into
        // Account; line is an index into its subscriptions.
        Account account = new Gson().fromJson(accountJson(UsageBillsTesting.EMAIL), Account.class);
        // cancel builds the fragment from the subscription, the account and null; the host slot
        // hands back the hosting activity, which is where started intents are read.
        PostpayPlanFragment fragment = PostpayPlanFragment.cancel(account.getSubscriptions().get(line), account, null);
        host[0] = UsageBillsTesting.host(fragment);
        return fragment;
    }

    private JsonObject accountJson(String email) throws Exception {
        // A plain HTTP GET with the email's bearer token; only the first entry of the accounts
        // array is returned, so tests use the first account of that email.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(api.server.url() + "/home/accounts").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + api.server.tokenFor(email));
        try (java.io.InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
        }
    }

    /**
     * Tags of the section children in view order, used to compare the order of sections.
     */
    private static List<Object> tags(standardHashCode sections) {
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            tags.add(sections.getChildAt(i).getTag());
        }
        return tags;
    }

    /**
     * Tags are compared by identity, so the constant itself must be the tag. Returns null while
     * the section is not yet added, which the awaits poll on.
     */
    private static PlanIconSection section(standardHashCode sections, standardHashCode.Cancellable tag) {
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (sections.getChildAt(i).getTag() == tag) {
                return (PlanIconSection) sections.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for any TextView whose text contains the given text; Buttons match too,
     * being TextViews.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A line that can upgrade: its plan, its sections in order, the churn offer in its contract and the cancel-contract notice, both with the contract end the upgrades page counts down to. */
    @Test
    public void showsTheLinesPlanContractAndNotice() throws Exception {
        UsageBillsTesting.Host[] host = new UsageBillsTesting.Host[1];
        PostpayPlanFragment fragment = open(0, host);
        View view = fragment.requireView();
        standardHashCode sections = view.findViewById(R.id.planExpandableScrollView);

        // Sections are added only after the page loads, so the contract section's presence is
        // awaited before anything is read.
        await(() -> section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION) != null);
        assertTrue(((TextView) view.findViewById(R.id.planNameTextView)).getText().toString().endsWith("GB Essentials"));
        assertEquals(java.util.Arrays.asList(standardHashCode.Cancellable.CONTRACT_DATES_SECTION, standardHashCode.Cancellable.ALLOWANCES_SECTION,
                standardHashCode.Cancellable.BENEFITS_SECTION, standardHashCode.Cancellable.PAYMENT_DETAILS_SECTION,
                standardHashCode.Cancellable.ROAMING_SECTION, standardHashCode.Cancellable.DEVICE_AND_SIM), tags(sections));
        PlanIconSection contract = section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
        assertTrue(shows(contract, "Stay with us"));
        // firstLineEnds is taken from the server's upgrade data for this email, so the contract
        // section and the notice are both checked against what the server holds.
        String ends = UpgradesRoutes.data(api.server, UsageBillsTesting.EMAIL).firstLineEnds.toString();
        assertTrue(shows(contract, ends));
        // The churn offer arrives after the rest of the contract, so the wait holds until cancel
        // is the last child of the section's getDefaultImpl.
        await(() -> contract.getChildCount() > 0 && contract.getDefaultImpl.getChildAt(contract.getDefaultImpl.getChildCount() - 1) == contract.cancel);
        assertTrue(shows(contract.cancel, "Add a tablet"));

        PlanIconSection payment = section(sections, standardHashCode.Cancellable.PAYMENT_DETAILS_SECTION);
        // four rows and the divider after the second
        assertEquals(5, payment.getDefaultImpl.getChildCount());
        // The payment body starts hidden, and a click on the section's first child makes it
        // visible.
        assertEquals(View.GONE, payment.getDefaultImpl.getVisibility());
        payment.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, payment.getDefaultImpl.getVisibility());

        // The cancel-contract notice becomes visible on its own, so it is awaited separately.
        await(() -> view.findViewById(R.id.cancelContractView).getVisibility() == View.VISIBLE);
        assertEquals("Thinking of leaving?", ((TextView) view.findViewById(R.id.cancelTitle)).getText().toString());
        // The notice must end with the same contract end date as the contract section.
        assertTrue(((TextView) view.findViewById(R.id.cancelInformation)).getText().toString().endsWith(" runs until " + ends));
    }

    /** A line in its first month: the contract dates only (no upgrade), and the change-my-plan notification opening the change. */
    @Test
    public void aNewLineShowsItsDatesAndChangesItsPlan() throws Exception {
        UsageBillsTesting.Host[] host = new UsageBillsTesting.Host[1];
        // Index 1 takes the second subscription of the same account.
        PostpayPlanFragment fragment = open(1, host);
        View view = fragment.requireView();
        standardHashCode sections = view.findViewById(R.id.planExpandableScrollView);

        await(() -> section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION) != null);
        PlanIconSection contract = section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
        assertFalse(shows(contract, "Stay with us"));
        // Checked against the string resource rather than literal text, so only the absence of the
        // upgrade-details row matters.
        assertFalse(shows(contract, fragment.getString(R.string.paymPlan_paymPlanContract_ctaViewUpgradeDetails)));
        assertEquals(View.GONE, view.findViewById(R.id.cancelContractView).getVisibility());

        Button change = view.findViewById(R.id.notificationButton);
        // The button's text is set after loading; clicking it starts an ACTION_VIEW on the
        // change-plan URL from resources, read from the host's started queue.
        await(() -> "Change plan".contentEquals(change.getText()));
        change.performClick();
        Intent started = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(fragment.getString(R.string.paymPlan_changePlan_url), started.getDataString());
    }

    /** An end user's line that can upgrade (no churn offer): upgrade details, confirmed, open the upgrade page with a token for the screen. */
    @Test
    public void upgradeOpensTheUpgradePageWithAToken() throws Exception {
        // Signs in an address other than the rule's and builds the fragment by hand, since open
        // always uses UsageBillsTesting.EMAIL.
        EntryScreens.signIn(api.server, "sam.enduser@example.com");
        Account account = new Gson().fromJson(accountJson("sam.enduser@example.com"), Account.class);
        PostpayPlanFragment fragment = PostpayPlanFragment.cancel(account.getSubscriptions().get(0), account, null);
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        standardHashCode sections = fragment.requireView().findViewById(R.id.planExpandableScrollView);
        await(() -> section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION) != null);
        PlanIconSection contract = section(sections, standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
        assertFalse(shows(contract, "Stay with us"));
        String details = fragment.getString(R.string.paymPlan_paymPlanContract_ctaViewUpgradeDetails);
        Button upgrade = null;
        // Finds the upgrade-details button among the contract rows by its text; if several match,
        // the last one wins.
        for (int i = 0; i < contract.getDefaultImpl.getChildCount(); i++) {
            View row = contract.getDefaultImpl.getChildAt(i);
            if (row instanceof Button && details.contentEquals(((Button) row).getText())) {
                upgrade = (Button) row;
            }
        }
        upgrade.performClick();
        // Idling the main looper commits the dialog fragment, so findFragmentByTag can find
        // UpgradeDialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("UpgradeDialog");
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The view start comes after asynchronous work, so it is only peeked at until it appears.
        // The assertion then takes it and checks the URL up to the token parameter, without
        // checking the token's value.
        await(() -> {
            Intent next = shadowOf(host).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString()
                .startsWith(api.server.url() + "/upgrade/postpay-plan-upgrade-details?token="));
    }

    /** The roaming section opens the pay monthly roaming costs; a country searched and picked shows its costs. */
    @Test
    public void roamingCostsOfACountry() throws Exception {
        UsageBillsTesting.Host[] host = new UsageBillsTesting.Host[1];
        PostpayPlanFragment fragment = open(0, host);
        standardHashCode sections = fragment.requireView().findViewById(R.id.planExpandableScrollView);
        await(() -> section(sections, standardHashCode.Cancellable.ROAMING_SECTION) != null);
        // Clicking the roaming section's first child starts the Iterables$10$1 activity.
        section(sections, standardHashCode.Cancellable.ROAMING_SECTION).getChildAt(0).performClick();
        Intent started = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(Iterables$10$1.class.getName(), started.getComponent().getClassName());

        // Robolectric does not launch the started activity, so it is built here from that intent.
        Iterables$10$1 roaming = Robolectric.buildActivity(Iterables$10$1.class, started).setup().get();
        EditText search = roaming.findViewById(R.id.roamingSearch);
        ListView countries = roaming.findViewById(R.id.roamingCountries);
        // Typing waits until the country list request has reached the server, so filtering runs on
        // the loaded list.
        await(() -> api.server.requests().contains("GET /roaming/countries"));
        // The search matches inside names, not only at the start: "ran" is found inside France,
        // and the list must narrow to that single entry.
        search.setText("ran");
        await(() -> countries.getAdapter().getCount() == 1);
        assertEquals("France", countries.getAdapter().getItem(0));
        // performItemClick with a null view, position 0 and id 0 picks the first row; the costs
        // text then starts with the country name.
        countries.performItemClick(null, 0, 0);
        TextView costs = roaming.findViewById(R.id.roamingCosts);
        await(() -> costs.getText().toString().startsWith("France"));
        assertTrue(costs.getText().toString().contains("Roam like at home"));
    }

    /** A plan that can't be loaded (no api.server) opens the error screen. */
    @Test
    public void aFailedLoadOpensTheErrorScreen() throws Exception {
        UsageBillsTesting.Host[] host = new UsageBillsTesting.Host[1];
        JsonObject accountJson = accountJson(UsageBillsTesting.EMAIL);
        // The account is fetched first and the server closed afterwards, so only the fragment's
        // own loading fails.
        api.server.close();
        Account account = new Gson().fromJson(accountJson, Account.class);
        host[0] = UsageBillsTesting.host(PostpayPlanFragment.cancel(account.getSubscriptions().get(0), account, null));
        // The null checks let the wait pass over a missing start or one without a component until
        // the next start is ErrorActivity.
        await(() -> {
            Intent next = shadowOf(host[0]).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(ErrorActivity.class.getName());
        });
    }
}
