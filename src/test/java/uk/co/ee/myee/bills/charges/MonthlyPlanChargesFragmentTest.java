/*
 * Checks the plan charges screen of one bill. Each test builds a bill in memory with the ctn and
 * bill helpers, creates the fragment with the bill, a number index and a mode, and hosts it in a
 * test activity under a signed-in account rule. Rows appear only after hosting, so tests poll
 * through list, which lays the list out, and rows, which turns each row into its title and price.
 * Taps are checked through the next activity the host was asked to start.
 */
package uk.co.ee.myee.bills.charges;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.GradientColorInflaterCompat$ColorStops;
import o.DetailedBillSummary;
import o.nextStart;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.help.view.HelpItemActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class MonthlyPlanChargesFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /**
     * Cancellable holds the number, which later goes into the allowances path; asInterface holds
     * the charges in the order given, which is also the row order; getDefaultImpl holds the
     * number's own total.
     */
    private static DetailedBillSummary.Ctn ctn(String msisdn, String total, DetailedBillSummary.Charge... charges) {
        DetailedBillSummary.Ctn ctn = new DetailedBillSummary.Ctn();
        ctn.Cancellable = msisdn;
        ctn.asInterface = Arrays.asList(charges);
        ctn.getDefaultImpl = total;
        return ctn;
    }

    /**
     * bill.cancel is created before its asInterface is given the numbers. getDefaultImpl holds the
     * whole bill's total, which the screen does not show once a number is picked: 60.00 against
     * that number's 25.00 in the second test.
     */
    private static DetailedBillSummary bill(String total, DetailedBillSummary.Ctn... ctns) {
        DetailedBillSummary bill = new DetailedBillSummary();
        bill.cancel = new GradientColorInflaterCompat$ColorStops();
        bill.cancel.asInterface = Arrays.asList(ctns);
        bill.getDefaultImpl = total;
        return bill;
    }

    /** The rows' texts: title, and price when it shows one. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView price = row.findViewById(R.id.item_price);
            String title = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
            // Rows with no price view, or an empty one, such as the final link row, give only the
            // title, so expected lists carry no trailing space.
            rows.add(price == null || price.getText().length() == 0 ? title : title + " " + price.getText());
        }
        return rows;
    }

    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.charges_list);
        // The list creates child views only after a measure and a layout. The exact 1000 by 3000
        // size leaves room for every row in these tests, and it runs on each call, so each poll
        // sees rows added since the last one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** One number's plan charges with the bill's total, then what it used, which opens its allowances; help opens its page. */
    @Test
    public void showsThePlanChargesAndOpensWhatWasUsed() throws Exception {
        DetailedBillSummary bill = bill("35.00", ctn("07700900001", "35.00",
                new DetailedBillSummary.Charge("Monthly plan", "30.00", null),
                new DetailedBillSummary.Charge("Discount", "-5.00", "Loyalty discount for 12 months")));
        Fragment fragment = MonthlyPlanChargesFragment.asInterface(bill, 0, 0);
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);

        // Rows come in after the fragment is hosted, so the test polls, and list(...) lays the
        // list out again on each poll.
        await(() -> rows(list(fragment)).size() == 4);
        RecyclerView list = list(fragment);
        // Plain amount strings show with a pound sign, with a minus going before it: 30.00 becomes
        // £30.00 and -5.00 becomes -£5.00. The total row takes the number's 35.00, which is 30.00
        // less 5.00.
        assertEquals(Arrays.asList("Monthly plan £30.00", "Discount -£5.00", "Total £35.00", "See what you used"), rows(list));

        // Child 1 is the Discount row, the only charge given a description; its help icon opens
        // the help screen.
        list.getChildAt(1).findViewById(R.id.item_image_help).performClick();
        Intent help = shadowOf(host).getNextStartedActivity();
        assertEquals(HelpItemActivity.class.getName(), help.getComponent().getClassName());

        // Child 3, the last row, opens nextStart with the allowances path built from the number's
        // Cancellable value.
        list.getChildAt(3).performClick();
        Intent used = shadowOf(host).getNextStartedActivity();
        assertEquals(nextStart.class.getName(), used.getComponent().getClassName());
        assertEquals("/usage/07700900001/allowances", used.getStringExtra("EXTRA_INSIDE_ALLOWANCE_URL"));
    }

    /** Of several numbers, the picked one's charges, its own total and what it used. */
    @Test
    public void showsThePickedNumbersChargesAndTotal() throws Exception {
        DetailedBillSummary bill = bill("60.00",
                ctn("07700900001", "35.00", new DetailedBillSummary.Charge("Monthly plan", "35.00", null)),
                ctn("07700900002", "25.00", new DetailedBillSummary.Charge("SIM plan", "25.00", null)));
        // The second argument indexes the bill's numbers, so 1 picks the second one. Its total
        // 25.00 is shown instead of the bill's 60.00, and the labels switch to per-number wording.
        Fragment fragment = MonthlyPlanChargesFragment.asInterface(bill, 1, 0);
        UsageBillsTesting.host(fragment);

        await(() -> rows(list(fragment)).size() == 3);
        assertEquals(Arrays.asList("SIM plan £25.00", "Total for this number £25.00", "See what this number used"),
                rows(list(fragment)));
    }

    /** The account's own charges (mode 3) with the account total. */
    @Test
    public void showsTheAccountLevelCharges() throws Exception {
        // Neither number carries charges here, so any charge row must come from the account-level
        // part.
        DetailedBillSummary bill = bill("60.00", ctn("07700900001", "35.00"), ctn("07700900002", "25.00"));
        bill.cancel.getDefaultImpl = new DetailedBillSummary.AccountLevel();
        bill.cancel.getDefaultImpl.asInterface = Arrays.asList(new DetailedBillSummary.Charge("Account fee", "2.00", null));
        bill.cancel.getDefaultImpl.cancel = "2.00";
        // Mode 3 reads bill.cancel.getDefaultImpl: its asInterface charges as rows and its cancel
        // value as the account total.
        Fragment fragment = MonthlyPlanChargesFragment.asInterface(bill, 0, 3);
        UsageBillsTesting.host(fragment);

        await(() -> rows(list(fragment)).size() == 3);
        assertEquals(Arrays.asList("Account fee £2.00", "Account total £2.00", "See what this number used"),
                rows(list(fragment)));
    }

    /** Back on the page (its view made anew), each charge shows once. */
    @Test
    public void aViewMadeAnewShowsEachChargeOnce() throws Exception {
        DetailedBillSummary bill = bill("35.00", ctn("07700900001", "35.00",
                new DetailedBillSummary.Charge("Monthly plan", "35.00", null)));
        Fragment fragment = MonthlyPlanChargesFragment.asInterface(bill, 0, 0);
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        await(() -> rows(list(fragment)).size() == 3);

        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // while the fragment instance and its arguments stay.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        // Waiting for the last row and then comparing the whole list fails if the recreated view
        // adds its charges on top of the first set.
        await(() -> rows(list(fragment)).contains("See what you used"));
        assertEquals(Arrays.asList("Monthly plan £35.00", "Total £35.00", "See what you used"), rows(list(fragment)));
    }
}
