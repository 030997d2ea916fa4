/*
 * Checks the extra charges groups screen for a bill's numbers. open builds a bill whose usage
 * holds the entries made by number and starts the activity at a chosen entry; the screen then
 * loads that entry's groups from the stub server behind the account rule. Tests read the header
 * amount, the laid-out group rows and the intent a tap starts, and a bill id the server lacks
 * drives the error path.
 */
package uk.co.ee.myee.bills.charges.extra.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.DetailedBillSummary;
import o.addFontWeightStyle;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import o.parseTileMode;
import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.multictn.MultiCtnHeaderFragment;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

@RunWith(RobolectricTestRunner.class)
public class ExtraChargesGroupsActivityTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /**
     * Builds one number's usage entry. Cancellable is the bill's charges path for that number,
     * getDefaultImpl its device path, onTransact the amount shown in the header and asInterface
     * the number itself.
     */
    private static parseTileMode number(String bill, String msisdn, String amount) {
        parseTileMode entry = new parseTileMode();
        entry.Cancellable = "/bills/" + bill + "/charges/" + msisdn;
        entry.getDefaultImpl = "/usage/" + msisdn + "/device";
        entry.onTransact = amount;
        entry.asInterface = msisdn;
        return entry;
    }

    /**
     * Puts the entries into bill.asInterface.Cancellable and starts the activity through its own
     * intent builder, with position picking the entry. setup() runs create, start and resume, so
     * the screen is showing when this returns.
     */
    private static ExtraChargesGroupsActivity open(int position, parseTileMode... numbers) {
        DetailedBillSummary bill = new DetailedBillSummary();
        bill.asInterface = new DetailedBillSummary.Usage();
        bill.asInterface.Cancellable = Arrays.asList(numbers);
        Intent intent = ExtraChargesGroupsActivity.asInterface(RuntimeEnvironment.getApplication(), bill, position);
        return Robolectric.buildActivity(ExtraChargesGroupsActivity.class, intent).setup().get();
    }

    private static List<String> rows(RecyclerView list) {
        // A measure spec of 0 is UNSPECIFIED, so the list measures freely before the fixed 1000 by
        // 3000 layout creates its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<String> rows = new ArrayList<>();
        // Every row must have both a title view and a price view; a missing one throws instead of
        // being skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.item_price)).getText());
        }
        return rows;
    }

    /** One number's extra charges on a bill: its amount, its groups, and a group opens its itemised charges. */
    @Test
    public void showsTheGroupsAndOpensAGroupsCharges() throws Exception {
        ExtraChargesGroupsActivity activity = open(0, number("B202612", "07700900001", "4.50"));
        // The header shows the entry's amount 4.50 with a pound sign, read from the passed bill
        // with no wait.
        assertEquals("£4.50", ((TextView) activity.findViewById(R.id.amountTextView)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The groups load from the entry's charges path after the screen is up, so the adapter may
        // still be null at first.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Calls to premium numbers £4.50"), rows(list));
        assertEquals("Sam, December 2026", activity.toolbar.getSubtitle().toString());

        // The tap passes on the group's own usage path for the same number, not the bill path
        // given in, inside an addFontWeightStyle extra.
        list.getChildAt(0).performClick();
        Intent itemised = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthlyPlanGroupItemsActivity.class.getName(), itemised.getComponent().getClassName());
        assertEquals("/usage/07700900001/charges/voice", ((addFontWeightStyle) itemised.getSerializableExtra("EXTRA_BUNDLE_MODEL")).asInterface);
    }

    /** Of several numbers, the picked one's header is the per-number header. */
    @Test
    public void showsThePickedNumbersHeader() throws Exception {
        // Position 1 of two entries selects the second number, and the header slot then holds the
        // per-number header fragment.
        ExtraChargesGroupsActivity activity = open(1, number("B202612", "07700900001", "4.50"),
                number("B202612", "07700900002", "0.00"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.headerLayout) instanceof MultiCtnHeaderFragment);
    }

    /** Groups that can't be loaded open the error screen. */
    @Test
    public void opensTheErrorScreenWhenTheGroupsCantBeLoaded() throws Exception {
        // The stub server has no charges for this bill id, so the groups request fails.
        ExtraChargesGroupsActivity activity = open(0, number("NO-SUCH-BILL", "07700900001", "4.50"));
        await(() -> {
            // peek leaves the intent in place, so each poll sees the same one until the error
            // screen has been started.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ErrorActivity.class.getName());
        });
    }
}
