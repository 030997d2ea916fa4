/*
 * End-to-end Robolectric tests for the add-on buying activity, run against the local server that
 * the SignedInServer rule starts and signs in to. Each test opens the activity from launch
 * parameters and uses await until the fragment in frameContainer is the expected page. It then
 * either calls the activity's callbacks directly or taps views and confirms dialogs through
 * confirm. Server state is changed between steps through AddonsRoutes and PacksTopupRoutes. That
 * state decides whether a purchase is refused or accepted, or whether credit is too low.
 */
package uk.co.ee.myee.addons.buyaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import o.BuyAddonFlowParams;
import o.BuyAddonLaunchParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonGroupItemsFragment;
import uk.co.ee.myee.addons.AddonGroupsFragment;
import uk.co.ee.myee.addons.AddonsUnavailableFragment;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.addons.buyaddon.prepay.PrepayBuyAddonDetailsFragment;
import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;
import uk.co.ee.myee.stubserver.AddonsRoutes;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

@RunWith(RobolectricTestRunner.class)
public class BuyAddonFlowActivityTest {
    /**
     * This email both signs in through the rule and keys the per-account data that AddonsRoutes
     * and PacksTopupRoutes read and change, so every use must match.
     */
    private static final String EMAIL = "sam@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Sam");

    /**
     * Runs the main looper until the condition holds. It waits as long as the app is at work (a request to the
     * local server not yet answered and handed back, a task on the main looper), however busy the machine: only
     * 500 checks in a row with the app at rest give up.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The counter only grows on passes where the looper is idle and no request is running, and
        // any busy pass resets it to zero. Quitting therefore needs 500 quiet checks about 20 ms
        // apart, roughly 10 seconds of rest. If the condition is already true, the loop body never
        // runs.
        for (int atRest = 0; atRest < 500 && !condition.getAsBoolean(); Thread.sleep(20)) {
            // Idleness is checked before idle() drains the queue, so a pass that finds queued work
            // counts as busy.
            atRest = shadowOf(Looper.getMainLooper()).isIdle() && !requestInFlight() ? atRest + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the loop gave up without seeing the condition hold.
        assertTrue(condition.getAsBoolean());
    }

    /** Whether a thread is in the app's API client: a request on its way to the server or its answer on the way back. */
    private static boolean requestInFlight() {
        // Dumps every live thread's stack and looks for any frame whose class name begins with
        // ApiClient's name, so that class's nested classes count too.
        return Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(o.ApiClient.class.getName()));
    }

    /**
     * The flow swaps its pages inside frameContainer. The fragment found there is the page now
     * shown, or null before the first commit.
     */
    private static Fragment shown(BuyAddonFlowActivity flow) {
        return flow.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /**
     * setup drives the activity through create, start and resume and makes it visible, so the
     * first page's work has begun when this returns. Its result may still be pending.
     */
    private static BuyAddonFlowActivity open(BuyAddonLaunchParams params) {
        Intent intent = BuyAddonFlowActivity.getDefaultImpl(RuntimeEnvironment.getApplication(), params);
        ActivityController<BuyAddonFlowActivity> controller = Robolectric.buildActivity(BuyAddonFlowActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * Dialogs are child fragments of the page that shows them and are found by tag. The wait also
     * requires getDialog to be non-null, because the fragment can be added before its dialog is
     * built.
     */
    private static void confirm(Fragment fragment, String tag) throws InterruptedException {
        Supplier<DialogFragment> dialog = () -> (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
        await(() -> dialog.get() != null && dialog.get().getDialog() != null);
        ((AlertDialog) dialog.get().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posts, so the request has started before the
        // caller's next wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postpayGroupToDetailsToBoughtWithTheDetailedSuccessPage() throws Exception {
        // Marking purchases as paid in this account's server data makes the later purchase
        // succeed. Tests that leave it unset get a refusal.
        AddonsRoutes.data(account.server, EMAIL).purchases = "paid";
        BuyAddonFlowActivity flow = open(BuyAddonFlowParams.builder().getDefaultImpl("07700900001").asInterface(true)
                .getDefaultImpl(false).Cancellable("2026-12-31").getDefaultImpl());
        // await polls rather than checks once, because the groups page only replaces the empty
        // container after the launch finishes.
        await(() -> shown(flow) instanceof AddonGroupsFragment);

        // the groups page hands the group picked, its page the add-on picked
        flow.onTransact(new o.BuyableAddonGroup("Roaming", java.util.Arrays.asList(
                new o.BuyableAddon("eu-pass", "EU Pass", "Use your plan in Europe.", "2.50"))));
        // The group goes straight to the activity's onTransact, the callback the groups page uses.
        // The next page is therefore the item list built from this one-add-on group.
        await(() -> shown(flow) instanceof AddonGroupItemsFragment);
        // The add-on is taken from the item page's own view model list, where index 0 is EU Pass.
        // The details page thus receives the object that the page built.
        flow.asInterface(((AddonGroupItemsFragment) shown(flow)).viewModel.Cancellable.get(0), "Roaming");
        await(() -> shown(flow) instanceof AddonDetailsFragment);
        AddonDetailsFragment details = (AddonDetailsFragment) shown(flow);
        assertEquals("EU Pass", details.addonTitle.getText().toString());

        // The get button does not buy straight away; the details page first shows a confirmation
        // dialog tagged notification_dialog.
        flow.findViewById(R.id.addon_details_get_addon).performClick();
        confirm(details, "notification_dialog");
        await(() -> shown(flow) instanceof AddonBoughtSuccessDetailedFragment);
        // The server records the bought id in the account's owned set. This proves the request
        // reached it, beyond the page having changed.
        assertTrue(AddonsRoutes.data(account.server, EMAIL).owned.contains("eu-pass"));
    }

    @Test
    public void aGroupAskedForOpensAtOnceAndARefusedPurchaseOpensTheErrorScreen() throws Exception {
        // Naming the roaming group on the builder makes the flow skip the groups page and open
        // that group's items directly.
        BuyAddonFlowActivity flow = open(BuyAddonFlowParams.builder().getDefaultImpl("07700900001").onTransact("roaming")
                .asInterface(true).getDefaultImpl(false).getDefaultImpl());
        await(() -> shown(flow) instanceof AddonGroupItemsFragment);
        assertEquals("Roaming", ((TextView) flow.findViewById(R.id.categoryName)).getText().toString());

        // Index 1 is the second add-on the server serves for Roaming. Purchases are not marked
        // paid in this test, so the confirmed purchase is refused.
        flow.asInterface(((AddonGroupItemsFragment) shown(flow)).viewModel.Cancellable.get(1), "Roaming");
        await(() -> shown(flow) instanceof AddonDetailsFragment);
        flow.findViewById(R.id.addon_details_get_addon).performClick();
        confirm(shown(flow), "notification_dialog");
        EntryScreens.started(uk.co.ee.myee.sc.ui.error.ErrorActivity.class); // past any other screen started first
    }

    @Test
    public void noGroupsShowsTheUnavailablePage() throws Exception {
        // Emptying the account's groups on the server before the activity opens sends the flow to
        // the unavailable page instead of the groups list.
        AddonsRoutes.data(account.server, EMAIL).groups.clear();
        BuyAddonFlowActivity flow = open(BuyAddonFlowParams.builder().getDefaultImpl("07700900001").asInterface(true)
                .getDefaultImpl(false).getDefaultImpl());
        await(() -> shown(flow) instanceof AddonsUnavailableFragment);
    }

    @Test
    public void aFailedDataGroupsRequestOpensTheErrorScreen() throws Exception {
        BuyAddonFlowActivity flow = open(BuyAddonFlowParams.builder().getDefaultImpl("07700900001").asInterface(true)
                .getDefaultImpl(false).getDefaultImpl());
        await(() -> shown(flow) instanceof AddonGroupsFragment);
        // The property changes only after the groups page has loaded, so only requests made from
        // this point on go to the dead address.
        System.setProperty("app.api.url", "http://127.0.0.1:1"); // no server there: the data page's request fails
        // The Data group is passed with an empty list, so anything the page shows must come from
        // its own request.
        flow.onTransact(new o.BuyableAddonGroup("Data", java.util.Collections.emptyList()));
        EntryScreens.started(uk.co.ee.myee.sc.ui.error.ErrorActivity.class);
    }

    @Test
    public void theDataPageKeepsItsListWhenTheScreenIsRecreated() throws Exception {
        // The controller is kept, unlike in open, because recreate needs it.
        ActivityController<BuyAddonFlowActivity> controller = Robolectric.buildActivity(BuyAddonFlowActivity.class,
                BuyAddonFlowActivity.getDefaultImpl(RuntimeEnvironment.getApplication(), BuyAddonFlowParams.builder()
                        .getDefaultImpl("07700900001").asInterface(true).getDefaultImpl(false).getDefaultImpl())).setup();
        await(() -> shown(controller.get()) instanceof AddonGroupsFragment);
        controller.get().onTransact(new o.BuyableAddonGroup("Data", java.util.Collections.emptyList()));
        // The list is the child fragment whose id matches the page's root view id. The null checks
        // let this supplier run safely during recreation, while no page is attached yet.
        Supplier<Fragment> list = () -> shown(controller.get()) == null ? null
                : shown(controller.get()).getChildFragmentManager().findFragmentById(shown(controller.get()).requireView().getId());
        // Waits until the list's view is attached to the window, not merely created, so recreation
        // starts from a fully shown page.
        await(() -> list.get() != null && list.get().getView() != null && list.get().requireView().isAttachedToWindow());
        // recreate destroys the activity and builds a new one from saved state. After that,
        // controller.get() returns the new instance, which is why every lookup goes through the
        // controller.
        controller.recreate();
        // Passes only if the rebuilt page again holds an attached list fragment.
        await(() -> list.get() != null && list.get().getView() != null && list.get().requireView().isAttachedToWindow());
    }

    /** From a pay as you go home's add-ons, "Buy in the app": an add-on's page is titled with the add-on, not its group. */
    @Test
    public void prepayAddonPageFromHomeIsTitledWithTheAddon() throws Exception {
        // This test taps real views starting from the home screen, so debounced clicks are
        // reopened first.
        DebouncedClicks.allow();
        // Opens the home screen for the address passed, using the same local server.
        android.app.Activity home = FromHome.open(account.server, "sam.prepay@example.com");
        FromHome.drawer(home, "Packs and add-ons");
        await(() -> FromHome.shows(home, "Add-ons"));
        FromHome.tap(home, "Add-ons");
        await(() -> home.findViewById(R.id.getAddonsFab) != null && home.findViewById(R.id.getAddonsFab).isShown());
        EntryScreens.click(home.findViewById(R.id.getAddonsFab));
        // FromHome.next returns the activity that the given one started, here the screen with the
        // in-app buy button.
        android.app.Activity overlay = FromHome.next(home);
        EntryScreens.click(overlay.findViewById(R.id.cta_app_addons));
        BuyAddonFlowActivity flow = FromHome.next(overlay);
        // Every tap by visible text is preceded by a wait, because each page loads its list from
        // the server.
        await(() -> FromHome.shows(flow, "Data"));
        FromHome.tap(flow, "Data");
        await(() -> FromHome.shows(flow, "5GB Data"));
        FromHome.tap(flow, "5GB Data");

        // The pay as you go flow shows PrepayBuyAddonDetailsFragment, a different details page
        // from the postpay one.
        await(() -> shown(flow) instanceof PrepayBuyAddonDetailsFragment);
        assertEquals("5GB Data", ((TextView) flow.findViewById(R.id.addon_title_text_view)).getText().toString());
    }

    @Test
    public void prepayBuysFromCreditOrAsksToTopUp() throws Exception {
        // opened as the home screen opens it: pay as you go, no group asked for
        shared.BuyAddonParams.Builder params = new shared.BuyAddonParams.Builder();
        // Only the number and the PREPAY account type are set, and no group is named, so the flow
        // opens on the groups page.
        params.msisdn = "07700900001";
        params.accountType = shared.AccountType.PREPAY;
        Intent intent = BuyAddonFlowActivity.createIntent(RuntimeEnvironment.getApplication(), new shared.BuyAddonParams(params, (byte) 0));
        BuyAddonFlowActivity flow = Robolectric.buildActivity(BuyAddonFlowActivity.class, intent).setup().get();
        await(() -> shown(flow) instanceof AddonGroupsFragment);
        flow.onTransact(new o.BuyableAddonGroup("Roaming", java.util.Arrays.asList(
                new o.BuyableAddon("eu-pass", "EU Pass", "Use your plan in Europe.", "2.50"),
                new o.BuyableAddon("world-pass", "World Pass", "Use your plan worldwide.", "6.00"))));
        await(() -> shown(flow) instanceof AddonGroupItemsFragment);
        // Index 1 picks World Pass at 6.00, the price that the credit checks below are measured
        // against.
        flow.asInterface(((AddonGroupItemsFragment) shown(flow)).viewModel.Cancellable.get(1), "Roaming");
        await(() -> shown(flow) instanceof PrepayBuyAddonDetailsFragment);
        Fragment page = shown(flow);

        // £1 of credit is too little for £6: the dialog offers a top-up instead
        PacksTopupRoutes.state(account.server).setBalance(EMAIL, 100);
        flow.findViewById(R.id.get_addon_button).performClick();
        await(() -> page.getChildFragmentManager().findFragmentByTag("notification_dialog") != null);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("notification_dialog");
        // The dialog fragment exists before its buttons are ready. Idling lets the dialog show so
        // that getButton returns a button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(flow.getString(R.string.notifications_paygAddonsInsufficientCredit_ctaConfirm),
                ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waiting until the tag is gone means the next tap opens a new dialog instead of finding
        // the dismissed one.
        await(() -> page.getChildFragmentManager().findFragmentByTag("notification_dialog") == null);

        PacksTopupRoutes.state(account.server).setBalance(EMAIL, 1000);
        // Marking purchases as paid makes the confirmed purchase go through.
        AddonsRoutes.data(account.server, EMAIL).purchases = "paid";
        // The first tap left debounced clicks shut, so they are reopened to let the second tap on
        // the same button through.
        DebouncedClicks.allow();
        flow.findViewById(R.id.get_addon_button).performClick();
        confirm(page, "notification_dialog");
        // The prepay flow ends on the plain success fragment, not the detailed one that the
        // postpay test expects.
        await(() -> shown(flow) instanceof uk.co.ee.myee.addons.AddonBoughtSuccessFragment);
        assertTrue(AddonsRoutes.data(account.server, EMAIL).owned.contains("world-pass"));
    }
}
