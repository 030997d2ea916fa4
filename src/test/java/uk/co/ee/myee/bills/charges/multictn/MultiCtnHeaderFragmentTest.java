/*
 * Checks the per-number header fragment: hosted with a device path, an amount and a number, it
 * shows whose number it is, the amount and, once loaded, the device.
 */
package uk.co.ee.myee.bills.charges.multictn;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class MultiCtnHeaderFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The header of one number's charges: who (the number, without the contacts permission), the device and the amount. */
    @Test
    public void showsTheNumbersUserDeviceAndCharges() throws Exception {
        // The number goes in international form and is shown with a leading 0 in place of 44 and a
        // space after the first five digits.
        Fragment fragment = MultiCtnHeaderFragment.asInterface("/usage/07700900002/device", "12.30", "447700900002");
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();

        // A denied contacts permission makes the header name the number instead of a contact.
        fragment.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("07700 900002", text(view, R.id.header_user_name));
        assertEquals("£12.30", text(view, R.id.header_amount));
        // The device name is fetched from the device path after the view exists, so it is polled
        // for, unlike the two texts above.
        await(() -> text(view, R.id.header_device).equals("Apple iPhone 15"));
    }
}
