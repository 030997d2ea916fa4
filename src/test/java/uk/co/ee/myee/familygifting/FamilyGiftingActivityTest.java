package uk.co.ee.myee.familygifting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AccountRole;
import shared.CtnType;
import shared.FamilyGiftingInput;
import shared.FamilyGiftingParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FamilyGiftingActivityTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = UsageBillsTesting.signedIn();
    }

    @After
    public void stop() {
        System.clearProperty("myee.api.url");
        server.close();
    }

    /** The account holder's family usage, as the home screen opens it: the line's allowances with the gifting actions. */
    @Test
    public void familyUsageShowsTheAllowancesAndStartsAGift() throws Exception {
        JsonObject line = HomeLines.line(server, 0);
        FamilyGiftingParams.Builder params = new FamilyGiftingParams.Builder();
        params.msisdn = line.get("msisdn").getAsString();
        params.ctnType = CtnType.MULTI_CTN;
        params.legalOwner = true;
        params.giftingEligible = true;
        params.allowancesPostpayUrl = line.getAsJsonObject("links").get("allowances-postpay").getAsString();
        FamilyGiftingInput input = new FamilyGiftingInput();
        input.accountRole = AccountRole.LEGAL_OWNER;
        Intent intent = FamilyGiftingActivity.createIntent(RuntimeEnvironment.getApplication(), new FamilyGiftingParams(params, (byte) 0), input);
        FamilyGiftingActivity activity = Robolectric.buildActivity(FamilyGiftingActivity.class, intent).setup().get();

        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = activity.findViewById(R.id.recycler_allowances)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3);
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 3000);
        View card = list[0].getChildAt(1);
        assertEquals("Data", ((TextView) card.findViewById(R.id.allowance_name)).getText().toString());
        card.findViewById(R.id.gifting_gift_data).performClick();
        assertEquals(FamilyGiftingDataGiftingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
