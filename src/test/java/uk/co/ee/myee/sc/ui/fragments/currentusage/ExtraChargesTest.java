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
    public void noExtraChargesForOneNumber() {
        NoExtraChargesSingleCTNFragment fragment = NoExtraChargesSingleCTNFragment.newInstance();
        UsageBillsTesting.host(fragment);

        assertEquals("You have no extra charges", text(fragment.requireView(), R.id.txt_title));
        assertEquals("£0.00", text(fragment.requireView(), R.id.txt_amount_zero));
    }
}
