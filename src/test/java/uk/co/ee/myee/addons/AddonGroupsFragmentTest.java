/*
 * Robolectric tests for the screen that lists add-on groups. The groups are loaded for the
 * signed-in account from the local server that the SignedInServer rule runs. The fragment is
 * hosted in BuyFlowHost, and each tap is read back from the host's picked field. Because loading
 * is asynchronous, open waits until the list has rows. The failure test closes the server first
 * and waits for a snackbar action instead of rows.
 */
package uk.co.ee.myee.addons;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.LinePaymentType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class AddonGroupsFragmentTest {
    /**
     * The rule runs the local server and signs the account in. Its server field is what the
     * failure test closes.
     */
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");

    private static RecyclerView laidOut(BuyFlowHost flow) {
        RecyclerView list = flow.findViewById(R.id.addonGroupsRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Rows use two layouts with different title views. The lookup tries group_title first and
     * falls back to groupTitleTextView, so it works for either row type.
     */
    private static String title(RecyclerView list, int row) {
        TextView title = list.getChildAt(row).findViewById(R.id.group_title);
        return (title != null ? title : (TextView) list.getChildAt(row).findViewById(R.id.groupTitleTextView)).getText().toString();
    }

    private static BuyFlowHost open(LinePaymentType tariff) throws InterruptedException {
        BuyFlowHost flow = Robolectric.setupActivity(BuyFlowHost.class);
        flow.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonGroupsFragment.newInstance("07700900001", true, tariff)).commitNow();
        // laidOut is called on every check because rows that arrived since the last check only
        // become children after a fresh measure and layout.
        await(() -> laidOut(flow).getChildCount() > 0);
        return flow;
    }

    @Test
    public void postpayListsTheGroupsAndAccessoriesAndOpensTheOnePicked() throws Exception {
        BuyFlowHost flow = open(LinePaymentType.POSTPAY);
        RecyclerView list = laidOut(flow);
        // The four rows come from the groups the server stores for this account. The last row is
        // the accessories entry, whose title is a string resource rather than server data.
        assertEquals(4, list.getChildCount());
        assertEquals("Roaming", title(list, 0));
        assertEquals(flow.getString(R.string.paymAddons_accessories_navBarTitle), title(list, 3));
        // The second row's subtitle is the plural string for 12 days, so the server's data for
        // that group must produce 12.
        assertEquals(flow.getResources().getQuantityString(R.plurals.addons_dataDaysLeft, 12, 12),
                ((TextView) list.getChildAt(1).findViewById(R.id.group_subtitle)).getText().toString());

        list.getChildAt(0).performClick();
        // A tap on a group reports its name and its add-on count, here Roaming with 2.
        assertEquals("Roaming (2)", flow.picked);
        // A group of one add-on goes straight to it.
        list.getChildAt(2).performClick();
        // The host records the single add-on as group/id rather than as a group and a count.
        assertEquals("Apple Music/apple-music-6", flow.picked);
        list.getChildAt(3).performClick();
        assertEquals("accessories", flow.picked);
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // Closing the server before the fragment is added makes the groups request fail.
        account.server.close();
        BuyFlowHost flow = Robolectric.setupActivity(BuyFlowHost.class);
        flow.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonGroupsFragment.newInstance("07700900001", true, LinePaymentType.PREPAY)).commitNow();

        await(() -> flow.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The test waits for the snackbar's action button, then expects the list to have no rows.
        assertEquals(0, laidOut(flow).getChildCount());
    }
}
