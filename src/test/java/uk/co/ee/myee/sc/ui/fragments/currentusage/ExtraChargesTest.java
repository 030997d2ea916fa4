package uk.co.ee.myee.sc.ui.fragments.currentusage;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.stubserver.ApiServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class ExtraChargesTest {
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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void extraChargesAreListedWithTheirTotal() throws Exception {
        UsageBillsRoutes.of(server, UsageBillsTesting.EMAIL).extraCharge("Data abroad", "data", 600, 0, 0, "1.2");
        ExtraChargesFragment fragment = ExtraChargesFragment.newInstance("07700900123", "OUTSIDE_ALLOWANCE");
        UsageBillsTesting.host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.extra_charges_list);

        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("£10.50", text(fragment.requireView(), R.id.outside_usage_gbp));
        assertEquals("3 calls, 2:05 mins", text(list.getChildAt(0), R.id.allowance_category_summary));
        assertEquals("£4.50", text(list.getChildAt(0), R.id.allowance_total_cost));
        assertEquals("1.2 GB used\nData used outside your allowance", text(list.getChildAt(1), R.id.allowance_category_summary));
    }

    @Test
    public void noExtraChargesForOneNumber() {
        NoExtraChargesSingleCTNFragment fragment = NoExtraChargesSingleCTNFragment.newInstance();
        UsageBillsTesting.host(fragment);

        assertEquals("You have no extra charges", text(fragment.requireView(), R.id.txt_title));
        assertEquals("£0.00", text(fragment.requireView(), R.id.txt_amount_zero));
    }

    @Test
    public void noExtraChargesForOneOfSeveralNumbersShowsTheNumberAndItsDevice() throws Exception {
        NoExtraChargesMultiCTNFragment fragment = NoExtraChargesMultiCTNFragment.newInstance("/usage/07700900123/device", "447700900123");
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();

        await(() -> text(view, R.id.txt_device_name).equals("Apple iPhone 15"));
        fragment.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("07700 900123", text(view, R.id.txt_user_name));
        assertEquals("£0.00", text(view, R.id.txt_amount_zero));
    }
}
