package uk.co.ee.myee.home.prepaidplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.Account;
import shared.Links;
import shared.Person;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.stubserver.ApiServer;

/**
 * The prepaid plans home (the cards of a prepaid plan line), with the intent extras the home screen
 * is opened with, against the local API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SpringboardPrePaidPlansFragmentTest {
    private ApiServer server;
    private String token;
    private Subscription shown;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("app.api.url", server.url());
        server.addAccount("pat.ppp@example.com", "secret", "Pat");
        token = server.tokenFor("pat.ppp@example.com");
        new o.forTag(RuntimeEnvironment.getApplication()).save(token, "Pat");
    }

    @After
    public void stopServer() {
        System.clearProperty("app.api.url");
        server.close();
    }

    private String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Shows the cards of the person's line (0 or 1) in a screen opened as home opens. */
    private AppCompatActivity show(int line) throws Exception {
        JsonObject person = JsonParser.parseString(get("/account")).getAsJsonObject();
        person.add("accounts", JsonParser.parseString(get("/home/accounts")).getAsJsonObject().get("accounts"));
        Person pat = new Gson().fromJson(person, Person.class);
        Account account = pat.getAccounts().get(0);
        Subscription subscription = account.getSubscriptions().get(line);
        shown = subscription;
        Intent intent = new Intent().putExtra("person", pat).putExtra("account", account).putExtra("subscription", subscription);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SpringboardPrePaidPlansFragment.newInstance(
                Links.find(subscription.getLinks(), "self").orNull(), Links.find(subscription.getLinks(), "allowances-prepay").orNull(),
                Links.find(subscription.getLinks(), "packs").orNull(), Links.find(subscription.getLinks(), "prepay-credit").orNull())).commitNow();
        return activity;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(AppCompatActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void showsBalanceAllowancesNotificationAndBoostsAndTopsUpOnTheWeb() throws Exception {
        AppCompatActivity activity = show(0);
        JsonObject credit = JsonParser.parseString(get(Links.find(shown.getLinks(), "prepay-credit").get())).getAsJsonObject();
        RecyclerView cards = activity.findViewById(R.id.pppCards);

        await(() -> text(activity, R.id.balance).equals(credit.get("balance").getAsString())
                && !text(activity, R.id.data_allowance_remaining_amount).isEmpty()
                && text(activity, R.id.notifications_title_label).equals("Your plan renews soon")
                && cards.getAdapter().getItemCount() == 5);
        assertTrue(text(activity, R.id.data_allowance_remaining_amount).endsWith("GB"));
        assertTrue(text(activity, R.id.plan_reviews_in_days_label).startsWith("Your plan renews in "));
        assertEquals("55p a minute", text(activity, R.id.calls_standard_rates));
        assertEquals(View.GONE, activity.findViewById(R.id.calls_standard_rates_price_label).getVisibility());

        activity.findViewById(R.id.balance_card).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.global_urls_pppTopUp), web.getDataString());
    }

    @Test
    public void lineWithoutNotificationCollapsesItsCard() throws Exception {
        AppCompatActivity activity = show(1);

        await(() -> activity.findViewById(R.id.notifications_state_layout) != null
                && activity.findViewById(R.id.notifications_state_layout).getVisibility() == View.GONE);
        assertEquals("", text(activity, R.id.notifications_title_label));
    }
}
