/*
 * Drives the itemised bill charges screens through the UI, starting from launch, against a stub
 * server whose per-account data each test may edit first. billsPage opens home and its bills and
 * payments tab, and open clicks a bill line by its text and opens the activity that line started.
 * rows and itemRows lay a list out at a fixed size and flatten each visible row into one string
 * for comparison. Edits to UsageBillsRoutes.Data (numbers, account charges, extra-charge groups)
 * are made before the first screen loads, so responses reflect them. The last test holds AsyncTask
 * work in a list to control when contact lookups run.
 */
package uk.co.ee.myee.bills.charges;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import o.nextStart;
import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.extra.groups.ExtraChargesGroupsActivity;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;
import uk.co.ee.myee.bills.charges.vat.VatChargesActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

/** A bill's itemised charges from the start: home, bills and payments, a bill's line, and on down. */
@RunWith(RobolectricTestRunner.class)
public class BillChargesTest {
    @Rule
    public final SignedInServer api = new SignedInServer("sam@example.com", "Sam");
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The stub server's data for the account, edited by tests before screens load.
     */
    private UsageBillsRoutes.Data data;

    @Before
    public void readData() {
        // The rule's server is already started when this runs, since JUnit rules wrap @Before
        // methods.
        data = UsageBillsRoutes.of(api.server, "sam@example.com");
    }

    /** Opens home from the launcher, then its bills and payments tab, and waits for the latest bill's lines. */
    private Activity billsPage() throws Exception {
        Activity home = EntryScreens.start();
        // Home's tabs appear asynchronously, so the test polls for the tab before clicking it.
        EntryScreens.await(() -> tab(home, "Bills and payments") != null);
        EntryScreens.click(tab(home, "Bills and payments").view);
        // The "Monthly plan" line showing is the sign that the latest bill's lines have loaded.
        EntryScreens.await(() -> find(home.getWindow().getDecorView(), "Monthly plan") != null);
        return home;
    }

    private static TabLayout.Tab tab(Activity home, String title) {
        TabLayout tabs = home.findViewById(R.id.bottomTabsStrip);
        // A missing strip returns null, so callers polling through await simply try again.
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            View view = tabs.getTabAt(i).getCustomView();
            // Tabs are matched by the text in their custom view; tabs without one are skipped.
            if (view != null && title.equals(((TextView) view.findViewById(R.id.tab_title)).getText().toString())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The shown row (a view group) holding a text view with the text. */
    private static View find(View view, String text) {
        // Non-visible subtrees are skipped, so a hidden row with the same text is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A match returns the parent group rather than the TextView, so the click lands on
                // the row; children are searched depth-first in order, and the first match wins.
                if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                    return view;
                }
                View found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the bill line and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, String line) throws Exception {
        EntryScreens.click(find(from.getWindow().getDecorView(), line));
        // getNextStartedActivity takes the intent the click started, and the generic T is inferred
        // from the caller's variable.
        return EntryScreens.open(shadowOf(from).getNextStartedActivity());
    }

    private static List<String> rows(RecyclerView list) {
        // An exact 1000 by 3000 size lays out every row as a child, so getChildAt covers all of
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView price = row.findViewById(R.id.item_price);
            String title = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
            // The price is appended only when visible and non-empty, so "Total" with "£35.00"
            // gives "Total £35.00", while a link row with no price keeps just its title.
            rows.add(price == null || price.getVisibility() != View.VISIBLE || price.getText().length() == 0 ? title : title + " " + price.getText());
        }
        return rows;
    }

    /** One number: the monthly plan line opens its plan charges with the total, and what it used opens in plan. */
    @Test
    public void monthlyPlanOfOneNumberOpensItsChargesAndWhatItUsed() throws Exception {
        MonthlyPlanChargesActivity plan = open(billsPage(), "Monthly plan");
        assertEquals("£35.00", ((TextView) plan.findViewById(R.id.charges_header_text)).getText().toString());
        RecyclerView charges = plan.findViewById(R.id.charges_list);
        // The charges load asynchronously; the test waits for all three rows before comparing.
        EntryScreens.await(() -> rows(charges).size() == 3);
        assertEquals(Arrays.asList("Sam's plan £35.00", "Total £35.00", "See what you used"), rows(charges));

        // The third row is the link to usage, which starts the in-plan usage screen.
        charges.getChildAt(2).performClick();
        nextStart used = EntryScreens.open(shadowOf(plan).getNextStartedActivity());
        // The allowances URL carries the single number in its path.
        assertEquals("/usage/07700900001/allowances", used.getIntent().getStringExtra("EXTRA_INSIDE_ALLOWANCE_URL"));
    }

    /** Several numbers: the account's own charges and each number; a number opens its charges under its user, the account's open theirs. */
    @Test
    public void monthlyPlanOfSeveralNumbersListsThemAndOpensEach() throws Exception {
        // A second number and a 500 account fee are added before loading; the fee appears below as
        // "£5.00".
        data.billNumbers.add("07700900002");
        data.accountCharges.add(new Object[]{"Account fee", 500});
        MonthlyPlanChargesActivity plan = open(billsPage(), "Monthly plan");
        RecyclerView numbers = plan.findViewById(R.id.users_list);
        // The account's own charges come first, then each number in spaced format with its amount.
        assertEquals(Arrays.asList("Account charges £5.00", "07700 900001 £15.00", "07700 900002 £15.00"), rows(numbers));

        numbers.getChildAt(2).performClick();
        MonthlyPlanChargesActivity second = EntryScreens.open(shadowOf(plan).getNextStartedActivity());
        assertEquals("07700 900002", ((TextView) second.findViewById(R.id.header_user_name)).getText().toString());
        assertEquals("£15.00", ((TextView) second.findViewById(R.id.header_amount)).getText().toString());
        RecyclerView charges = second.findViewById(R.id.charges_list);
        EntryScreens.await(() -> rows(charges).size() == 3);
        assertEquals(Arrays.asList("Alex's plan £15.00", "Total for this number £15.00", "See what this number used"), rows(charges));

        // Row 0 is the account charges row, which opens the account's own plan charges.
        numbers.getChildAt(0).performClick();
        MonthlyPlanChargesActivity account = EntryScreens.open(shadowOf(plan).getNextStartedActivity());
        RecyclerView own = account.findViewById(R.id.charges_list);
        EntryScreens.await(() -> rows(own).size() >= 2);
        // Only the first two rows are compared, because the wait accepts two or more.
        assertEquals(Arrays.asList("Account fee £5.00", "Account total £5.00"), rows(own).subList(0, 2));
    }

    /** The VAT line opens the bill's VAT lines and total. */
    @Test
    public void vatOpensTheBillsVat() throws Exception {
        VatChargesActivity vat = open(billsPage(), "VAT (included)");
        RecyclerView lines = vat.findViewById(R.id.charges_list);
        // The included VAT is one sixth of the gross: £39.50 × 20 / 120 ≈ £6.58.
        assertEquals(Arrays.asList("VAT at 20% of £39.50 £6.58", "Total £6.58"), rows(lines));
    }

    /** One number's extra charges open its groups with their amount, and a group opens its itemised charges, newest first. */
    @Test
    public void extraChargesOfOneNumberOpenItsGroupsAndAGroupsCharges() throws Exception {
        ExtraChargesGroupsActivity groups = open(billsPage(), "Extra charges");
        assertEquals("£4.50", ((TextView) groups.findViewById(R.id.amountTextView)).getText().toString());
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        EntryScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // One group of three calls whose amounts, £0.75 + £1.50 + £2.25, add up to the £4.50
        // total.
        assertEquals(Arrays.asList("Calls to premium numbers £4.50"), rows(list));

        list.getChildAt(0).performClick();
        MonthlyPlanGroupItemsActivity items = EntryScreens.open(shadowOf(groups).getNextStartedActivity());
        RecyclerView charges = items.findViewById(R.id.recycler_view);
        EntryScreens.await(() -> charges.getAdapter().getItemCount() == 3);
        assertEquals("3 calls, 2:05", ((o.getNextAnim) items.findViewById(R.id.toolbar)).getSubtitle().toString());
        assertEquals("£4.50", ((TextView) items.findViewById(R.id.amountTextView)).getText().toString());
        // Rows are newest first, so the dates run from 3 Dec down to 1 Dec.
        assertEquals(Arrays.asList("09098 790002 Date and time: 3 Dec 2026, 09:02 Duration: 1:02 £0.75",
                "09098 790001 Date and time: 2 Dec 2026, 09:01 Duration: 0:41 £1.50",
                "09098 790000 Date and time: 1 Dec 2026, 09:00 Duration: 0:20 £2.25"),
                itemRows(charges));
    }

    /** A group of more than a page shows the next page as the list reaches its end, and another order starts again from the first page. */
    @Test
    public void aGroupsChargesPageOnAndSortByCost() throws Exception {
        // The first group is replaced with 12 message charges, more than one page holds.
        data.extraCharges.set(0, new Object[]{"Texts to short codes", "message", 1200, 12, 0, null});
        ExtraChargesGroupsActivity groups = open(billsPage(), "Extra charges");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        EntryScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).performClick();
        MonthlyPlanGroupItemsActivity items = EntryScreens.open(shadowOf(groups).getNextStartedActivity());
        RecyclerView charges = items.findViewById(R.id.recycler_view);
        // The first page gives 11 adapter items before any scrolling.
        EntryScreens.await(() -> charges.getAdapter().getItemCount() == 11);
        assertEquals("12 messages", ((o.getNextAnim) items.findViewById(R.id.toolbar)).getSubtitle().toString());

        // Laying out a 30000-tall list brings its end into view, which loads the next page.
        itemRows(charges);
        EntryScreens.await(() -> charges.getAdapter().getItemCount() == 12);
        List<String> all = itemRows(charges);
        // Newest first puts 12 Dec at the top and 1 Dec at index 11.
        assertEquals("09098 790011 Date and time: 12 Dec 2026, 09:11 £0.15", all.get(0));
        assertEquals("09098 790000 Date and time: 1 Dec 2026, 09:00 £1.90", all.get(11));
        assertEquals("Newest first", ((TextView) items.findViewById(R.id.sorting_txt_name)).getText().toString());

        // The tap shows the sort dialog fragment, and idling lets its transaction run so
        // findFragmentByTag can find it.
        EntryScreens.click(items.findViewById(R.id.sorting_root));
        EntryScreens.idle();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment)
                items.getSupportFragmentManager().findFragmentByTag("PickSortDialog")).getDialog();
        // Picking position 1 chooses "Highest cost", as the label check below confirms.
        picker.getListView().performItemClick(null, 1, 1);
        // A new order reloads from the first page, so the count drops back to 11 and the label
        // changes.
        EntryScreens.await(() -> charges.getAdapter().getItemCount() == 11
                && "Highest cost".contentEquals(((TextView) items.findViewById(R.id.sorting_txt_name)).getText()));
        // The £1.90 charge is the highest, so it heads the list under the new order.
        assertEquals("09098 790000 Date and time: 1 Dec 2026, 09:00 £1.90", itemRows(charges).get(0));
    }

    /** The texts of each shown row of a group's charges: to whom, when, how long, how much. */
    private static List<String> itemRows(RecyclerView list) {
        // The list is 30000 tall so every loaded row is laid out, which also brings the list's end
        // into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[]{R.id.item_destination, R.id.item_date, R.id.item_duration, R.id.item_amount}) {
                TextView text = list.getChildAt(i).findViewById(id);
                // Absent or hidden fields are skipped, so message rows, which have no duration,
                // have three parts.
                if (text != null && text.getVisibility() == View.VISIBLE) {
                    // A space is added only between fields, never before the first.
                    row.append(row.length() == 0 ? "" : " ").append(text.getText());
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Home's current usage tab shows as extra charges so far what the line's charges page lists outside the plan, in pounds as that page does. */
    @Test
    public void homesExtraChargesAreTheChargesOutsideThePlan() throws Exception {
        // The added £6.00 data charge plus the existing £4.50 group gives the £10.50 both screens
        // must show.
        data.extraCharge("Data abroad", "data", 600, 0, 0, "1.2");
        Activity home = EntryScreens.start();
        EntryScreens.await(() -> tab(home, "Current usage") != null);
        EntryScreens.click(tab(home, "Current usage").view);
        EntryScreens.await(() -> home.findViewById(R.id.txt_extra_charges_cost) != null
                && "£10.50".contentEquals(((TextView) home.findViewById(R.id.txt_extra_charges_cost)).getText()));

        // The drawer for the usage tab is opened, and the test waits for its Charges entry before
        // tapping it.
        uk.co.ee.myee.billsandpayments.FromHome.drawer(home, "Current usage");
        EntryScreens.await(() -> uk.co.ee.myee.billsandpayments.FromHome.shows(home, "Charges"));
        uk.co.ee.myee.billsandpayments.FromHome.tap(home, "Charges");
        EntryScreens.await(() -> home.findViewById(R.id.outside_usage_gbp) != null
                && "£10.50".contentEquals(((TextView) home.findViewById(R.id.outside_usage_gbp)).getText()));
    }

    /** Several numbers' extra charges list them, and a number opens its groups, and a group its charges, under its own header. */
    @Test
    public void extraChargesOfSeveralNumbersListThemAndOpenOnesGroups() throws Exception {
        data.billNumbers.add("07700900002");
        // The READ_CONTACTS permission is granted before the numbers list loads.
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MonthlyPlanChargesActivity numbers = open(billsPage(), "Extra charges");
        RecyclerView list = numbers.findViewById(R.id.users_list);
        // The second number has no extra charges and is listed at "£0.00".
        assertEquals(Arrays.asList("07700 900001 £4.50", "07700 900002 £0.00"), rows(list));
        list.getChildAt(0).performClick();
        ExtraChargesGroupsActivity first = EntryScreens.open(shadowOf(numbers).getNextStartedActivity());
        // The header's device text comes from the server asynchronously, so the test polls for it.
        EntryScreens.await(() -> first.findViewById(R.id.header_device) != null
                && ((TextView) first.findViewById(R.id.header_device)).getText().toString().equals("Apple iPhone 15"));
        assertEquals("£4.50", ((TextView) first.findViewById(R.id.header_amount)).getText().toString());

        RecyclerView groups = first.findViewById(R.id.recycler_view);
        EntryScreens.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        // Laying the list out first makes row 0 exist for the click.
        rows(groups);
        groups.getChildAt(0).performClick();
        MonthlyPlanGroupItemsActivity items = EntryScreens.open(shadowOf(first).getNextStartedActivity());
        EntryScreens.await(() -> items.findViewById(R.id.header_device) != null
                && ((TextView) items.findViewById(R.id.header_device)).getText().toString().equals("Apple iPhone 15"));
        assertEquals("£4.50", ((TextView) items.findViewById(R.id.header_amount)).getText().toString());
    }

    /** Left while a group's charges are still matched with contacts, the screen stays up; back on it, each charge shows once. */
    @Test
    public void aGroupsChargesLeftWhileLoadingShowOnceOnReturn() throws Exception {
        data.billNumbers.add("07700900002");
        MonthlyPlanChargesActivity numbers = open(billsPage(), "Extra charges");
        RecyclerView list = numbers.findViewById(R.id.users_list);
        rows(list);
        list.getChildAt(0).performClick();
        ExtraChargesGroupsActivity first = EntryScreens.open(shadowOf(numbers).getNextStartedActivity());
        RecyclerView groups = first.findViewById(R.id.recycler_view);
        EntryScreens.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        rows(groups);
        groups.getChildAt(0).performClick();
        List<Runnable> lookups = new ArrayList<>();
        // AsyncTask work is appended to the list instead of running, so the test chooses when
        // lookups execute.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        ActivityController<MonthlyPlanGroupItemsActivity> items =
                Robolectric.buildActivity(MonthlyPlanGroupItemsActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        EntryScreens.await(() -> !lookups.isEmpty());

        // The screen is stopped while its lookup is pending, and that lookup is then completed
        // while it is stopped.
        items.pause().stop();
        runAll(lookups);
        // Coming back queues another lookup; after it runs, each of the three charges must appear
        // exactly once.
        items.restart().start().resume();
        EntryScreens.await(() -> !lookups.isEmpty());
        runAll(lookups);

        RecyclerView charges = items.get().findViewById(R.id.recycler_view);
        EntryScreens.await(() -> charges.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("09098 790002 Date and time: 3 Dec 2026, 09:02 Duration: 1:02 £0.75",
                "09098 790001 Date and time: 2 Dec 2026, 09:01 Duration: 0:41 £1.50",
                "09098 790000 Date and time: 1 Dec 2026, 09:00 Duration: 0:20 £2.25"),
                itemRows(charges));
    }

    /** Runs the held background work, then what it posted back. */
    private static void runAll(List<Runnable> work) {
        // The queued work is copied and the list cleared before running, so tasks queued during
        // the run land in the emptied list rather than the one being iterated.
        List<Runnable> now = new ArrayList<>(work);
        work.clear();
        now.forEach(Runnable::run);
        // Idling then runs the results that the work posted back to the main looper.
        EntryScreens.idle();
    }
}
