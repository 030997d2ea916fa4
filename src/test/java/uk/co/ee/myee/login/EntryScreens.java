package uk.co.ee.myee.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.pin.SetupPinActivity;

/** Helpers of the entry screens' tests: open a screen as the app starts it, wait for the server, read what opened. */
public final class EntryScreens {
    private EntryScreens() {
    }

    /** Opens the screen the intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view (a dialog's button too) and runs what the click posted, which also lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Sets up a PIN as the user does: typed twice on the PIN setup screen, which it returns. */
    public static SetupPinActivity setUpPin(String pin) {
        SetupPinActivity setup = open(SetupPinActivity.createIntent(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 2; i++) {
            ((TextView) setup.findViewById(R.id.pin)).setText(pin);
            idle();
        }
        return setup;
    }

    /** Runs the main looper until the condition holds (answers of the local server come back on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next screen of the class the app started, past any others (the started list is the app's, newest first), once started. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen's notification dialog, or null. */
    public static AlertDialog dialog(AppCompatActivity activity) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /** Title and message of the screen's notification dialog, or null. */
    public static String dialogText(AppCompatActivity activity) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        return fragment == null ? null : fragment.getArguments().getString("title") + "|" + fragment.getArguments().getString("message");
    }

    /** Signs a person in on the local server and in the app: the home step loads their person and accounts. */
    public static void signIn(uk.co.ee.myee.stubserver.ApiServer server) {
        signIn(server, "sam@example.com");
    }

    /** As signIn, for the person of the email (named Sam). */
    public static void signIn(uk.co.ee.myee.stubserver.ApiServer server, String email) {
        server.addAccount(email, "secret", "Sam");
        new o.SignedInUserSession(RuntimeEnvironment.getApplication()).save(server.tokenFor(email), "Sam");
    }

    /** Signs the person of the email in and starts the app: the screen the launcher opens (home), once it is open. */
    public static <T extends Activity> T launch(uk.co.ee.myee.stubserver.ApiServer server, String email) throws InterruptedException {
        signIn(server, email);
        return start();
    }

    /** Starts the app: the screen the launcher opens for the signed-in person, once it is open. */
    public static <T extends Activity> T start() throws InterruptedException {
        Activity launcher = open(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName()));
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return open(shadowOf(launcher).getNextStartedActivity());
    }

    /** The next screen the activity starts once the local server has answered (home opens after two answers). */
    public static String awaitNext(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    /** The class name (or action and data) of the next screen the activity started, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }
}
