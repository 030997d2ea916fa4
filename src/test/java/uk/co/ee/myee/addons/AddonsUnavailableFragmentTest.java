/*
 * Robolectric test for the page shown when a line has no add-ons to buy. The fragment is built
 * from the payment type alone and hosted in a bare AppCompatActivity, and its texts are compared
 * with string resources. The postpay case checks both the title and the body, while the prepay
 * case checks only the body, which uses a different resource.
 */
package uk.co.ee.myee.addons;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.LinePaymentType;
import uk.co.ee.myee.R;

@RunWith(RobolectricTestRunner.class)
public class AddonsUnavailableFragmentTest {

    private static AppCompatActivity show(LinePaymentType tariff) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonsUnavailableFragment.newInstance(tariff)).commitNow();
        return host;
    }

    private static String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void saysWhichPlanHasNoAddons() {
        AppCompatActivity postpay = show(LinePaymentType.POSTPAY);
        assertEquals(postpay.getString(R.string.paymAddons_cumulative_zeroAddonsAvailableTitle), text(postpay, R.id.body_title));
        assertEquals(postpay.getString(R.string.paymAddons_cumulative_zeroAddonsAvailableInfo), text(postpay, R.id.body_text));

        // A separate activity is set up for the prepay case, so the two fragments never share a
        // host or its views.
        AppCompatActivity prepay = show(LinePaymentType.PREPAY);
        assertEquals(prepay.getString(R.string.paygAddons_cumulative_zeroAddonsAvailableInfo), text(prepay, R.id.body_text));
    }
}
