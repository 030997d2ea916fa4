/*
 * Opens the prepay packs and add-ons fragment in an empty activity, wiring its links from the
 * signed-in account's first line as the local server lists it. It then checks each of the two
 * pager tabs against the server's own answers. The packs tab must show the name of the first pack
 * the packs link returns. The add-ons tab must show its active list, where tapping an entry starts
 * the in-use detail screen. The SignedInServer rule has to run first, since the line and every
 * expected value come from its server.
 */
package uk.co.ee.myee.packsandaddons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.PacksAndAddonsParams;
import shared.Subscription;
import uk.co.ee.myee.R;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ee.myee.addons.prepay.PrepayAddonInUseDetailActivity;

/** The packs and add-ons page as the home screen opens it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PrepayPacksAndAddonsL2FragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("kim.prepay@example.com", "Kim");

    @Test
    public void showsThePacksTabWithTheCurrentPackAndTheAddOnsTab() throws Exception {
        JsonObject json = account.line(0);
        Subscription line = new Gson().fromJson(json, Subscription.class);
        // The self, packs, prepay allowances and credit links come from the line's links map,
        // while both add-ons links are built from the number, so they share one path.
        PacksAndAddonsParams.Builder builder = new PacksAndAddonsParams.Builder();
        builder.selfUrl = line.getLinks().get("self");
        builder.packsUrl = line.getLinks().get("packs");
        builder.allowancesPrepayUrl = line.getLinks().get("allowances-prepay");
        builder.prepayCreditUrl = line.getLinks().get("prepay-credit");
        builder.addonsUrl = "/home/lines/" + line.getMsisdn() + "/add-ons";
        builder.addonsAvailableUrl = "/home/lines/" + line.getMsisdn() + "/add-ons";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before the next step, so the pager wait below is looking
        // at the fragment's own views.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                PrepayPacksAndAddonsL2Fragment.newInstance(new PacksAndAddonsParams(builder, (byte) 0))).commitNow();

        // The pager exists before its adapter is set, so the wait needs both the view and the
        // adapter before a tab can be selected.
        await(() -> activity.findViewById(R.id.tabPager) != null && ((ViewPager) activity.findViewById(R.id.tabPager)).getAdapter() != null);
        ViewPager pager = activity.findViewById(R.id.tabPager);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected title is read from the server rather than fixed, so the check follows
        // whatever the first entry of the packs answer is named.
        String current = account.get(line.getLinks().get("packs")).getAsJsonArray("packs").get(0).getAsJsonObject().get("name").getAsString();
        await(() -> activity.findViewById(R.id.pack_title_text_view) != null
                && current.equals(((TextView) activity.findViewById(R.id.pack_title_text_view)).getText().toString()));
        assertEquals("Packs & add-ons", activity.getTitle().toString());

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> activity.findViewById(R.id.activeAddonsLayout) != null
                && activity.findViewById(R.id.activeAddonsLayout).getVisibility() == View.VISIBLE);

        // A tap on an add-on in use opens its details with the line's add-ons and credit links.
        RecyclerView list = activity.findViewById(R.id.activeAddonsRecyclerView);
        // Measuring and laying out at a fixed 480 by 800 makes the list bind its rows; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is the row whose model must carry the "EU Pass" name checked below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.content.Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepayAddonInUseDetailActivity.class.getName(), details.getComponent().getClassName());
        o.AddonInUseModel model = details.getParcelableExtra("EXTRA_BUNDLE_MODEL");
        assertEquals("EU Pass", model.details.addonName);
    }
}
