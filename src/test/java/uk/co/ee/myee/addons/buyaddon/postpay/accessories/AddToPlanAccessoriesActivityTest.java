/*
 * Robolectric test for the screen that sends a customer to the accessories shop. The activity is
 * built from createIntent with a compositeComponent holding a number. The test checks the body
 * title and the toolbar title against string resources, then taps the shop button and inspects the
 * view intent that follows. Clicks are reopened first so the tap is not lost to debouncing.
 */
package uk.co.ee.myee.addons.buyaddon.postpay.accessories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.compositeComponent;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;

@RunWith(RobolectricTestRunner.class)
public class AddToPlanAccessoriesActivityTest {
    @Before
    public void allowClicks() throws Exception {
        DebouncedClicks.allow();
    }


    @Test
    public void goToShopOpensTheAccessoriesShop() {
        AddToPlanAccessoriesActivity screen = Robolectric.buildActivity(AddToPlanAccessoriesActivity.class,
                AddToPlanAccessoriesActivity.createIntent(RuntimeEnvironment.getApplication(), new compositeComponent("07700900001")))
                .setup().get();
        assertEquals(screen.getString(R.string.paymAddons_accessories_title), ((TextView) screen.findViewById(R.id.addon_title)).getText().toString());
        // The toolbar title is read through the activity's toolbar field and its titleTextView
        // rather than by view id.
        assertEquals(screen.getString(R.string.paymAddons_accessories_navBarTitle), screen.toolbar.titleTextView.getText().toString());

        screen.findViewById(R.id.shop_cta).performClick();
        // Clicks are debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();

        // The intent is read only after the looper idles, because the debounced click handler runs
        // the start from the main looper.
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The shop link is a string resource passed as the intent's data, so the expected address
        // follows that resource alone.
        assertEquals(screen.getString(R.string.global_shopGenericSSO_addonsAccessories), shop.getDataString());
    }
}
