/*
 * Tests the what's-new screens against the local API server. show hosts a fragment in a plain
 * activity, and the tests poll with await until loaded content appears. They then read either
 * visible view texts through texts or the item lists of the child section fragments through items.
 * Pay-monthly params give two sections: the first holds five offers including the open order, and
 * the second holds one "Your line" item per subscription of the first account. Pay-as-you-go shows
 * only the lines section. With the API URL pointed at a closed port, each of the two sections
 * shows the load error.
 */
package uk.co.ee.myee.whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shared.AccountRole;
import shared.AccountType;
import shared.WhatsNewPaygAndSmeFragment;
import shared.WhatsNewParams;
import shared.WhatsNewSectionsFragment;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** What's new as the home screen opens it (its sections and their items), against the local API server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WhatsNewFragmentTest {
    @Rule
    public final SignedInServer api = new SignedInServer("sam@example.com", "Sam");

    /**
     * Only the account type and the open-orders path vary between tests. The other arguments, such
     * as the legal-owner role and the recommendation and add-on paths, are fixed.
     */
    private static WhatsNewParams params(AccountType type, String openOrders) {
        return new WhatsNewParams("07700900001", type, AccountRole.LEGAL_OWNER, false, "2026-12-20", openOrders, "/recommendations", "/add-ons", (byte) 0);
    }

    private static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so the tests can find it by its
        // container id straight after show.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The texts of the views with this id, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews count, so views with the id that are invisible or gone are left
        // out. The recursion goes depth-first through children, which keeps the list in layout
        // order.
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    @Test
    public void payMonthlyShowsItemsForTheLineThenTheAccountsLines() throws Exception {
        // The open-orders path is built from the number of the first account as the server reports
        // it, so the order item can be found.
        AppCompatActivity activity = show(WhatsNewSectionsFragment.newInstance(params(AccountType.POSTPAY, "/home/accounts/" + account().get("accountNumber").getAsString() + "/open-orders")));
        View root = activity.findViewById(android.R.id.content);

        WhatsNewSectionsFragment sections = (WhatsNewSectionsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The test waits until both sections are filled, five items in the first and two in the
        // second, before any text is checked.
        await(() -> items(sections, 0).size() == 5 && items(sections, 1).size() == 2);
        assertEquals(List.of("For you", "What's new"), texts(root, R.id.titleView));
        assertTrue(items(sections, 0).toString(), items(sections, 0).containsAll(List.of("Your order", "Add a tablet", "EU Pass", "Apple Music", "Smart benefits")));
        List<String> lines = new ArrayList<>();
        // The expected second section is derived from server data: one "Your line <msisdn>" entry
        // per subscription, in order. Subscriptions A then B give ["Your line A", "Your line B"].
        account().getAsJsonArray("subscriptions").forEach(line -> lines.add("Your line " + line.getAsJsonObject().get("msisdn").getAsString()));
        assertEquals(lines, items(sections, 1));
        // The analytics log must hold an add-line recommendation event. On failure, the whole log
        // is shown as the message.
        assertTrue(o.AnalyticsLog.events().toString(), o.AnalyticsLog.events().stream().anyMatch(e -> e.contains("add line recommendation offer")));
    }

    @Test
    public void payAsYouGoShowsOnlyTheAccountsLines() throws Exception {
        AppCompatActivity activity = show(WhatsNewPaygAndSmeFragment.newInstance(params(AccountType.PREPAY, "")));
        View root = activity.findViewById(android.R.id.content);

        await(() -> texts(root, R.id.whatsNewItemTitle).size() == 2);
        // The prepay screen holds a single child section fragment.
        assertEquals(1, activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments().size());
        assertEquals(List.of("What's new"), texts(root, R.id.titleView));
    }

    @Test
    public void payMonthlyWithTheServerOutOfReachShowsTheErrorInEachSection() throws Exception {
        // Port 1 on loopback is expected to refuse connections, so each section's request fails.
        System.setProperty("app.api.url", "http://127.0.0.1:1");
        AppCompatActivity activity = show(WhatsNewSectionsFragment.newInstance(params(AccountType.POSTPAY, "/home/accounts/1/open-orders")));
        View root = activity.findViewById(android.R.id.content);

        // Two messages, one for each section, both with the same error text.
        await(() -> texts(root, R.id.errorMessage).size() == 2);
        assertEquals(List.of("What's new could not be loaded", "What's new could not be loaded"), texts(root, R.id.errorMessage));
    }

    /** The titles of the items the host's section (0, 1, ...) lists. */
    private static List<String> items(Fragment host, int section) {
        List<String> titles = new ArrayList<>();
        List<Fragment> sections = host.getChildFragmentManager().getFragments();
        // An index past the current child count yields an empty list instead of throwing. This
        // lets await poll before the sections have been added.
        if (sections.size() > section) {
            // Every child at the index is cast to WhatsNewFragment, so a child of another type
            // would throw ClassCastException.
            for (o.WhatsNewItem item : ((WhatsNewFragment) sections.get(section)).asInterface.getDefaultImpl) {
                titles.add(item.title);
            }
        }
        return titles;
    }

    private com.google.gson.JsonObject account() throws Exception {
        // The first entry of the server's accounts listing supplies the account number and
        // subscriptions used above.
        return api.get("/home/accounts").getAsJsonArray("accounts").get(0).getAsJsonObject();
    }
}
