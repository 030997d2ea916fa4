package uk.co.ee.myee.addons.prepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AddonInUseDetails;
import o.AddonInUseModel;
import o.AnalyticsLog;
import uk.co.ee.myee.R;

@RunWith(RobolectricTestRunner.class)
public class PrepayAddonInUseDetailActivityTest {
    private static PrepayAddonInUseDetailActivity open(AddonInUseDetails details) {
        Intent intent = PrepayAddonInUseDetailActivity.Cancellable(RuntimeEnvironment.getApplication(), new AddonInUseModel("world-pass", details));
        PrepayAddonInUseDetailActivity screen = Robolectric.buildActivity(PrepayAddonInUseDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheAddonInUseWithItsDurationEndAndCost() {
        PrepayAddonInUseDetailActivity screen = open(new AddonInUseDetails("World Pass", "world-pass", "Use your plan worldwide.",
                "6.00", 30, "2026-12-01", "2026-12-31", "REF1", "2026-12-01T10:00"));
        assertEquals("World Pass", ((TextView) screen.findViewById(R.id.addon_title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addon_duration_group).getVisibility());
        assertEquals("£6.00", ((TextView) screen.findViewById(R.id.addon_cost_text_view)).getText().toString());
        assertEquals(screen.getString(R.string.paygAddons_inUse_expiryInfo, "2026-12-31"),
                ((TextView) screen.findViewById(R.id.payment_info)).getText().toString());
        assertTrue(AnalyticsLog.events().stream().anyMatch(e -> e.startsWith("state " + screen.getString(R.string.anl_paygAddons_addonDetail_state))));
    }

    @Test
    public void detailsWithoutDurationOrCostKeepThoseRowsHidden() {
        PrepayAddonInUseDetailActivity screen = open(new AddonInUseDetails("Roaming", "eu-pass", "Use your plan in Europe.",
                null, null, null, null, null, null));
        assertEquals(View.GONE, screen.findViewById(R.id.addon_duration_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cost_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.addon_expiry_info_group).getVisibility());
    }
}
