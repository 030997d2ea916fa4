/*
 * Builds the pay as you go current usage fragment for the account's line at index 1 from that
 * line's links and hosts it with UsageBillsTesting. It then checks the list and footer the
 * fragment renders once the server's allowances and packs arrive. The list is measured and laid
 * out by hand so the RecyclerView creates the child rows that getChildAt reads.
 */
package uk.co.ee.myee.currentusage.prepay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.PrepayAllowancesParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;

@RunWith(RobolectricTestRunner.class)
public class PrepayCurrentUsageFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam.prepay@example.com", "Sam");

    /** Opened as the home screen opens it for the line whose data is used up: its pack, allowances and the other pack. */
    @Test
    public void showsThePackTheAllowancesAndOffersTheOtherPack() throws Exception {
        JsonObject line = HomeLines.line(account.server, "sam.prepay@example.com", 1);
        // The Builder's public fields are filled directly and then handed to the
        // PrepayAllowancesParams constructor.
        PrepayAllowancesParams.Builder params = new PrepayAllowancesParams.Builder();
        params.msisdn = line.get("msisdn").getAsString();
        params.allowancesPrepayUrl = line.getAsJsonObject("links").get("allowances-prepay").getAsString();
        params.packsUrl = line.getAsJsonObject("links").get("packs").getAsString();
        PrepayCurrentUsageFragment fragment = PrepayCurrentUsageFragment.newInstance(new PrepayAllowancesParams(params));
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        View view = fragment.requireView();
        RecyclerView list = view.findViewById(R.id.prepay_usage_view_items);

        // The adapter fills in asynchronously; four items means the pack row and all the allowance
        // rows have arrived.
        await(() -> list.getAdapter().getItemCount() == 4);
        // A 1000 by 3000 layout leaves room for all four rows, so getChildAt finds each of them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("5GB pack", ((TextView) list.getChildAt(0).findViewById(R.id.pack_title)).getText().toString());
        View data = list.getChildAt(1);
        // This line's data is used up, so the data row reads 0GB and its remaining bar is at 0.
        assertEquals("0GB", ((TextView) data.findViewById(R.id.allowance_amount)).getText().toString());
        assertEquals(0, ((android.widget.ProgressBar) data.findViewById(R.id.allowance_percent_remaining_bar)).getProgress());
        // The fourth row hides its remaining bar entirely.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.allowance_percent_remaining_bar).getVisibility());
        ViewGroup footer = view.findViewById(R.id.current_usage_footer_buttons_layout);
        assertEquals("Change to 15GB pack", ((TextView) footer.getChildAt(0)).getText().toString());
        footer.getChildAt(0).performClick();
        // The offer button starts ChangePackActivity from the host activity, which Robolectric
        // records.
        assertEquals(ChangePackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
