package uk.co.ee.myee.sc.ui.fragments.currentusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.DataSourcesSection;

import uk.co.ee.myee.R;
import uk.co.ee.myee.allowances.postpay.ZeroRatedDataAllowancesDelegate;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

/** Current usage from the home screen's drawer: a line's allowances and its charges outside them. */
@RunWith(RobolectricTestRunner.class)
public class CurrentUsageFromHomeTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private static final String EMAIL = "sam@example.com";

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Home, then the drawer's current usage: the usage screen on its allowances. */
    private Activity currentUsage(Activity home) throws Exception {
        FromHome.drawer(home, "Current usage");
        await(() -> home.findViewById(R.id.recycler_allowances) != null && FromHome.shows(home, "Allowances"));
        return home;
    }

    /** On home, current usage's toolbar shows its page's title, and the drawer's menu icon stays. */
    @Test
    public void theToolbarShowsThePagesTitleAndKeepsTheDrawersIcon() throws Exception {
        Activity home = currentUsage(FromHome.open(api.server, EMAIL));

        TextView title = home.findViewById(R.id.toolbarTitle);
        assertTrue(title.isShown());
        assertEquals("Allowances", title.getText().toString());
        assertTrue(((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.configurableToolbar)).getNavigationIcon() != null);
    }

    /** The second line has used all its data: switched to in the drawer, its usage shows the data used up beside its other allowances. */
    @Test
    public void showsTheLinesAllowancesOneUsedUp() throws Exception {
        Activity home = FromHome.open(api.server, EMAIL);
        String second = HomeLines.line(api.server, EMAIL, 1).get("msisdn").getAsString();
        FromHome.switchLine(home, second);
        currentUsage(home);

        RecyclerView list = home.findViewById(R.id.recycler_allowances);
        // the account's plan change notice, the header, then the allowances
        await(() -> FromHome.shows(home, "Allowances for " + second) && list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View card = list.getChildAt(2);
        View data = ((android.view.ViewGroup) card.findViewById(R.id.allowance_rows)).getChildAt(0);
        assertEquals("All 10GB used", text(data, R.id.allowance_usage));
        assertEquals(View.VISIBLE, data.findViewById(R.id.allowance_add_more).getVisibility());
        View calls = ((android.view.ViewGroup) card.findViewById(R.id.allowance_rows)).getChildAt(1);
        assertEquals("Calls", text(calls, R.id.allowance_name));
        assertEquals(View.GONE, calls.findViewById(R.id.allowance_add_more).getVisibility());
    }

    /** The account behind the line's billing-account link has a plan change: the allowances page tells of it. */
    @Test
    public void theAllowancesShowTheAccountsPlanChange() throws Exception {
        Activity home = currentUsage(FromHome.open(api.server, EMAIL));
        String second = HomeLines.line(api.server, EMAIL, 1).get("msisdn").getAsString();

        await(() -> FromHome.shows(home, "Line " + second + " moves to its new plan on your next bill"));
    }

    @Test
    public void theChargesTabListsTheChargesOutsideTheAllowancesWithTheirTotal() throws Exception {
        UsageBillsRoutes.of(api.server, EMAIL).extraCharge("Data abroad", "data", 600, 0, 0, "1.2");
        Activity home = currentUsage(FromHome.open(api.server, EMAIL));
        // the charges page is made beside the allowances with the usage's total, before it asks for its charges
        await(() -> home.findViewById(R.id.outside_usage_gbp) != null);
        assertEquals("£10.50", text(home.findViewById(R.id.extra_charges_layout), R.id.outside_usage_gbp));
        FromHome.tap(home, "Charges");

        RecyclerView list = home.findViewById(R.id.extra_charges_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("£10.50", text(home.findViewById(R.id.extra_charges_layout), R.id.outside_usage_gbp));
        assertEquals("3 calls, 2:05 mins", text(list.getChildAt(0), R.id.allowance_category_summary));
        assertEquals("£4.50", text(list.getChildAt(0), R.id.allowance_total_cost));
        // the default account has two numbers: the page's help and rows speak of them
        assertEquals("1.2 GB used across your numbers\nData used outside the allowances of your numbers", text(list.getChildAt(1), R.id.allowance_category_summary));
        assertEquals("Charges outside the allowances of your numbers.", text(home.findViewById(R.id.extra_charges_layout), R.id.extra_charges_contextual_help));
    }

    /** An account of several numbers with nothing outside the allowances: the number's own empty state, with its device. */
    @Test
    public void noChargesOutsideTheAllowancesOnAnAccountOfSeveralNumbers() throws Exception {
        UsageBillsRoutes.of(api.server, EMAIL).extraCharges.clear();
        Activity home = currentUsage(FromHome.open(api.server, EMAIL));
        FromHome.tap(home, "Charges");

        await(() -> home.findViewById(R.id.txt_device_name) != null && text(home.getWindow().getDecorView(), R.id.txt_device_name).equals("Apple iPhone 15"));
        assertEquals("£0.00", text(home.getWindow().getDecorView(), R.id.txt_amount_zero));
        assertTrue(home.findViewById(R.id.extra_charges_list) == null || !home.findViewById(R.id.extra_charges_list).isShown());
    }

    /** An account of one number with nothing outside the allowances: the single number's empty state. */
    @Test
    public void noChargesOutsideTheAllowancesOnAnAccountOfOneNumber() throws Exception {
        String email = "sam.oneline@example.com";
        UsageBillsRoutes.of(api.server, email).extraCharges.clear();
        Activity home = currentUsage(FromHome.open(api.server, email));
        FromHome.tap(home, "Charges");

        await(() -> FromHome.shows(home, "You have no extra charges"));
        assertEquals("£0.00", text(home.getWindow().getDecorView(), R.id.txt_amount_zero));
        assertTrue(home.findViewById(R.id.txt_device_name) == null || !home.findViewById(R.id.txt_device_name).isShown());
    }

    /** A free data section's holder, bound again to a section without rows, expands to no rows. */
    @Test
    public void aReboundFreeDataSectionShowsNoRowsOfTheOneBefore() {
        ZeroRatedDataAllowancesDelegate delegate = new ZeroRatedDataAllowancesDelegate();
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
        DataSourcesSection withRow = new DataSourcesSection();
        withRow.Cancellable = java.util.Collections.singletonList(new DataSourcesSection.getDefaultImpl());
        java.util.List<DataSourcesSection> items = java.util.Arrays.asList(withRow, new DataSourcesSection());
        delegate.onBindViewHolder(items, 0, holder, java.util.Collections.emptyList());
        delegate.onBindViewHolder(items, 1, holder, java.util.Collections.emptyList());
        holder.itemView.findViewById(R.id.expandable_section_header_text).performClick();
        assertEquals(0, ((android.view.ViewGroup) holder.itemView.findViewById(R.id.free_data_usage_container)).getChildCount());
    }
}
