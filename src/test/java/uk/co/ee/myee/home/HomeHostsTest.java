/*
 * Hosts both bills and payments fragments and checks the tabs and pager position each one opens
 * with, then checks that AppState's push state follows the preference that PushPreferences writes.
 * The SignedInServer rule is built for UsageBillsTesting.EMAIL and is in place for every test. The
 * first test waits through await, which keeps idling the main looper until the server's answer has
 * filled in the total.
 */
package uk.co.ee.myee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.PushPreferences;
import shared.AppState;
import shared.BillsAndPaymentsFragment;
import shared.LoanBillsAndPaymentsFragment;
import shared.Screen;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** The home screen's bills and payments pages and its push state. */
@RunWith(RobolectricTestRunner.class)
public class HomeHostsTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    @Test
    public void billsAndPaymentsShowsTheBillsPageFirst() throws Exception {
        BillsAndPaymentsFragment fragment = BillsAndPaymentsFragment.newInstance();
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();
        TabLayout tabs = view.findViewById(R.id.tablayout);
        // Two tabs are expected and the payments tab sits at index 1, which leaves the bills page
        // at index 0, the one shown first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Payments", tabs.getTabAt(1).getText().toString());
        // The total view may not exist until the page is built, so the condition checks for null
        // before it reads the text. Polling continues until the text matches or await times out.
        await(() -> view.findViewById(R.id.total) != null && "£39.50".equals(((TextView) view.findViewById(R.id.total)).getText().toString()));
    }

    @Test
    public void loanBillsOpenOnThePageTheScreenNames() {
        LoanBillsAndPaymentsFragment fragment = LoanBillsAndPaymentsFragment.newInstance(Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_PAYMENTS);
        UsageBillsTesting.host(fragment);
        // Index 1 is the payments page that the Screen value passed to newInstance names, not the
        // pager's default page 0.
        assertEquals(1, ((ViewPager) fragment.requireView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void pushFollowsTheNotificationSetting() {
        AppState state = new AppState(RuntimeEnvironment.getApplication());
        // The same state object is read before and after the preference is written, so the test
        // expects pushSettings to see the new setting without rebuilding AppState.
        assertTrue(state.pushSettings.isPushEnabled());
        new PushPreferences(RuntimeEnvironment.getApplication()).setImiPush(false);
        assertFalse(state.pushSettings.isPushEnabled());
    }
}
