package uk.co.ee.myee.sc.ui.fragments.currentusage;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.CtnType;
import shared.CurrentUsageParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CurrentUsageL2FragmentTest {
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

    /** Opened as the home screen opens it for the line whose data is used up: its allowances, then its charges tab. */
    @Test
    public void showsTheLinesAllowancesAndItsChargesTab() throws Exception {
        JsonObject line = HomeLines.line(server, 1);
        CurrentUsageParams.Builder params = new CurrentUsageParams.Builder();
        params.ctnType = CtnType.MULTI_CTN;
        params.msisdn = line.get("msisdn").getAsString();
        params.allowancesPostpayUrl = line.getAsJsonObject("links").get("allowances-postpay").getAsString();
        CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.newInstance(params.build());
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();
        TabLayout tabs = view.findViewById(R.id.tabLayout);

        await(() -> tabs.getTabCount() == 3);
        assertEquals("Allowances", tabs.getTabAt(0).getText().toString());
        RecyclerView list = view.findViewById(R.id.recycler_allowances);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View card = list.getChildAt(1);
        View data = ((android.view.ViewGroup) card.findViewById(R.id.allowance_rows)).getChildAt(0);
        assertEquals("All 10GB used", ((TextView) data.findViewById(R.id.allowance_usage)).getText().toString());
        assertEquals(View.VISIBLE, data.findViewById(R.id.allowance_add_more).getVisibility());
        View calls = ((android.view.ViewGroup) card.findViewById(R.id.allowance_rows)).getChildAt(1);
        assertEquals(View.GONE, calls.findViewById(R.id.allowance_add_more).getVisibility());

        ((ViewPager) view.findViewById(R.id.tabPager)).setCurrentItem(2);
        await(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExtraChargesFragment && f.isResumed()));
    }

    /** Usage that can't be loaded (no server) opens the error screen. */
    @Test
    public void aFailedLoadOpensTheErrorScreen() throws Exception {
        CurrentUsageParams.Builder params = new CurrentUsageParams.Builder();
        params.msisdn = "07700900123";
        server.close();
        CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.newInstance(params.build());
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);

        // the first start is the avatar's permission request
        boolean[] errorScreen = {false};
        await(() -> {
            android.content.Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
            errorScreen[0] |= started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(uk.co.ee.myee.sc.ui.error.ErrorActivity.class.getName());
            return errorScreen[0];
        });
    }
}
