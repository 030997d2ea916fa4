/*
 * Drives the free boosts page from the app's launch. Each test seeds the server's boosts state for
 * the prepay email and calls open(). open() starts the app, drains the activities home has
 * started, lays out the drawer list and clicks its "Free boosts" row, so the page replaces home's
 * root fragment. shown() checks visibility up the parent chain, earned() counts selected stamp
 * views, and next() pops the class name of the next started activity. The tests cover a full-card
 * claim, a claim refused after the stamps drop, stamp collecting, the packs overlay then
 * change-pack journey, and a retry after the server cannot be reached.
 */
package uk.co.ee.myee.boosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import core.ChangePackModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ClaimSuccessActivity;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.Clicks;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;
import uk.co.ee.myee.stubserver.BoostsRoutes;

/** The free boosts page, from the app's start: home's drawer item of a pay as you go line opens it. */
@RunWith(RobolectricTestRunner.class)
public class FreeBoostsFragmentTest {
    /**
     * The same email goes to the rule and to every BoostsRoutes call, so the seeded state belongs
     * to the signed-in user.
     */
    private static final String EMAIL = "kim.prepay@example.com";
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Kim");
    /**
     * Set only by open(); page() and next() read it, so they may only be used after open().
     */
    private SpringboardL2Activity home;

    /** Starts the app, which opens home, and picks the drawer's free boosts item. */
    private FreeBoostsFragment open() throws Exception {
        home = EntryScreens.start();
        // Waits until home's root slot holds any fragment, so the drawer and the started-activity
        // queue exist before the steps below.
        EntryScreens.await(() -> page() != null);
        // getNextStartedActivity() removes each intent it returns, so this empty loop drains the
        // queue; later reads then see only what the page itself starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started so far
        }
        RecyclerView menu = home.findViewById(R.id.viewDrawerMenuList);
        // The list is measured and laid out at 480 by 4000 pixels so that its rows get view
        // holders; a row past that height would have no holder, and reading itemView would throw a
        // NullPointerException.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 4000);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their shown title, and the loop does not stop after a click, so
            // every row titled "Free boosts" gets clicked.
            if (((TextView) row.findViewById(R.id.item_title)).getText().toString().equals("Free boosts")) {
                EntryScreens.click(row);
            }
        }
        // The click swaps the fragment in root_fragment, so the wait ends only once that slot
        // holds the free boosts page.
        EntryScreens.await(() -> page() instanceof FreeBoostsFragment);
        return (FreeBoostsFragment) page();
    }

    private Fragment page() {
        return home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
    }

    private static boolean shown(View view) {
        // Walks up through each View parent and stops at the first parent that is not a View; any
        // non-VISIBLE step counts as hidden. For example, a VISIBLE child of a GONE container
        // gives false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static int earned(ViewGroup stamps) {
        // Counts the children in the selected state. The tests expect 5 after seeding 5 stamps and
        // 2 after seeding 2.
        int earned = 0;
        for (int i = 0; i < stamps.getChildCount(); i++) {
            earned += stamps.getChildAt(i).isSelected() ? 1 : 0;
        }
        return earned;
    }

    private String next() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Gives null when nothing was started, and it consumes the intent, so a second call
        // returns the one after it.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void fullStampCardClaimsAFreeBoostFromTheDrawersFreeBoostsPage() throws Exception {
        // With five stamps the page shows three boost choices and the claim section, which is what
        // the first wait expects.
        BoostsRoutes.state(account.server).setStamps(EMAIL, 5);
        FreeBoostsFragment page = open();

        EntryScreens.await(() -> page.claimBoostsSelectorRecycler.getChildCount() == 3 && shown(page.claimBoostsView));
        assertEquals("Free boosts", home.getTitle().toString());
        assertEquals("You've earned a free boost", page.packsRemainingLabelTextView.getText().toString());
        assertEquals(5, earned(page.loyaltyStampsView));
        assertTrue(shown(page.viewStampsEarnedBoostsContainer));
        assertEquals("About free boosts", page.moreInfoTitleTextView.getText().toString());
        // The add button stays disabled until a choice is clicked, as the check after the first
        // click confirms.
        assertFalse(page.addThisBoostCta.isEnabled());

        Clicks.open();
        EntryScreens.click(page.claimBoostsSelectorRecycler.getChildAt(0));
        assertTrue(page.addThisBoostCta.isEnabled());
        Clicks.open();
        EntryScreens.click(page.addThisBoostCta);

        // peek leaves the intent in the queue so that the next line can take it with
        // getNextStartedActivity.
        EntryScreens.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent added = shadowOf(home).getNextStartedActivity();
        assertEquals(ClaimSuccessActivity.class.getName(), added.getComponent().getClassName());
        ClaimSuccessActivity success = EntryScreens.open(added);
        EntryScreens.await(() -> ((TextView) success.findViewById(R.id.claim_success_title)).getText().toString().equals("1GB data boost added"));
    }

    @Test
    public void claimThatNoLongerHasAFreeBoostOpensTheErrorScreen() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 5);
        FreeBoostsFragment page = open();
        EntryScreens.await(() -> page.claimBoostsSelectorRecycler.getChildCount() == 3);
        Clicks.open();
        EntryScreens.click(page.claimBoostsSelectorRecycler.getChildAt(1));
        // The stamps drop to four after the choice is made but before the add click, so the claim
        // no longer has a free boost behind it and the page starts ErrorActivity.
        BoostsRoutes.state(account.server).setStamps(EMAIL, 4);
        Clicks.open();
        EntryScreens.click(page.addThisBoostCta);

        EntryScreens.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ErrorActivity.class.getName(), next());
    }

    @Test
    public void collectingStampsShowsTheStampsToGoAndTheLinesBoosts() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 2);
        // The last argument marks a boost active (true) or used (false). One of each gives "1 of 2
        // boosts active" and a second row showing "Used" at half alpha.
        BoostsRoutes.state(account.server).addBoost(EMAIL, "data", "1", "GB", true);
        BoostsRoutes.state(account.server).addBoost(EMAIL, "texts", "500", "texts", false);
        FreeBoostsFragment page = open();

        EntryScreens.await(() -> shown(page.viewStampsCollectContainer) && page.currentBoostsContainer.getChildCount() == 2);
        // Two stamps of five leave 3 to collect.
        assertEquals("3", page.collectNumberTextView.getText().toString());
        assertEquals(2, earned(page.loyaltyStampsView));
        assertFalse(shown(page.claimBoostsView));
        assertEquals("1 of 2 boosts active", page.trackerInfoText.getText().toString());
        View used = page.currentBoostsContainer.getChildAt(1);
        assertEquals("Used", ((TextView) used.findViewById(R.id.boost_status)).getText().toString());
        assertEquals(0.5f, used.findViewById(R.id.boost_volume).getAlpha(), 0f);
        assertEquals(app.getString(R.string.boosts_currentInfo_active), page.currentBoostsInfo.getText().toString());
    }

    @Test
    public void lineOutsideTheSchemeOffersPacksInTheOverlayOnceThenTheChangePackScreen() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 0);
        // With the overlay flag set, the first get-pack click starts
        // PacksFullScreenOverlayActivity and the second one starts ChangePackActivity.
        BoostsRoutes.state(account.server).setPacksOverlay(EMAIL, true);
        FreeBoostsFragment page = open();

        EntryScreens.await(() -> shown(page.noBoostsView));
        assertEquals("About our packs", page.moreInfoTitleTextView.getText().toString());
        Clicks.open();
        EntryScreens.click(home.findViewById(R.id.get_pack_button));
        assertEquals(PacksFullScreenOverlayActivity.class.getName(), next());
        Clicks.open();
        EntryScreens.click(home.findViewById(R.id.get_pack_button));
        Intent packs = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangePackActivity.class.getName(), packs.getComponent().getClassName());
        ChangePackModel model = packs.getParcelableExtra(ChangePackActivity.EXTRA_MODEL);
        // The change-pack model must carry the page's own msisdn.
        assertEquals(page.msisdn, model.msisdn);
    }

    @Test
    public void collectingStampsGetAPackOpensTheChangePackScreenWithTheLinesPackTypes() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 4);
        FreeBoostsFragment page = open();
        EntryScreens.await(() -> shown(page.collectStampsGetPackButton));

        Clicks.open();
        EntryScreens.click(page.collectStampsGetPackButton);
        ChangePackActivity packs = EntryScreens.open(EntryScreens.started(ChangePackActivity.class));
        ViewGroup types = packs.findViewById(R.id.packCategoriesContainer);
        EntryScreens.await(() -> types.getChildCount() > 0);
        // The change-pack screen fills its categories after it opens, so the test waits for any
        // child before it reads the first.
        assertEquals("Data packs", ((TextView) types.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void unreachableServerOnResumeOffersARetryThatLoadsThePageAgain() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 2);
        FreeBoostsFragment page = open();
        EntryScreens.await(() -> "About free boosts".equals(page.moreInfoTitleTextView.getText().toString()));
        account.settle();
        // Clearing the title makes the reload observable, since only a successful load writes
        // "About free boosts" back.
        page.moreInfoTitleTextView.setText("");
        // Port 1 on loopback gives the API base address nothing to connect to, so the reload that
        // follows fails.
        System.setProperty("app.api.url", "http://127.0.0.1:1");
        // Lowering the max lifecycle to STARTED and raising it back to RESUMED takes the page
        // through pause and resume without recreating it.
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();

        EntryScreens.await(() -> page.errorSnackbar != null && page.errorSnackbar.isShown());
        // The failed load must leave the cleared title empty.
        assertEquals("", page.moreInfoTitleTextView.getText().toString());
        // The real URL must be restored before the retry click, or the retry would fail the same
        // way.
        System.setProperty("app.api.url", account.server.url());
        View action = page.errorSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        EntryScreens.click(action);
        EntryScreens.await(() -> "About free boosts".equals(page.moreInfoTitleTextView.getText().toString()));
    }
}
