/*
 * Drives the help screen as it is reached from other screens: the drawer's Help entry with the hub
 * on, and the toolbar's help icon on home and on the change-pack screen. Each path opens home
 * through FromHome as a stub user, follows started activities with FromHome.next and waits with
 * EntryScreens.await until the expected fragment or text shows. The hub tests then follow the
 * hub's phone and opening-times items. The icon tests check which section title the help menu
 * opens at.
 */
package uk.co.ee.myee.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** The toolbar's help icon, as a user taps it from home and from the change-pack screen: help opens at that screen's section. */
@RunWith(RobolectricTestRunner.class)
public class HelpFromHomeTest {
    /**
     * Built with no user; each test names its user by email when it opens home.
     */
    @Rule
    public final SignedInServer api = new SignedInServer();

    /** Taps the screen's help icon; the help screen it opens, once its menu shows. */
    private static HelpActivity helpFrom(Activity screen) throws Exception {
        EntryScreens.click(screen.findViewById(R.id.item_help));
        HelpActivity help = FromHome.next(screen);
        // Waits for HelpMenuFragment in the holder before returning, so callers can read the title
        // and rows straight away.
        EntryScreens.await(() -> help.getSupportFragmentManager().findFragmentById(R.id.help_menu_fragment_holder) instanceof HelpMenuFragment);
        return help;
    }

    /** The drawer's Help with the help hub on: the hub page, once it shows. */
    private HelpActivity hubFromHome() throws Exception {
        return hubFromHome("sam@example.com");
    }

    private HelpActivity hubFromHome(String email) throws Exception {
        // The hub is turned on in the server's config, and telephony is set on the package
        // manager; both happen before home opens.
        api.server.setConfig("{\"features\":{\"HELP_HUB\":true}}");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity home = FromHome.open(api.server, email);
        FromHome.drawer(home, "Help");
        HelpActivity help = FromHome.next(home);
        // The hub page counts as shown once its phone text appears.
        EntryScreens.await(() -> FromHome.shows(help, "Call us on 0000"));
        return help;
    }

    @Test
    public void theHubsPhoneOffersItsNumberToTheDialler() throws Exception {
        HelpActivity help = hubFromHome();
        FromHome.tap(help, "Call us on 0000");
        // The dialog is a child of the hub fragment, so it is looked up in that fragment's child
        // manager, not the activity's.
        HelpHubClickToCallDialog dialog = (HelpHubClickToCallDialog) help.getSupportFragmentManager().findFragmentById(R.id.help_menu_fragment_holder)
                .getChildFragmentManager().findFragmentByTag("click_to_call_dialog");
        assertEquals("Call us", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        // button0 is expected to start an ACTION_DIAL intent with the number as a tel: URI;
        // ACTION_DIAL only fills in the dialler and places no call.
        EntryScreens.click(dialog.requireView().findViewById(R.id.button0));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000", dial.getDataString());
    }

    @Test
    public void theHubsOpeningTimesShowTheWeeksHoursOfTheLine() throws Exception {
        HelpActivity help = hubFromHome();
        // The opening-times item is found by its "every day" text.
        FromHome.tap(help, "every day");
        HelpHubOpeningHoursActivity hours = FromHome.next(help);
        assertEquals("Monday: 8am to 8pm", ((TextView) hours.findViewById(R.id.monday_hours)).getText().toString());
        assertEquals(View.GONE, hours.findViewById(R.id.reopens).getVisibility());
    }

    /** A small business line (the segment home keeps for the line shown) has the small business hours. */
    @Test
    public void theHubsOpeningTimesOfASmallBusinessLineAreItsOwn() throws Exception {
        // Only the email differs from the test above, and this user is expected to see its own
        // Sunday hours.
        HelpActivity help = hubFromHome("sam.business@example.com");
        FromHome.tap(help, "every day");
        HelpHubOpeningHoursActivity hours = FromHome.next(help);
        assertEquals("Sunday: Closed", ((TextView) hours.findViewById(R.id.sunday_hours)).getText().toString());
    }

    @Test
    public void homesHelpIconOpensHelpAtHomesSection() throws Exception {
        Activity home = FromHome.open(api.server, "sam@example.com");
        // The icon is clicked only once it exists, since helpFrom clicks whatever findViewById
        // returns.
        EntryScreens.await(() -> home.findViewById(R.id.item_help) != null);
        HelpActivity help = helpFrom(home);
        assertEquals("Help", ((TextView) help.findViewById(R.id.help_title)).getText().toString());
        assertTrue(FromHome.shows(help, "Gifting data to your family"));
    }

    @Test
    public void changePacksHelpIconOpensThePacksSection() throws Exception {
        // A prepay user, whose first tab is expected to offer "Change pack".
        Activity home = FromHome.open(api.server, "kim.prepay@example.com");
        FromHome.tab(home, 0);
        EntryScreens.await(() -> FromHome.shows(home, "Change pack"));
        FromHome.tap(home, "Change pack");
        // Change pack first opens another screen, and its app-packs button leads on to the
        // change-pack screen.
        Activity overlay = FromHome.next(home);
        EntryScreens.click(overlay.findViewById(R.id.cta_app_packs));
        Activity changePack = FromHome.next(overlay);
        EntryScreens.await(() -> changePack.findViewById(R.id.item_help) != null);
        HelpActivity help = helpFrom(changePack);
        // From change pack the menu is expected to open at the packs section, not at home's
        // "Help".
        assertEquals("Packs and add-ons", ((TextView) help.findViewById(R.id.help_title)).getText().toString());
    }
}
