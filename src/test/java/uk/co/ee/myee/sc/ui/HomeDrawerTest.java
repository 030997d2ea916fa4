/*
 * Robolectric tests that start the app from its launcher for stub accounts served by
 * SignedInServer and drive the home screen's navigation drawer and line switcher. pickEach clicks
 * every drawer row in order and records, for each row title, whether the click swapped the page
 * fragment, started a screen or web page, or raised a dialog. pickEachFromSecond reorders that map
 * so home comes last. titleOf and subtitle read the toolbar, and lines reads the switcher rows.
 * The tests compare these results for pay monthly, pay as you go, prepaid plan and home broadband
 * accounts.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** The home screen's navigation drawer and line switcher, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    /** Signs the person in and starts the app: the launcher opens home, which is returned once its page shows. */
    private SpringboardL2Activity home(String email) throws Exception {
        // After the page appears, draining the started-activity queue leaves only screens started
        // by the test's own clicks for later next() calls to find.
        SpringboardL2Activity home = EntryScreens.launch(api.server, email);
        EntryScreens.await(() -> page(home) != null);
        drain(home);
        return home;
    }

    private static Fragment page(SpringboardL2Activity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
    }

    private static void drain(Activity activity) {
        // Each call removes one queued intent, so the loop simply empties the queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started so far
        }
    }

    private static RecyclerView menu(SpringboardL2Activity home) {
        RecyclerView menu = home.findViewById(R.id.viewDrawerMenuList);
        // The list is laid out off screen at 480 by 4000 pixels, tall enough for each row to get a
        // view holder that findViewHolderForAdapterPosition can return.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 4000);
        return menu;
    }

    /** Picks each drawer item in turn; what it opened: the home screen's page (its class) or the screen it started. */
    private Map<String, String> pickEach(SpringboardL2Activity home) throws Exception {
        // LinkedHashMap keeps the drawer order, which the expected strings in the tests depend on.
        Map<String, String> opened = new LinkedHashMap<>();
        int count = menu(home).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // The list is measured and laid out again for each row, because the previous click may
            // have changed the screen.
            RecyclerView menu = menu(home);
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
            Fragment before = page(home);
            EntryScreens.click(row);
            // A click has three possible outcomes, and the wait ends on whichever comes first: a
            // new page fragment, a started screen, or a dialog.
            EntryScreens.await(() -> page(home) != before || shadowOf(home).peekNextStartedActivity() != null
                    || EntryScreens.dialog(home) != null);
            api.settle();
            String next = EntryScreens.next(home);
            if (next != null) {
                // a screen of the app by its class, a web page by its path
                opened.put(title, next.contains(" ") ? "web " + android.net.Uri.parse(next.split(" ")[1]).getPath() : next.substring(next.lastIndexOf('.') + 1));
                drain(home);
            } else if (EntryScreens.dialog(home) != null) {
                opened.put(title, "dialog");
                EntryScreens.dialog(home).dismiss();
                // The dialog fragment tagged notification_dialog is removed at once with
                // commitNow, so the next row starts with no dialog left attached.
                home.getSupportFragmentManager().beginTransaction().remove(home.getSupportFragmentManager().findFragmentByTag("notification_dialog")).commitNow();
            } else {
                // The click started no screen and raised no dialog, so it swapped the page in
                // root_fragment, and that page is recorded by its simple class name.
                opened.put(title, page(home).getClass().getSimpleName());
            }
        }
        return opened;
    }

    @Test
    public void payMonthlyDrawerItemsOpenTheirScreens() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        assertEquals("{Current usage=CurrentUsageL2Fragment, Plans and add-ons=PostpayPlansAddonsL2Fragment, "
                + "Bills and payments=BillsAndPaymentsFragment, Family gifting=FamilyGiftingFragment, Upgrade=YourUpgradesActivity, "
                + "What's new=WhatsNewSectionsFragment, Rewards=PromotionFragment, Your vouchers=VouchersActivity, Help=HelpActivity, "
                + "Settings=SettingsL2Fragment, Home=SpringboardL2TabbedFragment}", pickEachFromSecond(home).toString());
    }

    /** Picks the items after the first (home, which shows already), then home again. */
    private Map<String, String> pickEachFromSecond(SpringboardL2Activity home) throws Exception {
        Map<String, String> all = pickEach(home);
        Map<String, String> opened = new LinkedHashMap<>(all);
        // The first key is the Home row, clicked while home already shows. Removing it and putting
        // it back moves it to the end of the insertion order, so {Home, Current usage, ...}
        // becomes {Current usage, ..., Home}.
        String first = opened.keySet().iterator().next();
        opened.remove(first);
        opened.put(first, all.get(first));
        return opened;
    }

    @Test
    public void payAsYouGoDrawerItemsOpenTheirScreens() throws Exception {
        SpringboardL2Activity home = home("sam.prepay@example.com");
        assertEquals("{Current usage=PrepayCurrentUsageFragment, Packs and add-ons=PrepayPacksAndAddonsL2Fragment, "
                + "Free boosts=FreeBoostsFragment, Top up and balance=TopUpAndBalanceFragment, What's new=WhatsNewPaygAndSmeFragment, Rewards=PromotionFragment, "
                + "Your vouchers=VouchersActivity, Help=HelpActivity, Settings=SettingsL2Fragment, Home=SpringboardL2TabbedFragment}",
                pickEachFromSecond(home).toString());
    }

    @Test
    public void prepaidPlanHomeShowsItsCardsAndItsDrawerItems() throws Exception {
        SpringboardL2Activity home = home("sam.ppp@example.com");
        assertEquals("SpringboardPrePaidPlansFragment", page(home).getClass().getSimpleName());
        // The walk through the drawer starts only once the data allowance card shows an amount
        // ending in GB.
        EntryScreens.await(() -> home.findViewById(R.id.data_allowance_remaining_amount) != null
                && ((TextView) home.findViewById(R.id.data_allowance_remaining_amount)).getText().toString().endsWith("GB"));
        // the first web page asks first (once); the others open the web at once
        assertEquals("{Current usage=dialog, Your plan=web /ppp/plan, Add-ons=web /ppp/add-ons, Top up and balance=web /ppp/top-up, "
                + "Rewards=PromotionFragment, Your vouchers=VouchersActivity, Help=HelpActivity, Settings=SettingsL2Fragment, "
                + "Home=SpringboardPrePaidPlansFragment}", pickEachFromSecond(home).toString());
    }

    /** Picks the drawer item of this text; the toolbar's title once its page has loaded ("" when none shows). */
    private String titleOf(SpringboardL2Activity home, String item) throws Exception {
        RecyclerView menu = menu(home);
        // Every row is checked, but only the row whose title matches is clicked. If no title
        // matches, the toolbar is read as it already was.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (item.equals(((TextView) row.findViewById(R.id.item_title)).getText().toString())) {
                Fragment before = page(home);
                EntryScreens.click(row);
                EntryScreens.await(() -> page(home) != before);
                api.settle();
            }
        }
        TextView title = home.findViewById(R.id.toolbarTitle);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
    }

    @Test
    public void payAsYouGoDrawerPagesShowTheirOwnTitles() throws Exception {
        SpringboardL2Activity home = home("sam.prepay@example.com");
        assertEquals(app.getString(R.string.paygCurrentUsage_cumulative_navBarTitle), titleOf(home, "Current usage"));
        assertEquals(app.getString(R.string.paygAddons_cumulative_navBarTitle), titleOf(home, "Packs and add-ons"));
        assertEquals(app.getString(R.string.freeBoosts_mainScreen_freeBoostsTitle), titleOf(home, "Free boosts"));
        assertEquals(app.getString(R.string.paygTopUp_cumulative_navBarTitle), titleOf(home, "Top up and balance"));
        // After the last page, Top up and balance, no toolbar subtitle is visible.
        assertEquals("", subtitle(home));
    }

    private static List<TextView> lines(SpringboardL2Activity home) {
        LinearLayout lines = home.findViewById(R.id.drawerLines);
        List<TextView> rows = new ArrayList<>();
        // Every child of drawerLines is cast to TextView, one per line in the switcher.
        for (int i = 0; i < lines.getChildCount(); i++) {
            rows.add((TextView) lines.getChildAt(i));
        }
        return rows;
    }

    private static String subtitle(SpringboardL2Activity home) {
        TextView subtitle = home.findViewById(R.id.toolbarSubtitle);
        return subtitle.getVisibility() == View.VISIBLE ? subtitle.getText().toString() : "";
    }

    @Test
    public void theLineSwitcherReloadsHomeForTheOtherLine() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        List<TextView> rows = lines(home);
        // This account has two lines, and the first is selected when home opens.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).isSelected());
        String other = rows.get(1).getText().toString();
        Fragment before = page(home);
        // The subtitle ends in GB once the first line's allowance has loaded. It is kept to show
        // later that the switch changed it.
        EntryScreens.await(() -> subtitle(home).endsWith("GB"));
        String firstLine = subtitle(home);
        EntryScreens.click(rows.get(1));
        // The switch counts as done once a new page fragment has replaced the old one and the
        // subtitle ends in 10GB.
        EntryScreens.await(() -> page(home) != before && subtitle(home).endsWith("10GB"));
        // The first line's subtitle must not end in " 10GB", so the wait above could only have
        // passed on the second line's data.
        assertTrue(firstLine, !firstLine.endsWith(" 10GB"));
        // The new page received the chosen line as its subscription argument, and that
        // subscription's msisdn equals the row's text.
        assertEquals(other, ((shared.Subscription) page(home).requireArguments().getSerializable("subscription")).getMsisdn());
        assertTrue(lines(home).get(1).isSelected());
    }

    @Test
    public void theSwitchersHomeBroadbandEntryAsksThenOpensItsBenefitsOnTheWeb() throws Exception {
        SpringboardL2Activity home = home("sam.broadband@example.com");
        List<TextView> rows = lines(home);
        // This account has a third switcher row, titled from the springboard_homeBroadband_title
        // string.
        assertEquals(3, rows.size());
        assertEquals(app.getString(R.string.springboard_homeBroadband_title), rows.get(2).getText().toString());
        EntryScreens.click(rows.get(2));
        // Clicking that row starts nothing by itself; a dialog asks first.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        EntryScreens.click(EntryScreens.dialog(home).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming starts a view intent for the benefits URL, which next reports as the action
        // and the URL joined by a space.
        assertEquals(Intent.ACTION_VIEW + " " + app.getString(R.string.global_urls_homeBroadbandBenefits), EntryScreens.next(home));
    }
}
