/*
 * Checks the add-ons overlay under Robolectric. The overlay is built from a BuyAddonLaunchParams
 * carrying a line number, one of its two buttons is clicked, the main looper is drained, and the
 * intent the overlay started is inspected. The in-app button must start BuyAddonFlowActivity and
 * finish the overlay. The web button must start an ACTION_VIEW intent whose data is the
 * global_urls_breakToMyEEWeb string.
 */
package uk.co.ee.myee.simplepayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.BuyAddonLaunchParams;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.packsandaddons.Clicks;

/** The add-ons overlay: add-ons in the app (the buy flow for the same line) or on the web. */
@RunWith(RobolectricTestRunner.class)
public class AddonsFullScreenOverlayActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void openClicks() throws Exception {
        Clicks.open();
    }

    private AddonsFullScreenOverlayActivity open() {
        BuyAddonLaunchParams.Cancellable builder = new BuyAddonLaunchParams.Cancellable();
        // The number placed on the builder is the line the overlay is opened for; onTransact wraps
        // the built params in the intent that launches the overlay.
        builder.getLastCustomNonConfigurationInstance = "07700900123";
        Intent intent = AddonsFullScreenOverlayActivity.onTransact(app, new BuyAddonLaunchParams(builder, (byte) 0));
        return Robolectric.buildActivity(AddonsFullScreenOverlayActivity.class, intent).setup().get();
    }

    @Test
    public void appOpensTheBuyFlowAndWebOpensTheAddOnsPage() throws Exception {
        AddonsFullScreenOverlayActivity overlay = open();
        overlay.findViewById(R.id.cta_app_addons).performClick();
        // Running the main looper lets any work the click posted start its activity before the
        // shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent buy = shadowOf(overlay).getNextStartedActivity();
        assertEquals(BuyAddonFlowActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(overlay.isFinishing());

        // A second overlay is opened for the web button because the first one has already
        // finished.
        Clicks.open();
        AddonsFullScreenOverlayActivity second = open();
        second.findViewById(R.id.cta_web_addons).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString(R.string.global_urls_breakToMyEEWeb), web.getDataString());
    }
}
