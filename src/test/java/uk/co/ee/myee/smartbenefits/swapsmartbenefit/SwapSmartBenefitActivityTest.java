package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.stubserver.AddonsRoutes;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SwapSmartBenefitActivityTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        DebouncedClicks.allow();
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

    private SwapSmartBenefitActivity open(String currentId, String selectedId) {
        return Robolectric.buildActivity(SwapSmartBenefitActivity.class,
                SwapSmartBenefitActivity.newIntent(app, currentId, selectedId)).setup().get();
    }

    @Test
    public void confirmingSwapsTheBenefitsAndCloses() throws Exception {
        SwapSmartBenefitActivity screen = open("netflix", "apple-music");
        await(() -> "Apple Music".contentEquals(screen.selectedBenefitTitleTextView.getText()));
        assertEquals("Netflix", screen.currentBenefitTitleTextView.getText().toString());

        screen.findViewById(uk.co.ee.myee.R.id.swap_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(screen::isFinishing);
        AddonsRoutes.Data data = AddonsRoutes.data(server, "sam@example.com");
        assertEquals("AVAILABLE", data.benefits.get("netflix")[2]);
        assertEquals("PENDING", data.benefits.get("apple-music")[2]);
    }

    @Test
    public void benefitsThatCantBeSwappedOpenTheErrorScreen() throws Exception {
        SwapSmartBenefitActivity screen = open("apple-music", "netflix");

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SwapSmartBenefitErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
