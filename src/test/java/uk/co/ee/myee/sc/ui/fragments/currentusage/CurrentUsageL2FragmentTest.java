/*
 * Checks that the second-level current-usage screen starts the error screen when its usage cannot
 * be loaded. The stub server is closed before the fragment is built from params that carry only a
 * number. The test then polls started activities until one of them is ErrorActivity.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.CtnType;
import shared.CurrentUsageParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.HomeLines;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class CurrentUsageL2FragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /** Usage that can't be loaded (no account.server) opens the error screen. */
    @Test
    public void aFailedLoadOpensTheErrorScreen() throws Exception {
        CurrentUsageParams.Builder params = new CurrentUsageParams.Builder();
        params.msisdn = "07700900123";
        // Closing the server before the fragment exists makes the fragment's requests fail.
        account.server.close();
        CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.newInstance(params.build());
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);

        // the first start is the avatar's permission request
        boolean[] errorScreen = {false};
        // Each poll takes one started intent. The array lets the lambda keep a true result across
        // polls while earlier starts are consumed and skipped.
        await(() -> {
            android.content.Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
            // An intent with no component counts as not being the error screen.
            errorScreen[0] |= started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(uk.co.ee.myee.sc.ui.error.ErrorActivity.class.getName());
            return errorScreen[0];
        });
    }
}
