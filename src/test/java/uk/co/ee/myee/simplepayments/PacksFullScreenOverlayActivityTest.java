/*
 * Checks the packs overlay the same way as the add-ons one. It is opened with a
 * PacksPageChangePackModel built from a line number and a category path, and its title is compared
 * with the overlay title string. Each of its two buttons is then clicked on its own overlay. The
 * in-app button must start ChangePackActivity with a ChangePackModel carrying the same number and
 * path, and finish the overlay. The web button must start an ACTION_VIEW intent for the web URL
 * string.
 */
package uk.co.ee.myee.simplepayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.ChangePackModel;
import o.PacksPageChangePackModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.Clicks;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;

/** The packs overlay: packs in the app (the change-pack screen for the same line) or on the web. */
@RunWith(RobolectricTestRunner.class)
public class PacksFullScreenOverlayActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void openClicks() throws Exception {
        Clicks.open();
    }

    private PacksFullScreenOverlayActivity open() {
        PacksPageChangePackModel.onTransact builder = new PacksPageChangePackModel.onTransact();
        // getDefaultImpl takes the line number and getLastCustomNonConfigurationInstance the
        // category path; the assertions on the change-pack model expect these exact strings back.
        builder.getDefaultImpl = "07700900123";
        builder.getLastCustomNonConfigurationInstance = "/prepay/07700900123/packs-available";
        // The model goes in under the key "extra", and the change-pack intent is expected to carry
        // its number and path unchanged.
        Intent intent = new Intent(app, PacksFullScreenOverlayActivity.class).putExtra("extra", builder.onTransact());
        return Robolectric.buildActivity(PacksFullScreenOverlayActivity.class, intent).setup().get();
    }

    @Test
    public void appOpensTheChangePackScreenAndWebOpensThePacksPage() throws Exception {
        PacksFullScreenOverlayActivity overlay = open();
        assertEquals(app.getString(R.string.packAddons_directPurchaseOverlayPacks_title), ((TextView) overlay.findViewById(R.id.title_text_view)).getText().toString());

        overlay.findViewById(R.id.cta_app_packs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent changePack = shadowOf(overlay).getNextStartedActivity();
        assertEquals(ChangePackActivity.class.getName(), changePack.getComponent().getClassName());
        // msisdn and categoryId must match what was put on the builder, so the overlay must pass
        // the same line through to the change-pack screen.
        ChangePackModel model = changePack.getParcelableExtra(ChangePackActivity.EXTRA_MODEL);
        assertEquals("07700900123", model.msisdn);
        assertEquals("/prepay/07700900123/packs-available", model.categoryId);
        assertTrue(overlay.isFinishing());

        Clicks.open();
        PacksFullScreenOverlayActivity second = open();
        second.findViewById(R.id.cta_web_packs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString(R.string.global_urls_breakToMyEEWeb), web.getDataString());
    }
}
