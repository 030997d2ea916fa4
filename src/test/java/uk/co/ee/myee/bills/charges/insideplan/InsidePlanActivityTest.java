/*
 * Checks two usage screens against the stub server behind the account rule. The allowances screen
 * lists each allowance with its use and used-up state, and an extra charge of current usage leads
 * on to its itemised charges. Both tests wait for the adapter to fill before laying out and
 * reading a list.
 */
package uk.co.ee.myee.bills.charges.insideplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.addFontWeightStyle;
import o.nextStart;
import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment;

@RunWith(RobolectricTestRunner.class)
public class InsidePlanActivityTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /**
     * Joins each shown row as its label, the amount used and a used-up marker when that row's
     * indicator is visible, with rows separated by a semicolon, so a single string compares the
     * whole list.
     */
    private static String rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(rows.length() == 0 ? "" : "; ")
                    .append(((TextView) row.findViewById(R.id.summary_label)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.summary_used)).getText())
                    .append(row.findViewById(R.id.summary_used_up).getVisibility() == View.VISIBLE ? " (used up)" : "");
        }
        return rows.toString();
    }

    @Test
    public void showsWhatWasUsedOfEachAllowanceAndWhichIsUsedUp() throws Exception {
        // The screen is opened with one number's allowances path and fetches its allowances from
        // it.
        nextStart activity = Robolectric.buildActivity(nextStart.class,
                nextStart.newIntent(RuntimeEnvironment.getApplication(), "/usage/07700900123/allowances")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Three allowances are served, and the wait ends once all three are in the adapter.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Only Data, with 10 GB used of 10 GB, is marked used up; the two unlimited allowances are
        // not.
        assertEquals("Data 10 GB of 10 GB (used up); Minutes 120 mins of Unlimited; Texts 35 texts of Unlimited", rows(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.headerLayout).getVisibility());
    }

    /** A tap on an extra charge of current usage opens its category's itemised charges (its unbilled itemisation). */
    @Test
    public void anExtraChargeOpensItsItemisation() throws Exception {
        // OUTSIDE_ALLOWANCE asks the fragment for the number's extra charges of current usage,
        // here a single charge.
        ExtraChargesFragment fragment = ExtraChargesFragment.newInstance("07700900123", "OUTSIDE_ALLOWANCE");
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        RecyclerView charges = fragment.requireView().findViewById(R.id.extra_charges_list);
        await(() -> charges.getAdapter().getItemCount() == 1);
        charges.measure(0, 0);
        charges.layout(0, 0, 1000, 2000);
        // The click goes to the charge's item container inside the row, not to the row itself.
        charges.getChildAt(0).findViewById(R.id.extra_charge_items_container).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        // The itemisation model carries the usage path of the charge's category for the same
        // number.
        assertEquals("/usage/07700900123/charges/voice", ((addFontWeightStyle) next.getSerializableExtra("EXTRA_BUNDLE_MODEL")).access$001);
        // The started intent is fed to the itemisation screen itself, so the test checks that the
        // screen loads three items from that path and titles itself with the category.
        MonthlyPlanGroupItemsActivity itemisation = Robolectric.buildActivity(MonthlyPlanGroupItemsActivity.class, next).setup().get();
        RecyclerView list = itemisation.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Calls to premium numbers", ((TextView) itemisation.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
