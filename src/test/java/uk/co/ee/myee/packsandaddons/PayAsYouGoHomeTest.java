package uk.co.ee.myee.packsandaddons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.MenuItemType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.simplepayments.AddonsFullScreenOverlayActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;
import uk.co.ee.myee.topup.TopUpCheckAndConfirmActivity;
import uk.co.ee.myee.topup.TopUpSuccessAndErrorActivity;

/** The pay as you go jobs as a person reaches them from the start: the home screen, its tabs and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class PayAsYouGoHomeTest {
    private static final String EMAIL = "kim.prepay@example.com";
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Kim");
    private PacksTopupRoutes.State state;

    @Before
    public void readState() {
        state = PacksTopupRoutes.state(account.server);
    }

    /** The launcher opens home for the signed-in pay as you go person. */
    private SpringboardL2Activity home() throws Exception {
        SpringboardL2Activity home = EntryScreens.start();
        EntryScreens.await(() -> ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() == 3);
        return home;
    }

    /** Opens the home tab (0 packs and add-ons, 1 top up). */
    private static void tab(SpringboardL2Activity home, int position) {
        ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabAt(position).select();
        EntryScreens.idle();
    }

    private static boolean shows(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() && text.equals(((TextView) view).getText().toString());
    }

    /** Presses the notification dialog's button with the text. */
    private static void press(androidx.fragment.app.FragmentManager manager, String text) {
        EntryScreens.idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) manager.findFragmentByTag("notification_dialog")).getDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null && text.contentEquals(dialog.getButton(which).getText())) {
                EntryScreens.click(dialog.getButton(which));
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + ((DialogFragment) manager.findFragmentByTag("notification_dialog")).getArguments());
    }

    private static void positive(androidx.fragment.app.FragmentManager manager, String tag) {
        EntryScreens.idle();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        EntryScreens.click(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void topUpByCardFromTheTopUpTabBuysTheLinesPackToo() throws Exception {
        state.setBalance(EMAIL, 500);
        state.addCard(EMAIL, 7, "VISA", "4242", "12/39", true, true);
        state.setPayments(EMAIL, "paid");
        SpringboardL2Activity home = home();
        tab(home, 1);
        EntryScreens.await(() -> home.findViewById(R.id.btn_top_up) != null && home.findViewById(R.id.btn_top_up).isShown());

        EntryScreens.click(home.findViewById(R.id.btn_top_up));
        // The amounts show once the top-up's options (balance, saved cards) have come back.
        String options = "GET /prepay/" + msisdn() + "/top-up";
        EntryScreens.await(() -> account.server.requests().contains(options) && shows(home, R.id.currentBalanceText, "£5.00")
                && home.findViewById(R.id.selectAmountLayout).isShown());
        View amounts = home.findViewById(R.id.selectAmountLayout);
        EntryScreens.click(((android.view.ViewGroup) ((android.view.ViewGroup) amounts).getChildAt(1)).findViewById(R.id.amountTextView));

        // Home hands the line's pack on: a top-up that covers it offers to buy it too.
        press(home.getSupportFragmentManager().findFragmentByTag("topUpAndBalance").getChildFragmentManager(), "Top up and buy");
        TopUpCheckAndConfirmActivity confirm = EntryScreens.open(EntryScreens.started(TopUpCheckAndConfirmActivity.class));
        EntryScreens.click(confirm.findViewById(R.id.makePaymentButton));
        Intent result = EntryScreens.started(TopUpSuccessAndErrorActivity.class);
        o.TopUpViewModel made = (o.TopUpViewModel) result.getSerializableExtra("viewModel");
        assertEquals(15.0, made.topUpAmount, 0.001);
        // paid on the line's packs, and the pack was bought with it
        assertEquals(true, account.server.requests().contains("POST /prepay/" + msisdn() + "/packs"));
        assertEquals("5GB pack", made.packName);
    }

    @Test
    public void topUpHistoryOnTheTopUpPage() throws Exception {
        state.addTopUp(EMAIL, "9 Jan 2027", 500, "card");
        SpringboardL2Activity home = home();
        tab(home, 1);
        EntryScreens.await(() -> home.findViewById(R.id.btn_top_up) != null && home.findViewById(R.id.btn_top_up).isShown());
        EntryScreens.click(home.findViewById(R.id.btn_top_up));
        EntryScreens.await(() -> home.findViewById(R.id.tabLayout) != null);

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        EntryScreens.await(() -> textShown(home.getWindow().getDecorView(), "9 Jan 2027"));
    }

    @Test
    public void recurringTopUpDetailsFromTheDrawer() throws Exception {
        SpringboardL2Activity home = home();
        state.setRecurringTopUp(msisdn(), "MONTHLY", "£10.00", "2027-02-01", "4242", "12/39", false, true);

        home.onMenuItemSelected(MenuItemType.PAYG_TOP_UP_BALANCE);
        EntryScreens.await(() -> textShown(home.getWindow().getDecorView(), "£10.00"));
    }

    /** Home's top up tab and the drawer's top up and balance page show the one recurring top-up, which was also the last top-up. */
    @Test
    public void theTopUpTabAndTheTopUpPageAgreeOnTheRecurringTopUp() throws Exception {
        SpringboardL2Activity home = home();
        tab(home, 1);
        EntryScreens.await(() -> home.findViewById(R.id.recurring_top_up_text) != null
                && ((TextView) home.findViewById(R.id.recurring_top_up_text)).getText().toString().endsWith(" every month"));
        String amount = ((TextView) home.findViewById(R.id.recurring_top_up_text)).getText().toString().replace(" every month", "");

        home.onMenuItemSelected(MenuItemType.PAYG_TOP_UP_BALANCE);
        EntryScreens.await(() -> shows(home, R.id.recurringAmount, amount) && shows(home, R.id.topUpAmount, amount));
    }

    @Test
    public void changePackFromThePacksTabGoesThroughThePacksOverlay() throws Exception {
        SpringboardL2Activity home = home();
        tab(home, 0);
        EntryScreens.await(() -> shows(home, R.id.btn_packs_yellow, "Change pack"));

        EntryScreens.click(home.findViewById(R.id.btn_packs_yellow));
        PacksFullScreenOverlayActivity overlay = EntryScreens.open(EntryScreens.started(PacksFullScreenOverlayActivity.class));
        EntryScreens.click(overlay.findViewById(R.id.cta_app_packs));
        Intent change = EntryScreens.started(ChangePackActivity.class);
        assertEquals(msisdn(), ((core.ChangePackModel) change.getParcelableExtra(ChangePackActivity.EXTRA_MODEL)).msisdn);
    }

    /** The remote config's list of actions on the new web site, as the config sends it, reaches the overlay's web button. */
    @Test
    public void thePacksOverlaysWebButtonOpensTheNewSiteForAnActionTheConfigLists() throws Exception {
        account.server.setConfig("{\"ssoNewStackActions\":[\"makePayment\",\"managePack\"]}");
        SpringboardL2Activity home = home();
        tab(home, 0);
        EntryScreens.await(() -> shows(home, R.id.btn_packs_yellow, "Change pack"));
        EntryScreens.click(home.findViewById(R.id.btn_packs_yellow));
        PacksFullScreenOverlayActivity overlay = EntryScreens.open(EntryScreens.started(PacksFullScreenOverlayActivity.class));

        EntryScreens.click(overlay.findViewById(R.id.cta_web_packs));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(app.getString(R.string.global_urls_breakToMyEEWebNewStack), web.getDataString());
    }

    @Test
    public void aPackTheCreditDoesNotCoverOpensHomesTopUpPageForIt() throws Exception {
        SpringboardL2Activity topUp = topUpPageForAPackTheCreditDoesNotCover().get();
        EntryScreens.await(() -> shows(topUp, R.id.amountEditText, "15.00"));
    }

    /** The top-up for the pack went through but the pack was not bought: continue to buy pack takes home to change pack at it, and it is bought. */
    @Test
    public void continueToBuyPackAfterTheTopUpOpensChangePackAtThePack() throws Exception {
        state.addCard(EMAIL, 7, "VISA", "4242", "12/39", true, true);
        state.setPayments(EMAIL, "paid-without-pack");
        ActivityController<SpringboardL2Activity> home = topUpPageForAPackTheCreditDoesNotCover();
        EntryScreens.await(() -> shows(home.get(), R.id.amountEditText, "15.00"));
        EntryScreens.click(home.get().findViewById(R.id.continueButton));
        TopUpCheckAndConfirmActivity confirm = EntryScreens.open(EntryScreens.started(TopUpCheckAndConfirmActivity.class));
        EntryScreens.click(confirm.findViewById(R.id.makePaymentButton));
        TopUpSuccessAndErrorActivity result = EntryScreens.open(EntryScreens.started(TopUpSuccessAndErrorActivity.class));

        EntryScreens.click(result.findViewById(R.id.continueToBuyPackButton));
        // The result and the payment screens close: home shows again.
        home.pause().resume();
        ChangePackActivity change = EntryScreens.open(EntryScreens.started(ChangePackActivity.class));
        EntryScreens.await(() -> change.findViewById(R.id.get_pack_button) != null);
        EntryScreens.click(change.findViewById(R.id.get_pack_button));
        EntryScreens.await(() -> change.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        assertEquals("Get 20GB pack?", ((DialogFragment) change.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag")).getArguments().getString("title"));
        positive(change.getSupportFragmentManager(), "pack_purchase_confirmation_dialog_tag");
        // bought from the credit the top-up brought
        EntryScreens.started(uk.co.ee.myee.packsandaddons.packs.ChangePurchasePackResultActivity.class);
        assertEquals("0.00", account.get("/prepay/balance").get("balance").getAsString());
    }

    /** A pack type tapped before the line's boosts have come: their late answer is dropped, and the type's packs show. */
    @Test
    public void aPackTypeTappedBeforeTheBoostsArriveOpensItsPacks() throws Exception {
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-20", "20GB pack", 2000, 30, -1, "20", "GB", -1);
        SpringboardL2Activity home = home();
        tab(home, 0);
        EntryScreens.await(() -> shows(home, R.id.btn_packs_yellow, "Change pack"));
        EntryScreens.click(home.findViewById(R.id.btn_packs_yellow));
        PacksFullScreenOverlayActivity overlay = EntryScreens.open(EntryScreens.started(PacksFullScreenOverlayActivity.class));
        state.boostsHeld = new java.util.concurrent.CountDownLatch(1);
        EntryScreens.click(overlay.findViewById(R.id.cta_app_packs));
        ChangePackActivity change = EntryScreens.open(EntryScreens.started(ChangePackActivity.class));
        EntryScreens.await(() -> ((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildCount() == 1);

        EntryScreens.click(((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildAt(0));
        state.boostsHeld.countDown();
        // The type's packs are asked for after the boosts, so they come after them.
        EntryScreens.await(() -> textShown(change.getWindow().getDecorView(), "20GB pack"));
    }

    /** A pack of £20 on £5 credit, chosen on the change pack screen from the packs tab: home again, on its top-up page for it. */
    private ActivityController<SpringboardL2Activity> topUpPageForAPackTheCreditDoesNotCover() throws Exception {
        state.setBalance(EMAIL, 500);
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-10", "10GB pack", 1000, 30, 500, "10", "GB", -1);
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-20", "20GB pack", 2000, 30, -1, "20", "GB", -1);
        ChangePackActivity change = getTheSecondPack(home());
        // The credit is checked with the server: too little offers a top-up.
        EntryScreens.await(() -> change.getSupportFragmentManager().findFragmentByTag("notification_dialog") != null);
        positive(change.getSupportFragmentManager(), "notification_dialog");

        // Home again, on its top-up page, asking for what the pack still needs.
        return Robolectric.buildActivity(SpringboardL2Activity.class, EntryScreens.started(SpringboardL2Activity.class)).setup();
    }

    /** Back from the pack's page after buying it: its type's packs show again. */
    @Test
    public void backFromABoughtPacksPageShowsItsTypesPacksAgain() throws Exception {
        ChangePackActivity change = getTheSecondPack(home());
        EntryScreens.started(uk.co.ee.myee.packsandaddons.packs.ChangePurchasePackResultActivity.class);

        change.onBackPressed();
        EntryScreens.await(() -> change.findViewById(R.id.get_pack_button) == null
                && ((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildCount() == 2);
    }

    /** The packs tab's change pack, through the packs overlay, at the first type's second pack: Get pack, confirmed. */
    private ChangePackActivity getTheSecondPack(SpringboardL2Activity home) throws Exception {
        tab(home, 0);
        EntryScreens.await(() -> shows(home, R.id.btn_packs_yellow, "Change pack"));
        EntryScreens.click(home.findViewById(R.id.btn_packs_yellow));
        PacksFullScreenOverlayActivity overlay = EntryScreens.open(EntryScreens.started(PacksFullScreenOverlayActivity.class));
        EntryScreens.click(overlay.findViewById(R.id.cta_app_packs));
        ChangePackActivity change = EntryScreens.open(EntryScreens.started(ChangePackActivity.class));
        // the pack types, once the line's boosts beside them have loaded too
        EntryScreens.await(() -> ((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildCount() == 1
                && ((o.makeFragmentName) change.findViewById(R.id.boostsStateLayout)).Cancellable_3.getVisibility() == View.GONE);
        EntryScreens.click(((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildAt(0));
        EntryScreens.await(() -> ((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildCount() == 2);
        EntryScreens.click(((android.view.ViewGroup) change.findViewById(R.id.packCategoriesContainer)).getChildAt(1));
        EntryScreens.await(() -> change.findViewById(R.id.get_pack_button) != null);

        EntryScreens.click(change.findViewById(R.id.get_pack_button));
        EntryScreens.await(() -> change.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        positive(change.getSupportFragmentManager(), "pack_purchase_confirmation_dialog_tag");
        return change;
    }

    /** One of the line's own packs, bought on change pack from the packs tab: it comes off the credit and the packs page has it next. */
    @Test
    public void aPackBoughtFromThePacksTabComesOffTheCreditAndIsTheNextPack() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        java.math.BigDecimal credit = account.get("/prepay/balance").get("balance").getAsBigDecimal();
        SpringboardL2Activity home = home();
        getTheSecondPack(home);
        Intent shown = EntryScreens.started(uk.co.ee.myee.packsandaddons.packs.ChangePurchasePackResultActivity.class);
        o.PackPurchaseResult result = (o.PackPurchaseResult) shown.getSerializableExtra("pack_purchase_result");
        assertEquals("It starts when your current pack ends.", result.getInfo()); // a pack runs: this one is next
        // the result lists the bought pack's allowances, as its pack page does
        assertEquals("15GB data\n500 mins\nUnlimited texts", ((TextView) EntryScreens.open(shown).findViewById(R.id.allowances)).getText().toString());
        assertEquals(credit.subtract(new java.math.BigDecimal("15.00")), account.get("/prepay/balance").get("balance").getAsBigDecimal());

        home.onMenuItemSelected(MenuItemType.PAYG_PACKS_ADDONS);
        EntryScreens.await(() -> shows(home, R.id.packNameText, "15GB pack") && home.findViewById(R.id.ctaCancelPack).isShown());
        // It starts as the 5GB pack that runs now (30 days from today) ends.
        assertEquals(true, shows(home, R.id.nextPackStartText, "Starts " + day(java.time.LocalDate.now().plusDays(30))));
        // Current usage says the same: a pack is picked for the next renewal.
        home.onMenuItemSelected(MenuItemType.PAYG_CURRENT_USAGE);
        EntryScreens.await(() -> home.findViewById(R.id.selected_pack_label) != null && home.findViewById(R.id.selected_pack_label).isShown());
    }


    @Test
    public void theNextPackShowsOnThePacksPageAndCancellingItDropsIt() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-20", "20GB pack", 2000, 30, -1, "20", "GB", -1);
        state.setNextPack(EMAIL, "pack-20");
        SpringboardL2Activity home = home();
        tab(home, 0);
        EntryScreens.await(() -> home.findViewById(R.id.view_add_ons) != null && home.findViewById(R.id.view_add_ons).isShown()
                && shows(home, R.id.next_pack_name, "20GB pack"));

        EntryScreens.click(home.findViewById(R.id.view_add_ons));
        EntryScreens.await(() -> shows(home, R.id.packNameText, "20GB pack"));
        assertEquals("20GB", ((TextView) home.findViewById(R.id.dataAllowanceText)).getText().toString());

        EntryScreens.click(home.findViewById(R.id.ctaCancelPack));
        positive(packsTab(home).getChildFragmentManager(), "cancelPack");
        // Cancelled: home shows again for the person's line, its pack card without the next pack.
        SpringboardL2Activity again = EntryScreens.open(EntryScreens.started(SpringboardL2Activity.class));
        assertEquals(1, account.server.requests().stream().filter(r -> r.startsWith("POST /prepay/packs/") && r.endsWith("/cancel")).count());
        assertEquals(false, account.get(packsLink()).toString().contains("\"next\":true"));
        tab(again, 0);
        EntryScreens.await(() -> shows(again, R.id.btn_packs_yellow, "Change pack"));
        assertEquals(false, again.findViewById(R.id.next_pack_name).isShown());
    }

    @Test
    public void changePackOnThePacksPageWithNoNextPackGoesThroughThePacksOverlay() throws Exception {
        SpringboardL2Activity home = home();
        home.onMenuItemSelected(MenuItemType.PAYG_PACKS_ADDONS);
        EntryScreens.await(() -> shows(home, R.id.btn_no_next_pack, "Get a pack") && home.findViewById(R.id.changePackButton).isShown());

        EntryScreens.click(home.findViewById(R.id.changePackButton));
        assertEquals(true, EntryScreens.started(PacksFullScreenOverlayActivity.class) != null);
    }

    @Test
    public void buyingAnAddOnOnThePacksPageGoesThroughTheAddOnsOverlay() throws Exception {
        SpringboardL2Activity home = home();
        home.onMenuItemSelected(MenuItemType.PAYG_PACKS_ADDONS);
        // The page loads the line first (whether it is data only), then shows its packs and add-ons tabs.
        EntryScreens.await(() -> home.findViewById(R.id.tabPager) != null && ((ViewPager) home.findViewById(R.id.tabPager)).getAdapter() != null);
        ((ViewPager) home.findViewById(R.id.tabPager)).setCurrentItem(1);
        EntryScreens.await(() -> home.findViewById(R.id.activeAddonsLayout) != null && home.findViewById(R.id.activeAddonsLayout).isShown());

        EntryScreens.click(home.findViewById(R.id.buyAddonsButton));
        EntryScreens.started(AddonsFullScreenOverlayActivity.class);
    }

    /** The drawer's packs and add-ons page: its help icon opens help at the packs and add-ons section. */
    @Test
    public void thePacksAndAddOnsPagesHelpIconOpensThePacksSection() throws Exception {
        SpringboardL2Activity home = home();
        uk.co.ee.myee.billsandpayments.FromHome.drawer(home, "Packs and add-ons");
        EntryScreens.await(() -> shows(home, R.id.toolbarTitle, "Packs & add-ons") && home.findViewById(R.id.item_help) != null);

        EntryScreens.click(home.findViewById(R.id.item_help));
        Activity help = uk.co.ee.myee.billsandpayments.FromHome.next(home);
        EntryScreens.await(() -> shows(help, R.id.help_title, "Packs and add-ons"));
    }

    /** The drawer's packs and add-ons page: the current pack's end shows as a day, not as the server's ISO date. */
    @Test
    public void thePacksPageShowsWhenTheCurrentPackExpiresAsADay() throws Exception {
        SpringboardL2Activity home = home();
        uk.co.ee.myee.billsandpayments.FromHome.drawer(home, "Packs and add-ons");
        String expires = account.get(packsLink()).getAsJsonArray("packs").get(0).getAsJsonObject().get("expires").getAsString();
        EntryScreens.await(() -> shows(home, R.id.packExpiresTextView, "Expires " + day(java.time.LocalDate.parse(expires))));
    }

    private static String day(java.time.LocalDate date) {
        return date.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.UK));
    }

    /** The packs tab of the home screen's packs and add-ons page. */
    private static Fragment packsTab(SpringboardL2Activity home) {
        for (Fragment page : home.getSupportFragmentManager().findFragmentByTag("PacksAddons").getChildFragmentManager().getFragments()) {
            if (page instanceof uk.co.ee.myee.packsandaddons.packs.PrepayPacksL2Fragment) {
                return page;
            }
        }
        throw new AssertionError("no packs tab");
    }

    private String msisdn() throws Exception {
        return account.line(0).get("msisdn").getAsString();
    }

    private String packsLink() throws Exception {
        return account.line(0).getAsJsonObject("links").get("packs").getAsString();
    }

    private static boolean textShown(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (textShown(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
