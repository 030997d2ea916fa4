/*
 * Robolectric tests for the add-on purchase success screen. Each test hosts the fragment in a bare
 * AppCompatActivity. The fragment is built from a ResourcesCompat$FontCallback that holds a
 * payment type and four strings. The test then compares the info text with a string resource. The
 * postpay case also taps the done button and checks the activity that starts next. The prepay case
 * checks the analytics log. Clicks are reopened before each test so that one left shut by an
 * earlier test cannot swallow this test's tap.
 */
package uk.co.ee.myee.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.AnalyticsLog;
import o.ResourcesCompat$FontCallback;
import o.LinePaymentType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class AddonBoughtSuccessFragmentTest {
    @Before
    public void allowClicks() throws Exception {
        DebouncedClicks.allow();
    }


    /**
     * The transaction is committed with commitNow so the fragment's views exist as soon as this
     * returns. It returns the host rather than the fragment because the assertions read views and
     * started intents from the activity.
     */
    private static AppCompatActivity show(ResourcesCompat$FontCallback bought) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonBoughtSuccessFragment.newInstance(bought)).commitNow();
        return host;
    }

    private static String info(AppCompatActivity host) {
        return ((TextView) host.findViewById(R.id.success_info)).getText().toString();
    }

    @Test
    public void postpaySuccessSaysItIsOnThePlanAndDoneGoesHome() {
        // The postpay format string is filled with the add-on name alone, so the other strings
        // given here are not part of the expected text.
        AppCompatActivity host = show(new ResourcesCompat$FontCallback(LinePaymentType.POSTPAY, "07700900001", "Roaming Pass", "5.00", "O-1"));
        assertEquals(host.getString(R.string.paymAddons_success_info, "Roaming Pass"), info(host));

        host.findViewById(R.id.ok_cta).performClick();
        // Clicks are debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity pops the intent that Robolectric recorded. It would be null if
        // the click had been swallowed, and the next line would then fail with a
        // NullPointerException.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void prepaySuccessSaysWhatTheCreditPaidAndIsTracked() {
        // The prepay text is formatted with both the add-on name and the price string exactly as
        // passed, here a value with a pound sign.
        AppCompatActivity host = show(new ResourcesCompat$FontCallback(LinePaymentType.PREPAY, "07700900001", "1GB Data", "£3", "O-2"));

        assertEquals(host.getString(R.string.paygAddons_success_info, "1GB Data", "£3"), info(host));
        // The event string combines the add-on name and the last constructor string, O-2. Changing
        // either argument above changes the expected event.
        assertTrue(AnalyticsLog.events().contains("purchase prepay add-on 1GB Data order O-2"));
    }
}
