/*
 * Covers the prepay add-on in-use detail screen, opened two ways. One opens it straight from an
 * intent carrying given details. The other reaches it from the signed-in home screen through the
 * active add-ons list. Direct openings check which rows are visible or gone and what they say,
 * plus the analytics state logged. The home path checks that the tapped add-on's name becomes both
 * the screen title and the toolbar title. The account rule supplies the signed-in server that the
 * home path loads from.
 */
package uk.co.ee.myee.addons.prepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AddonInUseDetails;
import o.AddonInUseModel;
import o.AnalyticsLog;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;

@RunWith(RobolectricTestRunner.class)
public class PrepayAddonInUseDetailActivityTest {
    /**
     * The rule provides the signed-in account and stub server for the test.
     */
    @Rule
    public final SignedInServer account = new SignedInServer("kim.prepay@example.com", "Kim");

    private static PrepayAddonInUseDetailActivity open(AddonInUseDetails details) {
        // The intent comes from the activity's own static factory, wrapping the details in an
        // in-use model.
        Intent intent = PrepayAddonInUseDetailActivity.Cancellable(RuntimeEnvironment.getApplication(), new AddonInUseModel("world-pass", details));
        PrepayAddonInUseDetailActivity screen = Robolectric.buildActivity(PrepayAddonInUseDetailActivity.class, intent).setup().get();
        // Idling the main looper runs work the screen posted during setup before any assertion
        // reads a view.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheAddonInUseWithItsDurationEndAndCost() {
        // Cost "6.00" is shown as "£6.00", and the end date "2026-12-31" fills the expiry message.
        PrepayAddonInUseDetailActivity screen = open(new AddonInUseDetails("World Pass", "world-pass", "Use your plan worldwide.",
                "6.00", 30, "2026-12-01", "2026-12-31", "REF1", "2026-12-01T10:00"));
        assertEquals("World Pass", ((TextView) screen.findViewById(R.id.addon_title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addon_duration_group).getVisibility());
        assertEquals("£6.00", ((TextView) screen.findViewById(R.id.addon_cost_text_view)).getText().toString());
        assertEquals(screen.getString(R.string.paygAddons_inUse_expiryInfo, "2026-12-31"),
                ((TextView) screen.findViewById(R.id.payment_info)).getText().toString());
        // The screen must log a state event starting with the add-on detail state name.
        assertTrue(AnalyticsLog.events().stream().anyMatch(e -> e.startsWith("state " + screen.getString(R.string.anl_paygAddons_addonDetail_state))));
    }

    @Test
    public void detailsWithoutDurationOrCostKeepThoseRowsHidden() {
        // Cost, duration and dates are all null, so their groups must be GONE rather than showing
        // empty text.
        PrepayAddonInUseDetailActivity screen = open(new AddonInUseDetails("Roaming", "eu-pass", "Use your plan in Europe.",
                null, null, null, null, null, null));
        assertEquals(View.GONE, screen.findViewById(R.id.addon_duration_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cost_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.addon_expiry_info_group).getVisibility());
    }

    @Test
    public void anAddOnInUseTappedFromHomeIsTheToolbarsTitle() throws Exception {
        SpringboardL2Activity home = EntryScreens.start();
        // Waits until the bottom strip has its three tabs before tapping the first.
        EntryScreens.await(() -> ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() == 3);
        EntryScreens.click(((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabAt(0).view);
        EntryScreens.await(() -> home.findViewById(R.id.view_add_ons) != null && home.findViewById(R.id.view_add_ons).isShown());
        EntryScreens.click(home.findViewById(R.id.view_add_ons));
        // A one-slot array lets the polling lambda store the list it found, since lambdas can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        EntryScreens.await(() -> (list[0] = home.findViewById(R.id.activeAddonsRecyclerView)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1);
        // Measuring and laying out at 480 by 800 binds the view holders; without it
        // findViewHolderForAdapterPosition can return null.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 480, 800);
        EntryScreens.click(list[0].findViewHolderForAdapterPosition(1).itemView);

        // The intent started by the tap is taken from the app and its activity is opened.
        PrepayAddonInUseDetailActivity screen = EntryScreens.open(EntryScreens.started(PrepayAddonInUseDetailActivity.class));
        assertEquals("EU Pass", ((TextView) screen.findViewById(R.id.addon_title_text_view)).getText().toString());
        assertEquals("EU Pass", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
    }
}
