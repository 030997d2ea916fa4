package uk.co.ee.myee.smartbenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.smartbenefits.addsmartbenefit.AddSmartBenefitActivity;
import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;
import uk.co.ee.myee.stubserver.AddonsRoutes;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmartBenefitsFragmentTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        System.setProperty("app.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        server.addAccount("sam@example.com", "secret", "Sam");
        new o.forTag(app).save(server.tokenFor("sam@example.com"), "Sam");
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.url");
        server.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The list as the plan tab hosts it, once loaded. */
    private AppCompatActivity openList() throws InterruptedException {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SmartBenefitsFragment.asInterface()).commitNow();
        RecyclerView list = host.findViewById(R.id.benefits_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0 && card(host, "Apple Music") != null);
        return host;
    }

    /** The card of the benefit with that title. */
    private static View card(AppCompatActivity host, String title) {
        RecyclerView list = host.findViewById(R.id.benefits_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.title);
            if (shown != null && title.contentEquals(shown.getText()) && list.getChildAt(i).findViewById(R.id.available_button) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void addingAnAvailableBenefitOpensTheAddScreen() throws Exception {
        AppCompatActivity host = openList();
        assertEquals("1", ((TextView) host.findViewById(R.id.selected_benefit_count)).getText().toString());

        card(host, "Apple Music").findViewById(R.id.available_button).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddSmartBenefitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("apple-music", next.getStringExtra("benefit_id_key"));
    }

    @Test
    public void swappingABenefitOffersTheAvailableOnesThenOpensTheSwapScreen() throws Exception {
        AddonsRoutes.data(server, "sam@example.com").benefit("netflix", "Netflix", "Watch films and series.", "SWAPPABLE", null);
        AppCompatActivity host = openList();

        card(host, "Netflix").findViewById(R.id.available_button).performClick();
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
