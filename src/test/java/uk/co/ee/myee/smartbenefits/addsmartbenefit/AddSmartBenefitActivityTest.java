package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.stubserver.AddonsRoutes;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddSmartBenefitActivityTest {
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

    /** Opens the add screen for the benefit, waits for it to load and confirms the add in the dialog. */
    private AddSmartBenefitActivity addAndConfirm(String benefitId, String title) throws InterruptedException {
        AddSmartBenefitActivity screen = Robolectric.buildActivity(AddSmartBenefitActivity.class,
                AddSmartBenefitActivity.getDefaultImpl(app, benefitId)).setup().get();
        TextView shown = screen.findViewById(R.id.title);
        await(() -> title.contentEquals(shown.getText()));
        screen.findViewById(R.id.global_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    @Test
    public void confirmingAddsTheBenefitAndCloses() throws Exception {
        AddSmartBenefitActivity screen = addAndConfirm("apple-music", "Apple Music");

        await(screen::isFinishing);
        assertEquals("PENDING", AddonsRoutes.data(server, "sam@example.com").benefits.get("apple-music")[2]);
    }

    @Test
    public void aRefusedAddOpensTheErrorScreen() throws Exception {
        AddSmartBenefitActivity screen = addAndConfirm("netflix", "Netflix");

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddSmartBenefitErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("IN_USE", AddonsRoutes.data(server, "sam@example.com").benefits.get("netflix")[2]);
    }

    @Test
    public void aBenefitThatFailsToLoadOffersARetry() throws Exception {
        AddSmartBenefitActivity screen = Robolectric.buildActivity(AddSmartBenefitActivity.class,
                AddSmartBenefitActivity.getDefaultImpl(app, "spotify")).setup().get();
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_action) != null);

        AddonsRoutes.data(server, "sam@example.com").benefit("spotify", "Spotify", "Music.", "AVAILABLE", null);
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        TextView shown = screen.findViewById(R.id.title);
        await(() -> "Spotify".contentEquals(shown.getText()));
    }
}
