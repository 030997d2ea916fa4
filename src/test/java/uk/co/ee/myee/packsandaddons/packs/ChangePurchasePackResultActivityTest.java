/*
 * Robolectric tests for the pack purchase result screen. Each test builds the activity through its
 * own newIntent from a given PackPurchaseResult, then reads back its view texts and visibility and
 * the events that AnalyticsLog recorded. The first-purchase case also taps the call-to-action and
 * checks that the activity finishes. The empty partial case checks that absent fields hide their
 * views.
 */
package uk.co.ee.myee.packsandaddons.packs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AnalyticsLog;
import o.NpsEvent;
import o.PackPurchaseResult;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.Clicks;

@RunWith(RobolectricTestRunner.class)
public class ChangePurchasePackResultActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every test opens with the category "Data packs", false for the flag and the EVENT_PACK_BUY
     * NPS event, so only the result differs between tests. setup() drives the activity to resumed
     * before it is returned.
     */
    private ChangePurchasePackResultActivity open(PackPurchaseResult result) {
        return Robolectric.buildActivity(ChangePurchasePackResultActivity.class,
                ChangePurchasePackResultActivity.newIntent(app, result, "Data packs", false, NpsEvent.EVENT_PACK_BUY)).setup().get();
    }

    private static String text(ChangePurchasePackResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void openClicks() throws Exception {
        Clicks.open();
    }

    @Test
    public void firstPackShowsWhatWasBoughtAndIsTracked() {
        ChangePurchasePackResultActivity activity = open(new PackPurchaseResult(PackPurchaseResult.Type.FIRST_TIME,
                "You've got a new pack", "It starts today", "Big Data Pack", "10GB data", "Total", "£15.00", "Done"));

        assertEquals("You've got a new pack", text(activity, R.id.success_title));
        assertEquals("Big Data Pack", text(activity, R.id.pack_name));
        assertEquals("£15.00", text(activity, R.id.total_amount));
        assertTrue(AnalyticsLog.events().contains("nps EVENT_PACK_BUY"));
        // The success state event carries values derived from the result. The price "£15.00"
        // becomes revenue 15.0, the pack name "Big Data Pack" becomes product big_data_pack and
        // the category "Data packs" becomes data_packs, each lowercased with spaces turned into
        // underscores.
        assertTrue(AnalyticsLog.events().stream().anyMatch(e -> e.startsWith("state " + app.getString(R.string.anl_packAddons_packPurchaseSuccess_state))
                && e.contains("paygpackandaddons.pack_revenueamount=15.0") && e.contains("product=big_data_pack")
                && e.contains("category=data_packs") && e.contains("payg_pack_and_addons_offer=paid_boosts")));

        activity.findViewById(R.id.cta_button).performClick();
        // Idling the main looper runs any work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPartialResultShowsOnlyTheTitle() {
        ChangePurchasePackResultActivity activity = open(new PackPurchaseResult(PackPurchaseResult.Type.EMPTY_PARTIAL,
                "Your pack is on its way", null, null, null, null, null, "OK"));

        assertEquals("Your pack is on its way", text(activity, R.id.success_title));
        // With a null name, description and price, the pack name view is hidden rather than left
        // blank, while the title and button keep their text.
        assertEquals(View.GONE, activity.findViewById(R.id.pack_name).getVisibility());
        assertEquals("OK", text(activity, R.id.cta_button));
    }
}
