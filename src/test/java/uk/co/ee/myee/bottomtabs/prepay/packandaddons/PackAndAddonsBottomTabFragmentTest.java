/*
 * Tests the prepay packs and add-ons tab in a plain AppCompatActivity. Each tab is built through
 * newInstance with packs data, an add-ons URL and a Subscription line, and is started with
 * onTabSelected(). show() reads the line's packs through its "packs" link and converts each one to
 * PacksData.Pack before building the tab. The tests check the current pack, the add-on count, and
 * the overlay and buy-flow launches; the fallback with no packs data, no URL and no pack links;
 * and the error screen when the packs load fails.
 */
package uk.co.ee.myee.bottomtabs.prepay.packandaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.PacksData;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;

/** The pay as you go packs and add-ons tab, as home's tabs open it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PackAndAddonsBottomTabFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("kim.prepay@example.com", "Kim");

    private Subscription line(int index) throws Exception {
        // Converts the account's line JSON at the given index into the Subscription type the tab
        // takes.
        return new Gson().fromJson(account.line(index), Subscription.class);
    }

    private AppCompatActivity show(Subscription line, String addOnsUrl) throws Exception {
        List<PacksData.Pack> packs = new ArrayList<>();
        // Each JSON pack is converted one at a time; PacksData.from then wraps the list for
        // newInstance.
        for (com.google.gson.JsonElement pack : account.get(line.getLinks().get("packs")).getAsJsonArray("packs")) {
            packs.add(new Gson().fromJson(pack, PacksData.Pack.class));
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PackAndAddonsBottomTabFragment tab = PackAndAddonsBottomTabFragment.newInstance(PacksData.from(packs), addOnsUrl, line);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        tab.onTabSelected();
        return activity;
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCurrentPackAndAddOnsAndOpensChangePackAndTheBuyFlow() throws Exception {
        Subscription line = line(0);
        // The line's add-ons, as home's tabs hand them on.
        String addOnsUrl = "/home/lines/" + line.getMsisdn() + "/add-ons";
        AppCompatActivity activity = show(line, addOnsUrl);

        JsonObject current = account.get(line.getLinks().get("packs")).getAsJsonArray("packs").get(0).getAsJsonObject();
        await(() -> text(activity, R.id.current_pack_name).equals(current.get("name").getAsString()));
        assertEquals("Change pack", text(activity, R.id.btn_packs_yellow));
        // The expected count comes from the same add-ons URL, so the test follows whatever the
        // server holds.
        int addOns = account.get(addOnsUrl).getAsJsonArray("addons").size();
        await(() -> text(activity, R.id.txt_no_of_addons).equals(String.valueOf(addOns)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_add_ons).getVisibility());

        // No overlay limit in the remote config: changing a pack goes through the packs overlay first.
        activity.findViewById(R.id.btn_packs_yellow).performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PacksFullScreenOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        core.ChangePackModel model = overlay.getParcelableExtra("extra");
        assertEquals(line.getMsisdn(), model.msisdn);
        // categoryId carries the line's packs-available link.
        assertEquals(line.getLinks().get("packs-available"), model.categoryId);

        activity.findViewById(R.id.btn_addons_yellow).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyAddonFlowActivity.class.getName(), buy.getComponent().getClassName());
    }

    @Test
    public void withoutPacksOrAddOnsLinksOffersAPackAndKeepsTheAddOnsSection() throws Exception {
        Subscription line = line(0);
        line.getLinks().remove("packs-available");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // noPacks is the same object as line, so both link removals apply to the one Subscription.
        Subscription noPacks = line;
        noPacks.getLinks().remove("packs");
        PackAndAddonsBottomTabFragment tab = PackAndAddonsBottomTabFragment.newInstance(null, null, noPacks);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        tab.onTabSelected();

        // With no packs data the yellow button reads "Top up", pack_message shows and the add-ons
        // button is GONE.
        assertEquals("Top up", text(activity, R.id.btn_packs_yellow));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pack_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_addons_yellow).getVisibility());

        // Without a pack, the pack button's journey is the change-pack screen itself, never the overlay.
        tab.openChangePack(new common.Gl2UiResponse());
        assertEquals(ChangePackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPacksLoadOpensTheErrorScreen() throws Exception {
        Subscription line = line(0);
        // The packs link is pointed at a path whose load fails, so the tab starts ErrorActivity.
        line.getLinks().put("packs", account.server.url() + "/home/lines/0000/packs");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PackAndAddonsBottomTabFragment tab = PackAndAddonsBottomTabFragment.newInstance(null, null, line);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        tab.onTabSelected();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(uk.co.ee.myee.sc.ui.error.ErrorActivity.class.getName(), error.getComponent().getClassName());
        o.ErrorScreenParams params = error.getParcelableExtra("params");
        // The params carry the generic error title in Cancellable, and getLifecycle must be true.
        assertEquals(activity.getString(R.string.errors_genericErrorV2_title), params.Cancellable);
        assertTrue("the error screen only closes", params.getLifecycle);
    }
}
