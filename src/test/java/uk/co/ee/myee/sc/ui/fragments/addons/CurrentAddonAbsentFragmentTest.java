/*
 * Checks under Robolectric that the buy button on the empty add-ons screen starts the buy flow for
 * the line the screen was made for. A bare AppCompatActivity hosts the fragment, which is built
 * from a number, a true flag and a date. Clicking the button must start BuyAddonFlowActivity with
 * a parcelled model that carries that number as planId, the true flag as legalOwner and the
 * postpay plan type.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.LinePaymentType;
import shared.BuyAddonModel;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;

@RunWith(RobolectricTestRunner.class)
public class CurrentAddonAbsentFragmentTest {
    @Test
    public void buyAddonsOpensThePostpayBuyFlowForTheLine() throws Exception {
        // Set before the fragment is added and its button clicked, so the click reaches the
        // fragment's handler.
        DebouncedClicks.allow();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow makes the fragment's view exist when this returns, so findViewById below finds
        // the button.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CurrentAddonAbsentFragment.newInstance("07700900001", true, "2026-12-31")).commitNow();

        host.findViewById(R.id.buyAddonsButton).performClick();

        // getNextStartedActivity removes the intent it returns, so each start is read only once.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BuyAddonFlowActivity.class.getName(), started.getComponent().getClassName());
        BuyAddonModel model = started.getParcelableExtra("EXTRA_BUNDLE_MODEL");
        assertEquals("07700900001", model.planId);
        assertTrue(model.legalOwner);
        assertEquals(LinePaymentType.POSTPAY, model.planType);
    }
}
