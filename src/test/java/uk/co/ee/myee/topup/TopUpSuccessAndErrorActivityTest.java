/*
 * Tests the top-up result screen built straight from createIntent with a TopUpViewModel, a
 * pack-failed flag and a number, without going through a payment. Each test checks the text shown,
 * the events that AnalyticsLog recorded, and what the buttons leave behind: a started web intent,
 * the activity result, or values read back through a fresh ResultHandler. Clicks.open runs before
 * every test.
 */
package uk.co.ee.myee.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AnalyticsLog;
import o.ResultHandler;
import o.TopUpViewModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.Clicks;

@RunWith(RobolectricTestRunner.class)
public class TopUpSuccessAndErrorActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static TopUpViewModel topUp(String packName) {
        // With no pack name, recurringPackId stays null; any pack name sets it to "pack-15".
        TopUpViewModel model = new TopUpViewModel();
        model.cardType = "VISA";
        model.cardDigits = "4242";
        model.topUpAmount = 10;
        model.packName = packName;
        model.recurringPackId = packName == null ? null : "pack-15";
        // The revenue field is "15.00", yet the state event asserted below carries 10.00, the
        // formatted topUpAmount.
        model.revenueAmount = "15.00";
        return model;
    }

    private TopUpSuccessAndErrorActivity open(TopUpViewModel model, boolean packFailed) {
        return Robolectric.buildActivity(TopUpSuccessAndErrorActivity.class,
                TopUpSuccessAndErrorActivity.createIntent(app, model, packFailed, "07700900123")).setup().get();
    }

    /**
     * Idles after the click so that dialogs, results and finishing have all taken effect before
     * assertions run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openClicks() throws Exception {
        Clicks.open();
    }

    @Test
    public void topUpSuccessShowsTheAmountAndCardAndOffersTheWeb() {
        TopUpSuccessAndErrorActivity activity = open(topUp(null), false);

        // topUpAmount 10 is formatted as "£10.00".
        assertEquals("You added £10.00 to your balance", ((TextView) activity.findViewById(R.id.topupInfoTextView)).getText().toString());
        assertEquals("Card ending 4242", ((TextView) activity.findViewById(R.id.cardDigitsTextView)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertTrue(AnalyticsLog.events().contains("event EVENT_PAYG_TOPUP_SUCCESS"));
        assertTrue(AnalyticsLog.events().stream().anyMatch(e -> e.startsWith("state " + app.getString(R.string.anl_paygTopUps_topUpSuccessWithoutPack_state))
                && e.contains("topupregisteredcard.topup_revenueamount=10.00")));

        click(activity, R.id.recurringTopUpCta);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getString(R.string.global_urls_breakToMyEEWeb), web.getDataString());

        click(activity, R.id.okButton);
        // OK records a confirmation that a new ResultHandler can read, sets RESULT_OK and finishes
        // the activity.
        assertTrue(new ResultHandler(app).isConfirmed());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPackPurchaseOffersToBuyThePackAgain() {
        TopUpViewModel model = topUp(null);
        // topUp(null) leaves recurringPackId null, so the pack id is set here for the retry to
        // carry.
        model.recurringPackId = "pack-15";
        TopUpSuccessAndErrorActivity activity = open(model, true);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorLayout).getVisibility());
        // In the pack-failed layout the error is shown and OK is hidden, which leaves
        // continue-to-buy as the way on.
        assertEquals(View.GONE, activity.findViewById(R.id.okButton).getVisibility());
        click(activity, R.id.continueToBuyPackButton);

        ResultHandler result = new ResultHandler(app);
        assertTrue(result.isContinueToBuyPack());
        // The retry stores the pack id taken from the model's recurringPackId.
        assertEquals("pack-15", result.getSelectedPackId());
    }

    @Test
    public void topUpWithPackNamesThePack() {
        TopUpSuccessAndErrorActivity activity = open(topUp("Big Data Pack"), false);

        // When a pack name is present the info text names the pack instead of the amount, and a
        // different success event is logged.
        assertEquals("Your new pack: Big Data Pack", ((TextView) activity.findViewById(R.id.topupInfoTextView)).getText().toString());
        assertTrue(AnalyticsLog.events().contains("event EVENT_PAYG_TOPUP_BUY_PACK_SUCCESS"));
    }
}
