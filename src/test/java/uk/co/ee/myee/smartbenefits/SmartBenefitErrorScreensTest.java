/*
 * Opens each smart-benefit error screen, checks its title string, and checks that its OK button
 * finishes it; DebouncedClicks.allow() runs before each test.
 */
package uk.co.ee.myee.smartbenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.smartbenefits.addsmartbenefit.AddSmartBenefitErrorActivity;
import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitErrorActivity;

@RunWith(RobolectricTestRunner.class)
public class SmartBenefitErrorScreensTest {
    @Before
    public void allowClicks() throws Exception {
        DebouncedClicks.allow();
    }


    /**
     * title is a string resource id, and the screen's R.id.title view must show exactly that text.
     * isFinishing must already be true straight after the click, with no looper run in between.
     */
    private static void okCloses(Activity screen, int title) {
        assertEquals(screen.getString(title), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        screen.findViewById(R.id.ok_button).performClick();
        assertTrue(screen.isFinishing());
        // Clicks are debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addErrorOkCloses() {
        okCloses(Robolectric.setupActivity(AddSmartBenefitErrorActivity.class), R.string.smartBenefits_addError_title);
    }

    @Test
    public void swapErrorOkCloses() {
        // The swap error screen is launched through its newIntent factory, unlike the add error
        // screen, which starts from the default intent.
        okCloses(Robolectric.buildActivity(SwapSmartBenefitErrorActivity.class,
                SwapSmartBenefitErrorActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get(), R.string.smartBenefits_swapError_title);
    }
}
