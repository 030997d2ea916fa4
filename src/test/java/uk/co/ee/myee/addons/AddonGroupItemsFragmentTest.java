/*
 * Robolectric tests for the list of add-ons inside one group. The fragment is built from a fixed
 * two-add-on group, a number and a payment type. It is hosted in BuyFlowHost, so a tapped row is
 * reported back through that activity's picked field. The postpay test checks the caption, the row
 * count and what a tap passes on. The prepay test checks that the caption is gone while both rows
 * stay.
 */
package uk.co.ee.myee.addons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.BuyableAddon;
import o.BuyableAddonGroup;
import o.LinePaymentType;
import uk.co.ee.myee.R;

@RunWith(RobolectricTestRunner.class)
public class AddonGroupItemsFragmentTest {

    /**
     * Two add-ons fit well inside the 2000-pixel-high layout, so getChildCount sees every item as
     * a child row.
     */
    private static final BuyableAddonGroup ROAMING = new BuyableAddonGroup("Roaming",
            Arrays.asList(new BuyableAddon("eu-pass", "EU Pass", "Use your plan in Europe.", "2.5"),
                    new BuyableAddon("world-pass", "World Pass", "Use your plan worldwide.", "6")));

    private static BuyFlowHost show(LinePaymentType tariff) {
        BuyFlowHost flow = Robolectric.setupActivity(BuyFlowHost.class);
        flow.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonGroupItemsFragment.newInstance(ROAMING, "07700900001", tariff)).commitNow();
        // A RecyclerView under Robolectric gets no real layout pass. Measuring and laying it out
        // by hand at 480 by 2000 pixels is what creates its child rows. Idling the main looper
        // afterwards runs any posted work before the assertions.
        RecyclerView list = flow.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return flow;
    }

    @Test
    public void postpayListsTheGroupsAddonsAndPassesTheOnePicked() {
        BuyFlowHost flow = show(LinePaymentType.POSTPAY);
        assertEquals("Roaming", ((TextView) flow.findViewById(R.id.categoryName)).getText().toString());
        RecyclerView list = flow.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("World Pass", ((TextView) list.getChildAt(1).findViewById(R.id.addon_title)).getText().toString());

        list.getChildAt(1).performClick();

        // BuyFlowHost records a picked add-on as the group name, a slash and the add-on id. This
        // shows the second row handed over world-pass together with the Roaming group.
        assertEquals("Roaming/world-pass", flow.picked);
    }

    @Test
    public void prepayHidesThePlanCaptions() {
        BuyFlowHost flow = show(LinePaymentType.PREPAY);
        // In the prepay form the category caption is hidden with GONE, while the rows themselves
        // are still built.
        assertEquals(View.GONE, flow.findViewById(R.id.categoryName).getVisibility());
        assertEquals(2, ((RecyclerView) flow.findViewById(R.id.recycler_view)).getChildCount());
    }
}
