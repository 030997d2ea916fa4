/*
 * Hosts SmartBenefitsFragment in a bare AppCompatActivity against a signed-in stub server, waits
 * for its benefit list to fill, and drives the cards by title. Adding an available benefit must
 * start AddSmartBenefitActivity with its id. Tapping a swappable benefit must switch the other
 * cards to a swap-for-this button, and choosing one must start SwapSmartBenefitActivity with both
 * ids. Stub data changed before openList is what the fragment loads.
 */
package uk.co.ee.myee.smartbenefits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.smartbenefits.addsmartbenefit.AddSmartBenefitActivity;
import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;
import uk.co.ee.myee.stubserver.AddonsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SmartBenefitsFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    private final Application app = RuntimeEnvironment.getApplication();

    /** The list as the plan tab hosts it, once loaded. */
    private AppCompatActivity openList() throws InterruptedException {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its recycler view can be looked up on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SmartBenefitsFragment.asInterface()).commitNow();
        RecyclerView list = host.findViewById(R.id.benefits_recycler_view);
        // Waiting for the Apple Music card as well as a non-empty adapter makes sure the rows are
        // bound, not only counted.
        await(() -> list.getAdapter().getItemCount() > 0 && card(host, "Apple Music") != null);
        return host;
    }

    /** The card of the benefit with that title. */
    private static View card(AppCompatActivity host, String title) {
        RecyclerView list = host.findViewById(R.id.benefits_recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out; a 4000-pixel
        // height lets many rows be laid out at once without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.title);
            // Only a row that has both the title and an available_button counts, so the same text
            // shown elsewhere does not match.
            if (shown != null && title.contentEquals(shown.getText()) && list.getChildAt(i).findViewById(R.id.available_button) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void addingAnAvailableBenefitOpensTheAddScreen() throws Exception {
        AppCompatActivity host = openList();
        // The stub account is expected to report one selected benefit.
        assertEquals("1", ((TextView) host.findViewById(R.id.selected_benefit_count)).getText().toString());

        card(host, "Apple Music").findViewById(R.id.available_button).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddSmartBenefitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("apple-music", next.getStringExtra("benefit_id_key"));
    }

    @Test
    public void swappingABenefitOffersTheAvailableOnesThenOpensTheSwapScreen() throws Exception {
        // Netflix is added to the stub data as SWAPPABLE before the list loads, so it appears as a
        // card.
        AddonsRoutes.data(account.server, "sam@example.com").benefit("netflix", "Netflix", "Watch films and series.", "SWAPPABLE", null);
        AppCompatActivity host = openList();

        card(host, "Netflix").findViewById(R.id.available_button).performClick();
        // The click switches the list into swap mode; running the looper lets the cards rebind
        // before they are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card(host, "Netflix").findViewById(R.id.cancel_button).getVisibility());
        Button swapFor = card(host, "Apple Music").findViewById(R.id.available_button);
        assertEquals(app.getString(R.string.smartBenefits_ctaSwapForThis), swapFor.getText().toString());

        swapFor.performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SwapSmartBenefitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("netflix", next.getStringExtra("CURRENT_BENEFIT_ID_EXTRA"));
        assertEquals("apple-music", next.getStringExtra("SELECTED_BENEFIT_ID_EXTRA"));
    }
}
