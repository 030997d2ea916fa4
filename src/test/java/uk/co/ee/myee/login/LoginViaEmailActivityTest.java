package uk.co.ee.myee.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.click;
import static uk.co.ee.myee.login.EntryScreens.dialog;
import static uk.co.ee.myee.login.EntryScreens.dialogText;
import static uk.co.ee.myee.login.EntryScreens.next;
import static uk.co.ee.myee.login.EntryScreens.open;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.HomeScreenStep;
import o.UserDataPrefs;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.pin.SetupPinActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginViaEmailActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    /**
     * The Robolectric application context used for intents, preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void addAccount() {
        api.server.addAccount("sam@example.com", "secret", "Sam");
    }

    private LoginViaEmailActivity logIn(String email, String password) throws InterruptedException {
        return logIn(LoginViaEmailActivity.Cancellable(app, false), email, password);
    }

    private LoginViaEmailActivity logIn(Intent intent, String email, String password) throws InterruptedException {
        LoginViaEmailActivity activity = Robolectric.buildActivity(LoginViaEmailActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.email_edit_text)).setText(email);
        ((TextView) activity.findViewById(R.id.password_edit_text)).setText(password);
        // The click only sends the request; the answer arrives later on the main looper, which the
        // loop below drains.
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
        // Reading the session through cancel must give the account's name, which shows the login
        // stored it.
        assertEquals("Sam", new o.SignedInUserSession(app).cancel());
    }

    @Test
    public void wrongPasswordShowsTheCredentialsDialog() throws Exception {
        LoginViaEmailActivity activity = logIn("sam@example.com", "wrong");

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getArguments().getString("title").startsWith("Wrong email"));
        // The session's onTransact gives null, so a wrong password left nothing stored.
        assertEquals(null, new o.SignedInUserSession(app).onTransact());
    }

    @Test
    public void anAddressWithADotAndAPlusTagCanLogIn() {
        LoginViaEmailActivity activity = open(LoginViaEmailActivity.Cancellable(app, false));
        ((TextView) activity.findViewById(R.id.email_edit_text)).setText("sam.smith+ee@example.com");
        ((TextView) activity.findViewById(R.id.password_edit_text)).setText("secret");
        // With both fields valid, the button is enabled without any request, which shows that the
        // dot and the plus tag pass the address check.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    @Test
    public void malformedEmailOrEmptyPasswordNeverReachesTheServer() {
        LoginViaEmailActivity activity = open(LoginViaEmailActivity.Cancellable(app, false));
        TextView email = activity.findViewById(R.id.email_edit_text);
        TextView password = activity.findViewById(R.id.password_edit_text);
        View login = activity.findViewById(R.id.login_button);

        email.setText("sam@example");
        password.setText("secret");
        // An address without a dot after the @ keeps the button disabled, but pressing Done on the
        // keyboard still shows the credentials dialog.
        assertFalse(login.isEnabled());
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(dialogText(activity), dialogText(activity).startsWith("Wrong email or password|"));
        // Dismissed so that the later dialogText call finds only the dialog the next check shows.
        dialog(activity).dismiss();

        email.setText("sam@example.com");
        password.setText("");
        assertFalse(login.isEnabled());
        password.setText("secret");
        assertTrue(login.isEnabled());

        // leaving the email field with a malformed address
        email.setText("sam@");
        // Moving focus from the email field to the password field is what runs the check on the
        // address.
        email.requestFocus();
        password.requestFocus();
        assertTrue(dialogText(activity), dialogText(activity).startsWith("Check your email address|"));
        // None of the invalid inputs above reached the server.
        assertFalse(api.server.requests().contains("POST /login"));
    }

    @Test
    public void loginThatFailsOnTheWayOpensTheLoginErrorWhoseButtonClosesIt() throws Exception {
        // Port 0 binds a free port, and closing the socket at once leaves that port with nothing
        // listening, so the login request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("app.api.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
        LoginViaEmailActivity activity = logIn("sam@example.com", "secret");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        ErrorActivity error = open(next);
        assertEquals("We couldn't log you in", ((TextView) error.findViewById(R.id.title)).getText().toString());
        click(error.findViewById(R.id.errorCta));
        // The error button closes the error screen and starts nothing else.
        assertTrue(error.isFinishing());
        assertNull(shadowOf(error).getNextStartedActivity());
    }

    @Test
    public void lockedAccountIsToldAndThePasswordCleared() throws Exception {
        // Port 0 on loopback picks a free port, and a backlog of 0 uses the system default.
        HttpServer locking = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        locking.createContext("/login", exchange -> {
            // A 423 status with length -1 sends no body.
            exchange.sendResponseHeaders(423, -1);
            exchange.close();
        });
        locking.start();
        try {
            System.setProperty("app.api.url", "http://127.0.0.1:" + locking.getAddress().getPort());
            LoginViaEmailActivity activity = logIn("sam@example.com", "secret");

            assertTrue(dialogText(activity), dialogText(activity).startsWith("Account locked|"));
            // Confirming the locked-account dialog must leave the password field empty and store
            // no session.
            click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("", ((TextView) activity.findViewById(R.id.password_edit_text)).getText().toString());
            assertNull(new o.SignedInUserSession(app).onTransact());
        } finally {
            // Runs even when an assertion fails, so the server is stopped and its port freed.
            locking.stop(0);
        }
    }

    @Test
    public void offlineLoginOpensNoCoverage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginViaEmailActivity activity = logIn("sam@example.com", "secret");

        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NoNetworkCoverageActivity.class.getName(), next.getComponent().getClassName());
        // The app finds it is offline before sending, so no login request is made.
        assertFalse(api.server.requests().contains("POST /login"));
        EntryScreens.<NoNetworkCoverageActivity>open(next).onBackPressed(); // clears its "showing" flag
    }

    @Test
    public void returningUserIsOfferedAPinAfterLoggingIn() throws Exception {
        // Marking the user as registered makes a successful login offer a PIN in a dialog instead
        // of opening PIN setup directly.
        new o.LoginStatePreferences(app).registeredUser(true);
        LoginViaEmailActivity activity = logIn("sam@example.com", "secret");

        assertTrue(dialogText(activity).startsWith("Set up a PIN?|"));
        click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SetupPinActivity.class.getName(), next(activity));
    }

    @Test
    public void loginAfterAnExpiredTokenSkipsPinSetupAndGoesHome() throws Exception {
        LoginViaEmailActivity activity = logIn(LoginViaEmailActivity.Cancellable(app, true, false), "sam@example.com", "secret");

        // next gives the class name of the started screen, which must equal HomeScreenStep.HOME.
        assertEquals(HomeScreenStep.HOME, next(activity));
    }

    @Test
    public void logInAsADifferentUserForgetsTheRegisteredOne() {
        new o.LoginStatePreferences(app).registeredUser(true);
        // A stored email and token for a registered user make the screen prefill the email and
        // lock it, and hide the register link.
        new UserDataPrefs(app).put(UserDataPrefs.onTransact.EMAIL_ADDRESS, "sam@example.com");
        new o.SignedInUserSession(app).save("token", "Sam");
        LoginViaEmailActivity activity = open(LoginViaEmailActivity.Cancellable(app, false));
        TextView email = activity.findViewById(R.id.email_edit_text);
        assertEquals("sam@example.com", email.getText().toString());
        assertFalse(email.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.register_cta_text_view).getVisibility());

        // The first click opens the confirmation dialog and the second confirms it.
        click(activity.findViewById(R.id.login_different_user_text_view));
        click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));

        // Confirming clears the stored session and the registered flag, empties and unlocks the
        // email field, and shows the register link again.
        assertNull(new o.SignedInUserSession(app).onTransact());
        assertFalse(new o.LoginStatePreferences(app).ImmLeaksCleaner());
        assertEquals("", email.getText().toString());
        assertTrue(email.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_cta_text_view).getVisibility());
    }

    @Test
    public void forgottenEmailExplainsAndForgottenPasswordOpensTheWebPage() {
        LoginViaEmailActivity activity = open(LoginViaEmailActivity.Cancellable(app, false));
        TextView text = activity.findViewById(R.id.forgot_login_cta_text_view);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Sorting by span start puts the links in text order: 0 is the forgotten-email link and 1
        // the forgotten-password link, whatever order getSpans returned.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));

        links[0].onClick(text);
        assertTrue(dialogText(activity).startsWith("Forgotten your email?|"));
        click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog leaves no notification dialog behind.
        assertNull(dialogText(activity));

        links[1].onClick(text);
        click(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        // The password link asks first in a dialog. Confirming starts a VIEW intent for the
        // forgotten-password URL, which next renders as the action and the data.
        assertEquals(Intent.ACTION_VIEW + " " + app.getString(R.string.global_urls_forgottenPassword), next(activity));
    }
}
