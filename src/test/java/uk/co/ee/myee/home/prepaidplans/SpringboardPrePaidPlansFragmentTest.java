/*
 * Builds a Person, its first account and one of that account's subscriptions from the local API
 * server's JSON and puts them on an intent as extras, as home does. It then hosts
 * SpringboardPrePaidPlansFragment, given four of the subscription's links, inside a bare
 * AppCompatActivity. show records the chosen subscription in shown, and the first test uses it to
 * fetch the same prepay-credit document the fragment reads, so the expected balance comes from the
 * server rather than a constant. The tall screen qualifier lets the RecyclerView lay out more
 * cards at once, so findViewById can reach views in lower cards.
 */
package uk.co.ee.myee.home.prepaidplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shared.Account;
import shared.Links;
import shared.Person;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/**
 * The prepaid plans home (the cards of a prepaid plan line), with the intent extras the home screen
 * is opened with, against the local API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SpringboardPrePaidPlansFragmentTest {
    @Rule
    public final SignedInServer api = new SignedInServer("pat.ppp@example.com", "Pat");
    /**
     * Set by show and read by tests after it returns; it stays null until show has run.
     */
    private Subscription shown;

    /** Shows the cards of the person's line (0 or 1) in a screen opened as home opens. */
    private AppCompatActivity show(int line) throws Exception {
        JsonObject person = api.get("/account");
        // Copies the accounts array from /home/accounts into the /account object, so a single Gson
        // pass yields a Person whose getAccounts() is filled.
        person.add("accounts", api.get("/home/accounts").get("accounts"));
        Person pat = new Gson().fromJson(person, Person.class);
        Account account = pat.getAccounts().get(0);
        // line indexes the subscriptions of the first account, so a value past the list's end
        // throws from get before anything is shown.
        Subscription subscription = account.getSubscriptions().get(line);
        shown = subscription;
        Intent intent = new Intent().putExtra("person", pat).putExtra("account", account).putExtra("subscription", subscription);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        // Each link is found by its rel name, and orNull passes null when the subscription has no
        // such link. commitNow attaches the fragment synchronously, so its views exist once show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SpringboardPrePaidPlansFragment.newInstance(
                Links.find(subscription.getLinks(), "self").orNull(), Links.find(subscription.getLinks(), "allowances-prepay").orNull(),
                Links.find(subscription.getLinks(), "packs").orNull(), Links.find(subscription.getLinks(), "prepay-credit").orNull())).commitNow();
        return activity;
    }

    private static String text(AppCompatActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A view that is not there yet reads as empty text, so await conditions can be polled
        // before the cards are built without a NullPointerException.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void showsBalanceAllowancesNotificationAndBoostsAndTopsUpOnTheWeb() throws Exception {
        AppCompatActivity activity = show(0);
        JsonObject credit = api.get(Links.find(shown.getLinks(), "prepay-credit").get());
        RecyclerView cards = activity.findViewById(R.id.pppCards);

        // All four conditions must hold in the same poll: the balance equals the server's, the
        // data amount is filled in, the renewal notification is shown and the adapter has five
        // cards. Only then are the loads taken as finished.
        await(() -> text(activity, R.id.balance).equals(credit.get("balance").getAsString())
                && !text(activity, R.id.data_allowance_remaining_amount).isEmpty()
                && text(activity, R.id.notifications_title_label).equals("Your plan renews soon")
                && cards.getAdapter().getItemCount() == 5);
        assertTrue(text(activity, R.id.data_allowance_remaining_amount).endsWith("GB"));
        assertTrue(text(activity, R.id.plan_reviews_in_days_label).startsWith("Your plan renews in "));
        assertEquals("55p a minute", text(activity, R.id.calls_standard_rates));
        assertEquals(View.GONE, activity.findViewById(R.id.calls_standard_rates_price_label).getVisibility());

        // Tapping the balance card should start a view of the top-up URL from resources.
        // getNextStartedActivity removes that intent from the queue as it reads it.
        activity.findViewById(R.id.balance_card).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.global_urls_pppTopUp), web.getDataString());
    }

    @Test
    public void lineWithoutNotificationCollapsesItsCard() throws Exception {
        AppCompatActivity activity = show(1);

        // Waits until the notification layout exists and is GONE. The title is then checked for
        // empty text, which text also returns when the view is missing.
        await(() -> activity.findViewById(R.id.notifications_state_layout) != null
                && activity.findViewById(R.id.notifications_state_layout).getVisibility() == View.GONE);
        assertEquals("", text(activity, R.id.notifications_title_label));
    }
}
