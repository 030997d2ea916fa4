/*
 * Exercises HelpActivity and what it leads to: the help menu and its submenus, help item pages,
 * outside links and the help hub. open() builds the screen from a HelpScreenModel through
 * HelpActivity.getDefaultImpl and keeps both the controller and the activity in fields, so a test
 * can pause and resume the screen later. shown(), rows(), tap() and title() all read whatever
 * fragment the menu holder has at that moment, so each test first waits for the expected fragment.
 * The hub test turns the feature on through RemoteConfig and the telephony flag before opening;
 * the last test closes the server first.
 */
package uk.co.ee.myee.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.HelpHubPageFragment;
import o.RemoteConfig;
import o.HelpScreenModel;
import o.LinePaymentType;
import o.SignedInUserSession;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    /**
     * Used to build the screen's intent and to turn on the hub's remote config.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HelpActivity activity;
    private org.robolectric.android.controller.ActivityController<HelpActivity> controller;

    private void open(boolean hub) {
        // The flag picks the hub: the menu tests pass false and the hub test true, always with
        // POSTPAY and a null second value.
        Intent intent = HelpActivity.getDefaultImpl(app, new HelpScreenModel(hub, null, LinePaymentType.POSTPAY));
        controller = Robolectric.buildActivity(HelpActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Returns the fragment in the holder now; after a submenu or the hub's topics it is the
     * replacement, so helpers look it up again each time instead of keeping it.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.help_menu_fragment_holder);
    }

    private RecyclerView rows() {
        // requireView throws if the fragment has no view yet.
        return shown().requireView().findViewById(R.id.helpRecyclerView);
    }

    /**
     * Searches only the children laid out now, casting each to TextView, and clicks the first
     * whose text equals the title; a row that is not laid out counts as missing.
     */
    private void tap(String title) {
        RecyclerView list = rows();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(title)) {
                row.performClick();
                // Idles after the click so that a fragment swap or a started activity is in place
                // when tap returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String title() {
        return ((TextView) shown().requireView().findViewById(R.id.help_title)).getText().toString();
    }

    @Test
    public void theMenuOpensItsSubmenuAndAHelpPage() throws Exception {
        open(false);
        await(() -> shown() instanceof HelpMenuFragment);
        assertEquals("Help", title());

        tap("Your bill");
        assertEquals("Your bill", title());
        tap("Understanding your bill");
        // getNextStartedActivity takes the intent off the queue, and the test then builds the help
        // page from it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpItemActivity.class.getName(), page.getComponent().getClassName());

        HelpItemActivity item = Robolectric.buildActivity(HelpItemActivity.class, page).setup().get();
        assertEquals("Understanding your bill", ((TextView) item.findViewById(R.id.helpPageTitle)).getText().toString());
    }

    @Test
    public void theUpgradeItemAsksWhetherTheLineCanUpgrade() throws Exception {
        open(false);
        await(() -> shown() instanceof HelpMenuFragment);
        tap("When can I upgrade?");
        // This item needs a wait because its page starts only after the eligibility check.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        HelpItemActivity item = Robolectric.buildActivity(HelpItemActivity.class, page).setup().get();
        // The screen must already have asked the server for upgrade eligibility.
        assertTrue(account.server.requests().toString().contains("/upgrade-eligibility"));
        // Calls the same endpoint directly with the signed-in session's token, so the expected
        // title follows whatever the stub answers rather than a fixed value.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(account.server.url() + "/upgrade-eligibility").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + new SignedInUserSession(RuntimeEnvironment.getApplication()).onTransact());
        boolean eligible;
        try (java.io.InputStream in = connection.getInputStream()) {
            // Reads the whole body as UTF-8 and looks only for the literal "eligible":true pair.
            eligible = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"eligible\":true");
        }
        // An eligible answer is expected to change the page title to "You can upgrade now"; any
        // other answer leaves the item's own title.
        assertEquals(eligible ? "You can upgrade now" : "When can I upgrade?", ((TextView) item.findViewById(R.id.helpPageTitle)).getText().toString());
    }

    @Test
    public void linksOpenTheBrowserAndTheStoreAfterAsking() throws Exception {
        open(false);
        await(() -> shown() instanceof HelpMenuFragment);
        tap("Check our coverage");
        assertEquals("http://127.0.0.1/coverage", shadowOf(activity).getNextStartedActivity().getDataString());

        // Pauses and resumes the screen between the two links; tap still finds the rate row in the
        // same menu fragment.
        controller.pause().resume();
        tap("Rate the app");
        // Rating asks first in a dialog, and only its positive button is expected to start an
        // activity with the market scheme.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void theHubShowsWhenOnAndLeadsToTheTopics() throws Exception {
        // The hub shows only with HELP_HUB on in remote config and telephony on the device, and
        // both are set before open(true).
        new RemoteConfig(app).update("{\"features\":{\"HELP_HUB\":true}}");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        open(true);
        await(() -> shown() instanceof HelpHubPageFragment);
        assertEquals("Call us on 0000", ((TextView) shown().requireView().findViewById(R.id.hubPhone)).getText().toString());
        shown().requireView().findViewById(R.id.hubTopics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HelpMenuFragment);
        assertEquals("Help", title());
    }

    @Test
    public void withoutTheServerTheMenuStillShows() throws Exception {
        // The server is closed before open, so every request from the screen fails from the start,
        // yet the menu is still expected to have an adapter and to be visible.
        account.server.close();
        open(false);
        await(() -> shown() instanceof HelpMenuFragment);
        assertNotNull(rows().getAdapter());
        assertEquals(View.VISIBLE, rows().getVisibility());
    }
}
