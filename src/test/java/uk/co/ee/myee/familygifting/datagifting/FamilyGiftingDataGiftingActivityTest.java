package uk.co.ee.myee.familygifting.datagifting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.DataBundleOption;
import app.DataGiftingBundleModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.stubserver.ApiServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class FamilyGiftingDataGiftingActivityTest {
    private ApiServer server;
    private UsageBillsRoutes.Data data;

    @Before
    public void start() throws Exception {
        server = UsageBillsTesting.signedIn();
        data = UsageBillsRoutes.of(server, UsageBillsTesting.EMAIL);
    }

    @After
    public void stop() {
        System.clearProperty("myee.api.url");
        server.close();
    }

    /** Sam, the account owner, gives from 3 GB left of 10 GB. */
    private static FamilyGiftingDataGiftingActivity open() {
        DataGiftingBundleModel sam = new DataGiftingBundleModel();
        sam.userId = "07700900001";
        sam.msisdn = "07700900001";
        sam.ownerMsisdn = "07700900001";
        sam.ownerId = "07700900001";
        sam.isGifter = true;
        sam.displayName = "Sam";
        sam.allowanceRemaining = "3";
        sam.allowanceTotal = "10";
        sam.allowanceUnit = "GB";
        sam.dataOptions.add(new DataBundleOption("500", "MB", "GIFT_500MB"));
        sam.dataOptions.add(new DataBundleOption("1", "GB", "GIFT_1GB"));
        sam.dataOptions.add(new DataBundleOption("5", "GB", "GIFT_5GB"));
        return Robolectric.buildActivity(FamilyGiftingDataGiftingActivity.class,
                FamilyGiftingDataGiftingActivity.newIntent(RuntimeEnvironment.getApplication(), sam)).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks Jo to receive, then the amount at the position, and confirms the gift. */
    private static void giftToJo(FamilyGiftingDataGiftingActivity activity, int amount) throws Exception {
        activity.findViewById(R.id.data_gifting_user_to_layout).findViewById(R.id.img_user_picker).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView members = picker.findViewById(R.id.giftee_gifter_recycler_list);
        await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        assertTrue(((TextView) members.getChildAt(1).findViewById(R.id.user_label)).getText().toString().startsWith("Jo, "));
        members.getChildAt(1).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Jo", ((TextView) activity.findViewById(R.id.data_gifting_user_to_layout)
                .findViewById(R.id.label_datagifting_user)).getText().toString());

        activity.findViewById(R.id.btn_data_picker).performClick();
        idle();
        DialogFragment amounts = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.DataAmountPickerDialog.class.getName());
        ((androidx.appcompat.app.AlertDialog) amounts.getDialog()).getListView().performItemClick(null, amount, amount);
        idle();
        assertTrue(activity.giftDataButton.isEnabled());

        activity.giftDataButton.performClick();
        idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void giftsThePickedAmountToThePickedMemberAndShowsItInTheHistory() throws Exception {
        FamilyGiftingDataGiftingActivity activity = open();
        await(() -> ((TextView) activity.findViewById(R.id.txt_allowance_restart)).getText().length() > 0);

        giftToJo(activity, 1);
        assertEquals("1 GB", activity.dataAmountTextView.getText().toString());
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DataGiftingHistoryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2000, (int) data.dataLeftMb.get("07700900001"));
        assertEquals(9000, (int) data.dataLeftMb.get("07700900003"));
    }

    @Test
    public void anAmountOverTheGiversDataIsRefused() throws Exception {
        FamilyGiftingDataGiftingActivity activity = open();

        giftToJo(activity, 2);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ErrorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3000, (int) data.dataLeftMb.get("07700900001"));
        assertFalse(data.gifts.stream().anyMatch(g -> (Integer) g[3] == 0));
    }
}
