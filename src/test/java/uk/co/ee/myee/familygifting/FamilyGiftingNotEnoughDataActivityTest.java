/*
 * Drives FamilyGiftingNotEnoughDataActivity under Robolectric against the stub server of the
 * SignedInServer rule, and checks where its two buttons lead. Each test builds the screen through
 * open() with the same NotEnoughDataBundle and clicks a button. It then reads the intent that
 * next() returns, or it inspects a dialog or the error screen. Tests that change the server, by
 * barring purchases for the account or by closing it, do so before or after open() as the case
 * needs, so the click's check meets the server in that state.
 */
package uk.co.ee.myee.familygifting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.NotEnoughDataBundle;
import shared.BuyAddonModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class FamilyGiftingNotEnoughDataActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule object
     * and changes to its server stay in that test.
     */
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /** Alex's line on account ACC-1, offered the 5GB data add-on. */
    private static FamilyGiftingNotEnoughDataActivity open() {
        // The fourth bundle value is the account id that the barred test adds on the server, and
        // the fifth is the add-on id the buy-flow test expects back; the line's number is expected
        // back as the plan id and as the history's msisdn.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyGiftingNotEnoughDataActivity.class)
                .putExtra("bundle", new NotEnoughDataBundle("07700900002", "07700900002", "", "ACC-1", "data-5gb", true));
        // setup() runs the activity through create, start and resume, so its buttons are in place
        // and clickable when the test gets it.
        return Robolectric.buildActivity(FamilyGiftingNotEnoughDataActivity.class, intent).setup().get();
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so a later peek in the same test still
     * sees it.
     */
    private static Intent next(FamilyGiftingNotEnoughDataActivity activity, Class<?> screen) throws Exception {
        // runs the click's follow-ups (ButterKnife enables clicks again on the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array is used because the lambda cannot assign a local, and the caller
        // needs the intent that the last check saw.
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = shadowOf(activity).peekNextStartedActivity();
            // The condition stays false until the queued intent names the expected screen, so a
            // non-null intent for some other activity does not end the wait.
            return started[0] != null && started[0].getComponent().getClassName().equals(screen.getName());
        });
        return started[0];
    }

    /** Get more data: the account may buy data, so the buy flow opens at the data add-on for the line. */
    @Test
    public void getMoreDataOpensTheBuyFlowAtTheDataAddon() throws Exception {
        FamilyGiftingNotEnoughDataActivity activity = open();
        assertEquals("Gift data", activity.toolbar.titleTextView.getText().toString());
        activity.findViewById(R.id.get_more_data_cta).performClick();
        // The model travels as a parcelable under "EXTRA_BUNDLE_MODEL"; its plan id is expected to
        // be the line's number and its add-on id the one from the bundle.
        BuyAddonModel model = next(activity, BuyAddonFlowActivity.class).getParcelableExtra("EXTRA_BUNDLE_MODEL");
        assertEquals("07700900002", model.planId);
        assertEquals("data-5gb", model.addonId);
    }

    /** A spending control on the account stops buying data: a dialog names the line instead. */
    @Test
    public void aSpendingControlIsExplainedInADialog() throws Exception {
        // Bars data purchases for "ACC-1", the account the bundle names, before the screen opens,
        // so the click's check gets the barred answer.
        UsageBillsRoutes.of(account.server, UsageBillsTesting.EMAIL).dataPurchaseBarred.add("ACC-1");
        FamilyGiftingNotEnoughDataActivity activity = open();
        activity.findViewById(R.id.get_more_data_cta).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The wait needs both the fragment and its Dialog, because a DialogFragment found by tag
        // builds its Dialog only once its own lifecycle has run.
        await(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog")) != null
                && dialog[0].getDialog() != null);
        // The message shows the number with a space after its fifth digit, although the bundle
        // holds it without one.
        assertEquals("A spending control stops 07700 900002 from buying more data.",
                ((TextView) dialog[0].getDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** A check that can't be made opens the error screen. */
    @Test
    public void aFailedCheckOpensTheErrorScreen() throws Exception {
        FamilyGiftingNotEnoughDataActivity activity = open();
        // The server is closed only after open(), so the screen sets up normally and only the
        // click's check fails.
        account.server.close();
        activity.findViewById(R.id.get_more_data_cta).performClick();
        // The returned intent is not used; finding ErrorActivity in the queue is the whole
        // assertion.
        next(activity, ErrorActivity.class);
    }

    /** The gifting history opens for the line, as its legal owner sees it. */
    @Test
    public void giftingHistoryOpensTheLinesHistory() throws Exception {
        FamilyGiftingNotEnoughDataActivity activity = open();
        activity.findViewById(R.id.gifting_history_cta).performClick();
        Intent history = next(activity, DataGiftingHistoryActivity.class);
        assertEquals("07700900002", history.getStringExtra("msisdn"));
        assertEquals(app.UserType.LEGAL_OWNER, history.getSerializableExtra("user_type"));
    }
}
