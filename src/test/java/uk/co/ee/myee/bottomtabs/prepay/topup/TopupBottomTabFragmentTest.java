package uk.co.ee.myee.bottomtabs.prepay.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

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

import uk.co.ee.myee.R;
import uk.co.ee.myee.stubserver.ApiServer;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

/** The pay as you go top-up tab, as home's tabs open it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class TopupBottomTabFragmentTest {
    private ApiServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("myee.api.url", server.url());
        server.addAccount("kim.prepay@example.com", "secret", "Kim");
        token = server.tokenFor("kim.prepay@example.com");
        new o.forTag(RuntimeEnvironment.getApplication()).save(token, "Kim");
    }

    @After
    public void stopServer() {
        System.clearProperty("myee.api.url");
        server.close();
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The tab of the account's line (0 or 1), and that line's links. */
    private AppCompatActivity show(JsonObject links, String msisdn) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                TopupBottomTabFragment.newInstance(links.get("packs").getAsString(), links.get("topups").getAsString(), msisdn)).commitNow();
        return activity;
    }

    private JsonObject line(int index) throws Exception {
        return get("/home/accounts").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("subscriptions").get(index).getAsJsonObject();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceLastTopUpAndManagesTheRecurringTopUpOnTheWeb() throws Exception {
        PacksTopupRoutes.state(server).addTopUp("kim.prepay@example.com", "3 Jan 2027", 1000, "card");
        PacksTopupRoutes.state(server).addTopUp("kim.prepay@example.com", "9 Jan 2027", 500, "card");
        JsonObject line = line(0);
        JsonObject links = line.getAsJsonObject("links");
        String msisdn = line.get("msisdn").getAsString();
        String balance = get(links.get("prepay-credit").getAsString()).get("balance").getAsString();
        AppCompatActivity activity = show(links, msisdn);

        await(() -> text(activity, R.id.current_balance).equals(balance));
        assertEquals("Last top-up on 9 Jan 2027", text(activity, R.id.last_top_up_date));
        assertEquals(get("/home/lines/" + msisdn + "/recurring-top-up").get("amount").getAsString() + " every month", text(activity, R.id.recurring_top_up_text));
        assertEquals("Manage", text(activity, R.id.btn_recurring_top_up));

        activity.findViewById(R.id.btn_recurring_top_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment breakout = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag("breakout");
        ((AlertDialog) breakout.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.global_urls_breakToMyEEWeb) + "?action=manageRecurringTopUp", web.getDataString());
    }

    @Test
    public void lineWithoutTopUpsOffersToSetOneUp() throws Exception {
        JsonObject line = line(1);
        AppCompatActivity activity = show(line.getAsJsonObject("links"), line.get("msisdn").getAsString());

        await(() -> !text(activity, R.id.current_balance).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.last_top_up_date).getVisibility());
        assertEquals("Set up", text(activity, R.id.btn_recurring_top_up));
    }
}
