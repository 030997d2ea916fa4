/*
 * Checks, one screen at a time, that each of the four takeover screens sends both of its buttons
 * to the right place. Each intent is opened with EntryScreens.open, both buttons are clicked, and
 * EntryScreens.next reports what the screen started as a single string.
 */
package uk.co.ee.myee.takeover;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.takeover.generic.GenericTakeoverActivity;
import uk.co.ee.myee.takeover.postpay.PostpayTakeOverActivity;
import uk.co.ee.myee.takeover.ppp.PrePaidPlansTakeOverActivity;
import uk.co.ee.myee.takeover.prepay.PrepayTakeOverActivity;

@RunWith(RobolectricTestRunner.class)
public class TakeoverActivitiesTest {
    /**
     * Shared by every intent factory and resource lookup below, so the test needs no host activity
     * of its own.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        // Runs after each test so that work the screens left pending is drained before the next
        // test starts.
        EntryScreens.idle();
    }

    /** Each takeover: register opens the registration page, log in the email login. */
    @Test
    public void eachTakeoverLeadsToRegistrationOrLogin() {
        Intent[] takeovers = {PrePaidPlansTakeOverActivity.getIntent(app), PrepayTakeOverActivity.getIntent(app),
                PostpayTakeOverActivity.createIntent(app), GenericTakeoverActivity.createIntent(app)};
        // The expected value is the view action, one space, then the registration URL, which is
        // the form next is compared against for a URL start.
        String registration = Intent.ACTION_VIEW + " " + app.getString(R.string.global_urls_registration);
        // The same two assertions run against every takeover in the array, so adding a takeover
        // only means adding its intent there.
        for (int i = 0; i < takeovers.length; i++) {
            Activity screen = open(takeovers[i]);
            click(screen.findViewById(R.id.register_button));
            // next is read straight after the click, so the register result must be consumed
            // before the login button is clicked and read below.
            assertEquals(registration, next(screen));
            click(screen.findViewById(R.id.login_button));
            // A screen start is reported as the target class name, unlike the action-and-URL form
            // used for registration.
            assertEquals(LoginViaEmailActivity.class.getName(), next(screen));
        }
    }
}
