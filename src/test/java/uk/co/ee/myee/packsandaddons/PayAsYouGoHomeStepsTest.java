/*
 * Pay-as-you-go home tests that start from EntryScreens.start for one account served by the
 * SignedInServer rule, waiting until the bottom tab strip shows three tabs. The first test leaves
 * the packs and add-ons page at once, then uses a call on the app's own client as a barrier before
 * checking that home has dropped that page and is still running. The second goes from the packs
 * page through the add-ons overlay into the buy-add-on flow, sets the balance to 1 on the stub
 * server, and follows the shortfall dialog back to home's top-up amounts. rows() lays out recycler
 * views so that their rows can be tapped.
 */
package uk.co.ee.myee.packsandaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ApiClient;
import shared.MenuItemType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.sc.http.OkHttpApplication;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.simplepayments.AddonsFullScreenOverlayActivity;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

/** Pay as you go pages left or passed on through the home step, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PayAsYouGoHomeStepsTest {
    private static final String EMAIL = "kim.prepay@example.com";
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Kim");

    private SpringboardL2Activity home() throws Exception {
        SpringboardL2Activity home = EntryScreens.start();
        // Three tabs in the bottom strip mark home as loaded for this account, and both tests wait
        // for this before doing anything.
        EntryScreens.await(() -> ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() == 3);
        return home;
    }

    @Test
    public void leavingThePacksPageBeforeItsLineComesBackKeepsHomeRunning() throws Exception {
        SpringboardL2Activity home = home();
        home.onMenuItemSelected(MenuItemType.PAYG_PACKS_ADDONS);
        // The pending transaction is applied now, so the packs page is really added before home is
        // selected and replaces it.
        home.getSupportFragmentManager().executePendingTransactions();
        home.onMenuItemSelected(MenuItemType.PAYG_HOME);
        home.getSupportFragmentManager().executePendingTransactions();

        // The app's client answers in turn: once a later call is back, the page's line has come back too.
        boolean[] later = new boolean[1];
        ((OkHttpApplication) app).api.get("/account", ((OkHttpApplication) app).session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                later[0] = true;
            }

            @Override
            public void onError(Throwable error) {
                later[0] = true;
            }
        });
        // Both callbacks set the flag, because only the answer's arrival matters and not whether
        // it succeeded. A one-element array is used so the anonymous class can write to it.
        EntryScreens.await(() -> later[0]);
        // "PacksAddons" is the tag under which the packs page was added; it must be gone once home
        // has replaced it.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("PacksAddons"));
        assertEquals(false, home.isFinishing());
    }

    /** The recycler view laid out, so that its rows exist to be tapped. */
    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Without a measure and layout pass the RecyclerView creates no child views, so
        // getChildAt(0) would be null. An exact 480 × 2000 size gives it room for several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void anAddOnTheCreditDoesNotCoverOpensHomesTopUpPageToChooseAnAmount() throws Exception {
        SpringboardL2Activity home = home();
        home.onMenuItemSelected(MenuItemType.PAYG_PACKS_ADDONS);
        // The pager gets its adapter only after the page has loaded, and page 1 is the add-ons
        // tab.
        EntryScreens.await(() -> home.findViewById(R.id.tabPager) != null && ((ViewPager) home.findViewById(R.id.tabPager)).getAdapter() != null);
        ((ViewPager) home.findViewById(R.id.tabPager)).setCurrentItem(1);
        EntryScreens.await(() -> home.findViewById(R.id.activeAddonsLayout) != null && home.findViewById(R.id.activeAddonsLayout).isShown());
        EntryScreens.click(home.findViewById(R.id.buyAddonsButton));
        // started() gives the intent launched for that activity class, and open() builds the
        // activity from that intent.
        Activity overlay = EntryScreens.open(EntryScreens.started(AddonsFullScreenOverlayActivity.class));
        EntryScreens.click(overlay.findViewById(R.id.cta_app_addons));
        BuyAddonFlowActivity flow = EntryScreens.open(EntryScreens.started(BuyAddonFlowActivity.class));
        // rows() is called inside the condition, so every poll lays the list out again before
        // counting its children.
        EntryScreens.await(() -> flow.findViewById(R.id.addonGroupsRecyclerView) != null && rows(flow, R.id.addonGroupsRecyclerView).getChildCount() > 0);
        EntryScreens.click(rows(flow, R.id.addonGroupsRecyclerView).getChildAt(0));
        EntryScreens.await(() -> flow.findViewById(R.id.recycler_view) != null && rows(flow, R.id.recycler_view).getChildCount() > 0);
        EntryScreens.click(rows(flow, R.id.recycler_view).getChildAt(0));
        EntryScreens.await(() -> flow.findViewById(R.id.get_addon_button) != null);

        // A penny of credit is too little for the add-on: the page offers a top-up instead.
        PacksTopupRoutes.state(account.server).setBalance(EMAIL, 1);
        // The balance is changed on the server before the click, so the credit check made by this
        // click sees 1.
        EntryScreens.click(flow.findViewById(R.id.get_addon_button));
        // The fragment in the frame container at this moment hosts the notification dialog in its
        // child manager.
        Fragment page = flow.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        EntryScreens.await(() -> page.getChildFragmentManager().findFragmentByTag("notification_dialog") != null);
        // Pending work is drained so the dialog fragment has built its AlertDialog before its
        // positive button is looked up.
        EntryScreens.idle();
        EntryScreens.click(((AlertDialog) ((DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag("notification_dialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Home again, on its top-up page, choosing from the amounts.
        SpringboardL2Activity topUp = EntryScreens.open(EntryScreens.started(SpringboardL2Activity.class));
        // The reopened home is ready once its select-amount layout is shown.
        EntryScreens.await(() -> topUp.findViewById(R.id.selectAmountLayout) != null && topUp.findViewById(R.id.selectAmountLayout).isShown());
    }
}
