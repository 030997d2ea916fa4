/*
 * Drives the change pack screen against the local server, with two data packs seeded for the
 * account before each test: "pack-10" at 1000 and "pack-20" at 2000, shown as £20.00. The shared
 * path taps the only pack type, then the second pack, and lands on that pack's screen. From there
 * a confirmed purchase opens the purchase result screen when the balance covers the price.
 * Otherwise, after a notification dialog, it hands the pack to the springboard's top-up. One test
 * points at a failing allowances path and checks the error screen and the hidden boosts child.
 */
package uk.co.ee.myee.packsandaddons.packs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;
import static uk.co.ee.myee.login.EntryScreens.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.PackPurchaseResult;
import o.makeFragmentName;
import shared.ChangePackParams;
import shared.TopUpPackViewModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;
import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** Change or buy a pack: pack type, its packs, the pack, the purchase from credit or the top-up it needs. */
@RunWith(RobolectricTestRunner.class)
public class ChangePackTest {
    private static final String EMAIL = "sam@example.com";
    private static final String NUMBER = "07700900123";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Sam");
    private PacksTopupRoutes.State state;

    @Before
    public void addPacks() {
        state = PacksTopupRoutes.state(account.server);
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-10", "10GB pack", 1000, 30, 500, "10", "GB", -1);
        state.addPack(EMAIL, "Data packs", "Packs with more data", "pack-20", "20GB pack", 2000, 30, -1, "20", "GB", -1);
    }

    /**
     * Drains the application's started intents until one matches the class, or the name string
     * when no class is given. Every intent read is consumed, so null means nothing matched so far.
     */
    private static Intent started(Class<?> screen, String className) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen == null ? className : screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Idling first lets the dialog's show commit so the tag lookup finds it; idling after the
     * click runs whatever the positive button posted.
     */
    private static void answer(FragmentManager manager, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen's way in: the change pack screen for the line, its allowances (with the boosts link) at that path. */
    private static ChangePackActivity openChangePack(String allowances) {
        ChangePackParams.Builder builder = new ChangePackParams.Builder();
        builder.msisdn = NUMBER;
        builder.allowancesPrepayUrl = "/prepay/" + NUMBER + "/" + allowances;
        builder.packsAvailableUrl = "/prepay/" + NUMBER + "/packs-available";
        builder.prepayCreditUrl = "/prepay/balance";
        builder.selfUrl = "/prepay/" + NUMBER;
        return Robolectric.buildActivity(ChangePackActivity.class,
                ChangePackActivity.createIntent(RuntimeEnvironment.getApplication(), builder.build())).setup().get();
    }

    /** Up to the 20GB pack's screen; the pack types page shows the boosts (or none). */
    private ChangePackActivity openThe20GbPack(String boosts) throws Exception {
        ChangePackActivity activity = openChangePack("allowances");
        ViewGroup types = activity.findViewById(R.id.packCategoriesContainer);
        await(() -> types != null && types.getChildCount() == 1);
        assertEquals("Data packs", ((TextView) types.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // With null the boosts view must be gone; otherwise its text must equal the given count,
        // such as "You have 1 boost" after one boost is added.
        await(() -> boosts == null ? activity.findViewById(R.id.boostsView).getVisibility() == View.GONE
                : boosts.equals(((TextView) activity.findViewById(R.id.boostsTextView)).getText().toString()));

        click(types.getChildAt(0));
        // Opening the type leaves two children and index 1 is taken; the title check after the tap
        // confirms it is the 20GB pack.
        await(() -> ((ViewGroup) activity.findViewById(R.id.packCategoriesContainer)).getChildCount() == 2);
        View pack = ((ViewGroup) activity.findViewById(R.id.packCategoriesContainer)).getChildAt(1);
        assertEquals("Unlimited calls", ((TextView) pack.findViewById(R.id.callsAllowanceTextView)).getText().toString());

        click(pack);
        await(() -> activity.findViewById(R.id.get_pack_button) != null);
        assertEquals("20GB pack", ((TextView) activity.findViewById(R.id.pack_title_text_view)).getText().toString());
        assertEquals("£20.00", ((TextView) activity.findViewById(R.id.pack_total_text_view)).getText().toString());
        return activity;
    }

    @Test
    public void aPackTheCreditCoversIsBoughtAndItsResultOpens() throws Exception {
        // A balance of 2500 covers the 2000 price, so confirming buys the pack outright.
        state.setBalance(EMAIL, 2500);
        state.addBoost(EMAIL, "data", "1", "GB", true);
        ChangePackActivity activity = openThe20GbPack("You have 1 boost");

        click(activity.findViewById(R.id.get_pack_button));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        answer(activity.getSupportFragmentManager(), "pack_purchase_confirmation_dialog_tag");

        // The one-element array keeps the intent once found, since started consumes it and a later
        // poll would not see it again.
        Intent[] result = new Intent[1];
        await(() -> result[0] != null || (result[0] = started(ChangePurchasePackResultActivity.class, null)) != null);
        // The result is picked by type from the extras, taking the first value that is a
        // PackPurchaseResult, so its key does not matter.
        PackPurchaseResult bought = (PackPurchaseResult) result[0].getExtras().get(result[0].getExtras().keySet().stream()
                .filter(k -> result[0].getExtras().get(k) instanceof PackPurchaseResult).findFirst().get());
        assertEquals(PackPurchaseResult.Type.FIRST_TIME, bought.getType());
    }

    @Test
    public void aPackWithoutTheRolloverWarningShowsNoneOfIt() throws Exception {
        ChangePackActivity activity = openThe20GbPack(null);

        for (int id : new int[] {R.id.boosts_rollover_warning_text_view, R.id.boosts_rollover_suggestion_text_view,
                R.id.boosts_exhausted_image_view, R.id.rollover_data_exhausted_image_view}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void boostsThatFailToLoadLeaveNoSpinner() throws Exception {
        ChangePackActivity activity = openChangePack("no-allowances");

        EntryScreens.started(ErrorActivity.class);
        assertEquals(View.GONE, ((makeFragmentName) activity.findViewById(R.id.boostsStateLayout)).Cancellable_3.getVisibility());
    }

    @Test
    public void tooLittleCreditOffersTheTopUpForThePack() throws Exception {
        // 500 is short of the 2000 price, so confirming leads to the notification dialog answered
        // below instead of a purchase.
        state.setBalance(EMAIL, 500);
        ChangePackActivity activity = openThe20GbPack(null);

        click(activity.findViewById(R.id.get_pack_button));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        answer(activity.getSupportFragmentManager(), "pack_purchase_confirmation_dialog_tag");
        answer(activity.getSupportFragmentManager(), "notification_dialog");

        // Through the home step, which loads the person first.
        Intent[] home = new Intent[1];
        // The springboard is matched by its class name string, as started is given no class here.
        await(() -> home[0] != null || (home[0] = started(null, "uk.co.ee.myee.sc.ui.SpringboardL2Activity")) != null);
        Intent topUp = home[0];
        assertEquals(shared.Screen.SPRINGBOARD_TOP_UP, topUp.getSerializableExtra("initial-screen"));
        assertEquals(TopUpTabFragment.InputType.ENTER, topUp.getSerializableExtra("top-up-input-type"));
        TopUpPackViewModel pack = (TopUpPackViewModel) topUp.getSerializableExtra("top-up-pack-view-model");
        assertEquals("pack-20", pack.id);
        // Nothing was bought, so no result screen may be among the intents still queued.
        assertEquals(null, started(ChangePurchasePackResultActivity.class, null));
    }
}
