package uk.co.ee.myee.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.pin.SetupPinActivity;
import uk.co.ee.myee.stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginViaEmailActivityTest {
    private ApiServer server;
    private Context app;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.addAccount("sam@example.com", "secret", "Sam");
        System.setProperty("myee.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty("myee.api.url");
        server.close();
    }

    private LoginViaEmailActivity logIn(String email, String password) throws InterruptedException {
        LoginViaEmailActivity activity = Robolectric.buildActivity(LoginViaEmailActivity.class,
                LoginViaEmailActivity.Cancellable(app, false)).setup().get();
        ((TextView) activity.findViewById(R.id.email_edit_text)).setText(email);
        ((TextView) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        // the answer of the local server comes back on the main looper: a next screen or a dialog
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null
                && activity.getSupportFragmentManager().findFragmentByTag("notification_dialog") == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void newUserLogsInAndSetsUpAPin() throws Exception {
        LoginViaEmailActivity activity = logIn("sam@example.com", "secret");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SetupPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sam", new o.forTag(app).cancel());
    }

    @Test
    public void wrongPasswordShowsTheCredentialsDialog() throws Exception {
        LoginViaEmailActivity activity = logIn("sam@example.com", "wrong");

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getArguments().getString("title").startsWith("Wrong email"));
        assertEquals(null, new o.forTag(app).onTransact());
    }
}
