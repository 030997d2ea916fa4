/*
 * Tests the home broadband screen. One test reaches it through the sign-in entry flow; the others
 * build HomeBroadbandActivity directly from its intent, with the name the greeting shows. Actions
 * that leave the app show a confirmation dialog tagged "notification_dialog", so a test clicks a
 * call-to-action, idles the main looper, answers the dialog with answer, and then checks which
 * activity Robolectric recorded as started, if any. The log out test checks both the stored
 * session and the login screen being started.
 */
package uk.co.ee.myee.broadband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.SignedInUserSession;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBroadbandActivityTest {
    /**
     * The rule runs the local API server that the entry-flow test signs in against.
     */
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * newIntent supplies the name the greeting uses; idling after setup lets posted start-up work
     * finish before any assertion.
     */
    private HomeBroadbandActivity open() {
        HomeBroadbandActivity activity = Robolectric.buildActivity(HomeBroadbandActivity.class,
                HomeBroadbandActivity.newIntent(app, "Sam")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks a button of the dialog now tagged "notification_dialog" and idles so its click
     * handler has run; with no such dialog the lookup returns null and the cast call throws.
     */
    private static void answer(HomeBroadbandActivity activity, int button) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPersonWithHomeBroadbandAloneGetsThisScreenFromTheStart() throws Exception {
        // EntryScreens.launch signs the account in and returns the first screen the app opens,
        // cast to HomeBroadbandActivity.
        HomeBroadbandActivity home = EntryScreens.launch(api.server, "sam.broadbandonly@example.com");
        assertEquals("Hello Sam", ((TextView) home.findViewById(R.id.greeting)).getText().toString());
    }

    @Test
    public void greetsAndManagesBroadbandOnTheWebAfterConfirming() {
        HomeBroadbandActivity activity = open();
        assertEquals("Hello Sam", ((TextView) activity.findViewById(R.id.greeting)).getText().toString());

        activity.findViewById(R.id.manage_broadband_cta).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click only shows the confirmation: nothing may start before the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer(activity, DialogInterface.BUTTON_POSITIVE);

        Intent web = shadowOf(activity).getNextStartedActivity();
        // After the positive answer the broadband URL is opened as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString(R.string.global_urls_homeBroadband), web.getDataString());
    }

    @Test
    public void addingAMobileCancelledOpensNothing() {
        HomeBroadbandActivity activity = open();
        activity.findViewById(R.id.add_mobile_cta).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative answer closes the dialog without starting any activity.
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logOutForgetsTheSessionAndOpensLogin() {
        // A session is saved first, so the test can see log out clear it.
        SignedInUserSession session = new SignedInUserSession(app);
        session.save("token", "Sam");
        HomeBroadbandActivity activity = open();

        activity.findViewById(R.id.log_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After log out, the session's onTransact returns null.
        assertNull(session.onTransact());
        assertEquals(LoginViaEmailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
