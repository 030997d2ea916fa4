/*
 * Tests the top-up tab of the top-up and balance screen against a stub server that the
 * SignedInServer rule holds, with balance, cards and payment outcome seeded through
 * PacksTopupRoutes state before anything opens. Each test hosts the screen in a bare
 * AppCompatActivity through open, drives the tab, then builds the check-and-confirm and result
 * activities from the intents the tab started, since those intents are only recorded and never
 * launched. Validation outcomes are read as the title argument of the fragment tagged
 * "notification_dialog". The helpers idle the main looper themselves, and started consumes the
 * shared queue of started intents.
 */
package uk.co.ee.myee.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;
import static uk.co.ee.myee.login.EntryScreens.click;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.TopUpViewModel;
import shared.TopUpLocation;
import shared.TopUpPackViewModel;
import shared.TopUpParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;
import uk.co.ee.myee.topup.fragments.TopUpAndBalanceFragment;
import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** Top up by card: the top-up tab of the top-up and balance screen, check-and-confirm, payment. */
@RunWith(RobolectricTestRunner.class)
public class TopUpByCardTest {
    private static final String EMAIL = "sam@example.com";
    /**
     * Used both as the msisdn and inside the self URL, so the two always name the same line.
     */
    private static final String NUMBER = "07700900123";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Sam");
    /**
     * Assigned in grantContacts, which runs after the rule has been applied, so seeded data
     * reaches the server of the current test.
     */
    private PacksTopupRoutes.State state;

    @Before
    public void grantContacts() {
        state = PacksTopupRoutes.state(account.server);
        // With READ_CONTACTS granted on the shadow application, every check for that permission
        // passes during these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The home screen's way in: the top-up and balance screen for the number, the pack to pay for and how the amount is chosen. */
    private TopUpTabFragment open(AppCompatActivity host, TopUpTabFragment.InputType inputType, TopUpPackViewModel pack) throws Exception {
        TopUpParams.Builder builder = new TopUpParams.Builder();
        builder.msisdn = NUMBER;
        builder.selfUrl = "/prepay/" + NUMBER;
        builder.topupsUrl = "/prepay/top-ups";
        builder.inputType = inputType;
        // Every test enters at the select-amount screen; the input type and pack are what vary.
        builder.location = TopUpLocation.SELECT_AMOUNT_SCREEN;
        builder.pack = pack;
        TopUpAndBalanceFragment screen = TopUpAndBalanceFragment.newInstance(new TopUpParams(builder, (byte) 0));
        // commitNow attaches the fragment at once, so its child fragment manager can be queried on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        FragmentManager pages = screen.getChildFragmentManager();
        // The tab page is added by the screen after it attaches, so this waits until a
        // TopUpTabFragment exists and has created its view.
        await(() -> pages.getFragments().stream().anyMatch(f -> f instanceof TopUpTabFragment && f.getView() != null));
        // The get cannot fail here because the await above only returns once a matching fragment
        // exists.
        TopUpTabFragment tab = (TopUpTabFragment) pages.getFragments().stream().filter(f -> f instanceof TopUpTabFragment).findFirst().get();
        View root = tab.requireView();
        // Returns only when the balance text is filled, the amount container is attached and the
        // amount progress view is hidden, meaning the server data has loaded and the tab is ready
        // for input.
        await(() -> root.findViewById(R.id.currentBalanceText).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(R.id.currentBalanceText)).length() > 0
                && root.findViewById(R.id.selectAmountContainer).getParent() != null
                && ((common.StateLayout) root.findViewById(R.id.amountStateLayout)).progressView.getVisibility() == View.GONE);
        return tab;
    }

    private static CharSequence dialogTitle(FragmentManager manager) {
        // Idling first lets a dialog that a click has queued be added before the lookup; when no
        // dialog exists null is returned, and the toString calls made by callers then fail the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = manager.findFragmentByTag("notification_dialog");
        return dialog == null ? null : dialog.requireArguments().getCharSequence("title");
    }

    /** The next screen of the class that was started, or null. */
    private static Intent started(Class<?> screen) {
        // Each intent polled that is not for the requested class is dropped from the queue, so
        // later calls cannot see it; null means the queue ran dry without a match.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private static void dismiss(FragmentManager manager) {
        ((DialogFragment) manager.findFragmentByTag("notification_dialog")).dismiss();
        // Runs the removal at once, so that the next dialogTitle call cannot find the dialog just
        // dismissed.
        manager.executePendingTransactions();
    }

    private static void enter(TopUpTabFragment tab, String amount) {
        tab.amountEditText.setText(amount);
        click(tab.requireView().findViewById(R.id.continueButton));
    }

    @Test
    public void presetAmountIsPaidWithThePreferredCardAndTheResultShows() throws Exception {
        // Balances are in pence: 500 is asserted below as "£5.00".
        state.setBalance(EMAIL, 500);
        state.addCard(EMAIL, 3, "MASTERCARD", "1111", "01/20", true, false);
        // Two cards are seeded, and the assertions below expect the VISA ending 4242 to be used
        // rather than the MASTERCARD ending 1111.
        state.addCard(EMAIL, 7, "VISA", "4242", "12/39", true, true);
        // Seeds the payment outcome; the low-credit test seeds none and gets the payment failure
        // dialog instead.
        state.setPayments(EMAIL, "paid");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopUpTabFragment tab = open(host, TopUpTabFragment.InputType.SELECT, null);
        assertEquals("£5.00", ((TextView) tab.requireView().findViewById(R.id.currentBalanceText)).getText().toString());

        // The preset at index 1 is clicked, which the confirm screen shows below as £15.00.
        ViewGroupFinder.child(tab.requireView().findViewById(R.id.selectAmountLayout), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm intent is only recorded, so the test builds the activity from it on the next
        // line.
        Intent confirm = started(TopUpCheckAndConfirmActivity.class);

        TopUpCheckAndConfirmActivity activity = Robolectric.buildActivity(TopUpCheckAndConfirmActivity.class, confirm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your top-up: £15.00", ((TextView) activity.findViewById(R.id.yourTopUpTextView)).getText().toString());
        assertEquals("Card ending 4242", ((TextView) activity.findViewById(R.id.cardDigitsTextView)).getText().toString());

        click(activity.findViewById(R.id.makePaymentButton));
        Intent[] result = new Intent[1];
        // The one-slot array keeps the found intent across polls, and the short-circuit stops
        // started from draining the queue further once a match is held.
        await(() -> result[0] != null || (result[0] = started(TopUpSuccessAndErrorActivity.class)) != null);
        TopUpViewModel made = (TopUpViewModel) result[0].getSerializableExtra("viewModel");
        assertEquals(15.0, made.topUpAmount, 0.001);
        assertEquals("4242", made.cardDigits);
        assertEquals("VISA", made.cardType);
    }

    @Test
    public void amountsOutOfRangeOrWithoutCardAreStopped() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopUpTabFragment tab = open(host, TopUpTabFragment.InputType.SELECT, null);
        // Switches the tab from preset amounts to free entry, which the checks below rely on.
        click(tab.requireView().findViewById(R.id.ctaEnterAmount));
        // The validation dialogs are added to the host's fragment manager, not to the tab's child
        // manager.
        FragmentManager manager = tab.getParentFragmentManager();

        // Each entry is followed by a dismiss so the next dialogTitle sees only the new dialog: an
        // empty entry is invalid, 5 is below the minimum, 250 is above the maximum, and 20 passes
        // those checks but stops at add-card because this test seeds no card.
        enter(tab, "");
        assertEquals(host.getString(R.string.paygTopUp_amountInvalidAlert_title), dialogTitle(manager).toString());
        dismiss(manager);
        enter(tab, "5");
        assertEquals(host.getString(R.string.paygTopUp_minimumAlert_title), dialogTitle(manager).toString());
        dismiss(manager);
        enter(tab, "250");
        assertEquals(host.getString(R.string.paygTopUp_maximumAlert_title), dialogTitle(manager).toString());
        dismiss(manager);
        enter(tab, "20");
        assertEquals(host.getString(R.string.paygTopUp_addCard_title), dialogTitle(manager).toString());
        // No confirm screen was started for any of the four entries.
        assertEquals(null, started(TopUpCheckAndConfirmActivity.class));
    }

    @Test
    public void lowCreditForThePackIsStoppedAndAnUnpaidPaymentShowsTheFailure() throws Exception {
        state.setBalance(EMAIL, 500);
        state.addCard(EMAIL, 7, "VISA", "4242", "12/39", true, true);
        // The pack costs £20.00 against a £5.00 balance, so the amount is prefilled with the
        // £15.00 shortfall (20.00 − 5.00).
        TopUpPackViewModel pack = new TopUpPackViewModel("Data pack", "£20.00");
        pack.id = "pack-20";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopUpTabFragment tab = open(host, TopUpTabFragment.InputType.ENTER, pack);
        assertEquals("15.00", tab.amountEditText.getText().toString());

        // 10 plus the 5 in balance is 15, short of the 20 the pack needs, so the
        // insufficient-amount dialog appears.
        enter(tab, "10");
        FragmentManager manager = tab.getParentFragmentManager();
        assertEquals(host.getString(R.string.paygTopUp_insufficientAmountToPurchaseAlert_title), dialogTitle(manager).toString());
        dismiss(manager);

        // 15 plus 5 covers the £20.00 pack exactly, so the confirm screen is started.
        enter(tab, "15");
        Intent confirm = started(TopUpCheckAndConfirmActivity.class);
        TopUpCheckAndConfirmActivity activity = Robolectric.buildActivity(TopUpCheckAndConfirmActivity.class, confirm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.makePaymentButton));
        // With no payment outcome seeded, the failure dialog appears on the confirm activity's own
        // fragment manager and no result screen is started.
        await(() -> dialogTitle(activity.getSupportFragmentManager()) != null);
        assertEquals(activity.getString(R.string.paygTopUp_paymentFailedSingleCardAlert_title), dialogTitle(activity.getSupportFragmentManager()).toString());
        assertEquals(null, started(TopUpSuccessAndErrorActivity.class));
    }

    /** The n-th preset amount's text. */
    private static final class ViewGroupFinder {
        static View child(View layout, int index) {
            // Looks inside the child at the given index for its amount text view, which is the
            // view that takes the click.
            return ((android.view.ViewGroup) ((android.view.ViewGroup) layout).getChildAt(index)).findViewById(R.id.amountTextView);
        }
    }
}
