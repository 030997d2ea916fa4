/*
 * Tests the prepay boosts tab in a bare Host activity whose intent carries the account's first
 * line as a Subscription. show() builds that Subscription from the JSON fetched in readLine().
 * Each test seeds stamps, boosts or the overlay flag on the server, shows the tab and calls
 * onShown(). It then waits with its own await(), which alternates short real sleeps with advancing
 * the main looper's clock. Besides the claim, error, current-boosts and overlay journeys, it
 * checks a retry after the server cannot be reached, a line missing its loyalty-stamps link, and a
 * tab removed while its load is in flight.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.ChangePackModel;
import o.ClaimSuccessActivity;
import o.SnackbarHostProvider;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.Clicks;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;
import uk.co.ee.myee.stubserver.BoostsRoutes;

/** The pay as you go boosts tab, shown as home's tabs show it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class BoostBottomTabFragmentTest {
    private static final String EMAIL = "kim.prepay@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Kim");
    /**
     * Fetched again before each test, so one test's edits to its links do not reach the others.
     */
    private JsonObject line;

    /** The home screen's part the tab needs: its snackbars' view. */
    public static class Host extends AppCompatActivity implements SnackbarHostProvider {
        /**
         * The snackbar view is the content frame, the same container that show() puts the tab
         * into.
         */
        @Override
        public View getSnackbarView() {
            return findViewById(android.R.id.content);
        }
    }

    @Before
    public void readLine() throws Exception {
        // Runs before each test, so every test starts from the server's current JSON for the first
        // line.
        line = account.line(0);
    }

    /** The tab on the home screen's line, shown. */
    private BoostBottomTabFragment show(Host[] host) {
        // newInstance takes no line, so in this test the line reaches the tab only through the
        // host intent's "subscription" extra, converted by Gson from the line's JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("subscription", new Gson().fromJson(line, Subscription.class));
        // The activity is handed back through the one-slot array because the method already
        // returns the tab; callers read host[0] afterwards.
        host[0] = Robolectric.buildActivity(Host.class, intent).setup().get();
        BoostBottomTabFragment tab = BoostBottomTabFragment.newInstance();
        host[0].getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        // Called by hand after the commit, since nothing else here calls onShown().
        tab.onShown();
        return tab;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 rounds, each a 10 ms sleep plus 50 ms of looper time, so about 5 s of
        // real time and 25 s of looper time pass before the final assert fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Gives false if the view or any View ancestor is not VISIBLE.
     */
    private static boolean shown(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static int earned(ViewGroup stamps) {
        int earned = 0;
        for (int i = 0; i < stamps.getChildCount(); i++) {
            earned += stamps.getChildAt(i).isSelected() ? 1 : 0;
        }
        return earned;
    }

    @Test
    public void fullStampCardClaimsAFreeBoostAndShowsItAdded() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 5);
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);

        await(() -> tab.claimBoostsSelectorRecycler.getChildCount() == 3 && shown(tab.claimBoostsView));
        assertEquals("You've earned a free boost", tab.packsRemainingLabelTextView.getText().toString());
        assertEquals(5, earned(tab.loyaltyStampsView));
        // With five stamps, both stamp rows, the progress row and the claim row, show all five
        // selected.
        assertEquals(5, earned(tab.claimBoostsStampsView));
        assertFalse(shown(tab.noBoostsView));
        assertFalse(tab.addThisBoostCta.isEnabled());

        RecyclerView options = tab.claimBoostsSelectorRecycler;
        options.getChildAt(0).performClick();
        // Idling runs the work that the click posted, so the button's enabled state is read after
        // the selection has taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.addThisBoostCta.isEnabled());
        Clicks.open();
        tab.addThisBoostCta.performClick();

        await(() -> shadowOf(host[0]).peekNextStartedActivity() != null);
        Intent added = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(ClaimSuccessActivity.class.getName(), added.getComponent().getClassName());
        // After the claim, the boosts list read through the line's boosts link starts with a data
        // boost, and the loyalty-stamps link reports 0 stamps.
        JsonObject boosts = account.get(line.getAsJsonObject("links").get("boosts").getAsString());
        assertEquals("data", boosts.getAsJsonArray("boosts").get(0).getAsJsonObject().get("kind").getAsString());
        assertEquals(0, account.get(line.getAsJsonObject("links").get("loyalty-stamps").getAsString()).get("stampsEarned").getAsInt());

        ClaimSuccessActivity success = Robolectric.buildActivity(ClaimSuccessActivity.class, added).setup().get();
        await(() -> ((TextView) success.findViewById(R.id.claim_success_title)).getText().toString().equals("1GB data boost added"));
    }

    @Test
    public void claimThatNoLongerHasAFreeBoostOpensTheErrorScreen() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 5);
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);
        await(() -> tab.claimBoostsSelectorRecycler.getChildCount() == 3);
        tab.claimBoostsSelectorRecycler.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stamps drop after the choice, so the add click is refused and ErrorActivity starts.
        BoostsRoutes.state(account.server).setStamps(EMAIL, 4);
        Clicks.open();
        tab.addThisBoostCta.performClick();

        await(() -> shadowOf(host[0]).peekNextStartedActivity() != null);
        assertEquals(ErrorActivity.class.getName(), shadowOf(host[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentBoostsShowActiveAndUsedRowsAndTheStampsToGo() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 2);
        BoostsRoutes.state(account.server).addBoost(EMAIL, "data", "1", "GB", true);
        BoostsRoutes.state(account.server).addBoost(EMAIL, "texts", "500", "texts", false);
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);

        await(() -> tab.currentBoostsContainer.getChildCount() == 2 && shown(tab.currentBoostsInfo));
        View first = tab.currentBoostsContainer.getChildAt(0);
        View used = tab.currentBoostsContainer.getChildAt(1);
        // Only the first current-boost row shows its top divider.
        assertEquals(View.VISIBLE, first.findViewById(R.id.boost_top_divider).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.boost_top_divider).getVisibility());
        assertEquals("Active", ((TextView) first.findViewById(R.id.boost_status)).getText().toString());
        assertEquals("Used", ((TextView) used.findViewById(R.id.boost_status)).getText().toString());
        assertEquals(0.5f, used.findViewById(R.id.boost_volume).getAlpha(), 0f);
        assertEquals(host[0].getString(R.string.boosts_currentInfo_active), tab.currentBoostsInfo.getText().toString());
        // Two stamps of five give "Buy 3 more packs", and the claim layout stays hidden.
        await(() -> "Buy 3 more packs to earn a free boost".equals(tab.packsRemainingLabelTextView.getText().toString()));
        assertEquals(2, earned(tab.loyaltyStampsView));
        assertFalse(shown(tab.claimBoostsStateLayout));

        Clicks.open();
        host[0].findViewById(R.id.learn_more_text_view).performClick();
        // The learn-more link must start a view whose data is the web break-out URL string.
        assertEquals(host[0].getString(R.string.global_urls_breakToMyEEWeb), shadowOf(host[0]).getNextStartedActivity().getDataString());
    }

    @Test
    public void lineWithoutStampsOrBoostsOffersPacksInTheOverlayOnceThenTheChangePackScreen() throws Exception {
        BoostsRoutes.state(account.server).setStamps(EMAIL, 0);
        BoostsRoutes.state(account.server).setPacksOverlay(EMAIL, true);
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);

        await(() -> shown(tab.noBoostsView));
        assertFalse(shown(tab.freeBoostsProgressStateLayout));
        Clicks.open();
        host[0].findViewById(R.id.get_pack_button).performClick();
        Intent overlay = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(PacksFullScreenOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        Clicks.open();
        host[0].findViewById(R.id.get_pack_button).performClick();
        Intent packs = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(ChangePackActivity.class.getName(), packs.getComponent().getClassName());
        ChangePackModel model = packs.getParcelableExtra(ChangePackActivity.EXTRA_MODEL);
        // The change-pack model maps the line's msisdn, its allowances-prepay link to packTypeId
        // and its self link to offerId.
        assertEquals(line.get("msisdn").getAsString(), model.msisdn);
        assertEquals(line.getAsJsonObject("links").get("allowances-prepay").getAsString(), model.packTypeId);
        assertEquals(line.getAsJsonObject("links").get("self").getAsString(), model.offerId);
    }

    @Test
    public void unreachableServerOffersARetryThatLoadsTheTabAndHidesWithIt() throws Exception {
        // The bad URL is set before show(), so even the first load fails.
        System.setProperty("app.api.url", "http://127.0.0.1:1");
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);

        // tab.run is where the tab keeps its error snackbar; the wait ends once it is showing.
        await(() -> tab.run != null && tab.run.isShown());
        View retry = tab.run.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        // The retry view is taken before onHidden() dismisses the snackbar, and its click still
        // reloads the tab, as the last wait checks.
        tab.onHidden();
        await(() -> !tab.run.isShownOrQueued());

        System.setProperty("app.api.url", account.server.url());
        retry.performClick();
        await(() -> shown(tab.freeBoostsView));
    }

    @Test
    public void lineWithoutBoostsLinksOpensTheErrorScreen() throws Exception {
        // Removing the loyalty-stamps link before show() makes the tab start ErrorActivity with
        // extras.
        line.getAsJsonObject("links").remove("loyalty-stamps");
        Host[] host = new Host[1];
        show(host);

        await(() -> shadowOf(host[0]).peekNextStartedActivity() != null);
        Intent error = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertNotNull(error.getExtras());
    }

    @Test
    public void leavingTheTabWhileItLoadsDropsTheAnswer() throws Exception {
        Host[] host = new Host[1];
        BoostBottomTabFragment tab = show(host);
        // The tab is removed straight after onShown(), while its load is still running.
        host[0].getSupportFragmentManager().beginTransaction().remove(tab).commitNow();

        String stamps = "GET " + line.getAsJsonObject("links").get("loyalty-stamps").getAsString();
        // The test waits for the server to record the stamps GET, then idles the main looper for
        // about half a second so the late answer can arrive.
        await(() -> account.server.requests().contains(stamps));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The removed tab's view field stays null, so the late answer neither rebuilt the view nor
        // failed the test.
        assertEquals(null, tab.noBoostsView);
    }
}
