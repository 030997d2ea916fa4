/*
 * Robolectric tests that launch the app and tap home's bottom tabs. tap selects a tab, waits for
 * the pager to show that index and takes the page fragment from the pager's adapter. shows then
 * checks the page's class and waits for a given text anywhere in its view tree, collected by
 * texts. The tests cover pay monthly and pay as you go tabs, the plan tab's button and upgrade
 * banner, and the contract end date after a line switch.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UpgradesRoutes;

/** The pay monthly home's bottom tabs, opened from the app's start as a person taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final SignedInServer api = new SignedInServer();

    private SpringboardL2Activity home(String email) throws Exception {
        SpringboardL2Activity home = EntryScreens.launch(api.server, email);
        // Home counts as ready only once the tab strip exists and has at least one tab.
        EntryScreens.await(() -> home.findViewById(R.id.bottomTabsStrip) != null
                && ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() > 0);
        return home;
    }

    /** Taps the tab; the page it shows once open. */
    private static Fragment tap(SpringboardL2Activity home, int index) throws Exception {
        TabLayout tabs = home.findViewById(R.id.bottomTabsStrip);
        ViewPager pager = home.findViewById(R.id.bottomTabsPager);
        tabs.getTabAt(index).select();
        EntryScreens.idle();
        // Selecting the tab is not enough on its own; the pager must also be visible and on that
        // index.
        EntryScreens.await(() -> pager.getVisibility() == View.VISIBLE && pager.getCurrentItem() == index);
        // instantiateItem returns the fragment the adapter holds for this index, and finishUpdate
        // follows it to close the adapter's update as PagerAdapter expects.
        Object page = pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        return (Fragment) page;
    }

    /**
     * Collects, depth first in child order, the text of every visible TextView with non-empty
     * text. Visibility is checked only on the TextView itself, so text under a hidden parent is
     * still collected.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the tab and waits until its page shows the text. */
    private static void shows(SpringboardL2Activity home, int tab, String page, String text) throws Exception {
        Fragment shown = tap(home, tab);
        assertEquals(page, shown.getClass().getSimpleName());
        // The page's view may not exist yet right after the tap, so it is checked for null before
        // its texts are collected.
        EntryScreens.await(() -> shown.getView() != null && texts(shown.getView()).contains(text));
    }

    @Test
    public void payMonthlyTabsShowTheirPagesInAnyOrder() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        // a tab tapped while the panel is open loads its page too
        shows(home, 1, "PlanAndAddonsBottomTabFragment", "add-ons on your plan");
        // Tabs are tapped out of index order (1, then 0, then 2), so each page must load whichever
        // page showed before.
        shows(home, 0, "CurrentUsageBottomTabFragment", "Charges outside your plan");
        shows(home, 2, "BillsAndPaymentsFragment", "Download your bill (PDF)");
    }

    @Test
    public void planTabsButtonShowsUnderThePlanAndOpensIt() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        shows(home, 1, "PlanAndAddonsBottomTabFragment", "See your plan");
        View plan = home.findViewById(R.id.btnPlan);
        // The button is clicked only once it is shown and has a laid-out width.
        EntryScreens.await(() -> plan.isShown() && plan.getWidth() > 0);
        EntryScreens.click(plan);
        // The plan button replaces the home page in root_fragment with
        // PostpayPlansAddonsL2Fragment.
        EntryScreens.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.root_fragment)
                .getClass().getSimpleName().equals("PostpayPlansAddonsL2Fragment"));
    }

    @Test
    public void planTabShowsTheUpgradeBannerTheBannersAnswerGives() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        tap(home, 1);
        TextView title = home.findViewById(R.id.txt_upgade);
        EntryScreens.await(() -> title.isShown() && title.getText().toString().equals("Sam, it's time for a new phone"));
    }

    @Test
    public void planTabGivesTheLinesContractEndAsADay() throws Exception {
        SpringboardL2Activity home = home("sam@example.com");
        // The msisdn of the account's second line (index 1) is read from the stub server, and home
        // is switched to that line before the plan tab opens.
        String second = HomeLines.line(api.server, "sam@example.com", 1).get("msisdn").getAsString();
        FromHome.switchLine(home, second);
        // The expected date is the stub's end date for the second line, formatted with d MMM yyyy
        // in the UK locale: the day has no leading zero and the month is abbreviated.
        shows(home, 1, "PlanAndAddonsBottomTabFragment", "Your contract ends on " + UpgradesRoutes.data(api.server, "sam@example.com")
                .secondLineEnds.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.UK)));
    }

    @Test
    public void payAsYouGoTabsShowTheirPages() throws Exception {
        SpringboardL2Activity home = home("sam.prepay@example.com");
        // Pay as you go has its own tab set: packs at index 0, top-up at 1 and boosts at 2.
        shows(home, 0, "PackAndAddonsBottomTabFragment", "add-ons in use");
        shows(home, 1, "TopupBottomTabFragment", "Recurring top-up");
        shows(home, 2, "BoostBottomTabFragment", "Free boosts");
    }
}
