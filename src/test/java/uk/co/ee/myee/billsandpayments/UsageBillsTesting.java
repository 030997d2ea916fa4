package uk.co.ee.myee.billsandpayments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import o.shouldDestroy;
import uk.co.ee.myee.R;
import uk.co.ee.myee.stubserver.ApiServer;

/** Test helpers of part usage-bills: a signed-in user on a local server, and a host for the fragments. */
public final class UsageBillsTesting {
    public static final String EMAIL = "sam@example.com";

    private UsageBillsTesting() {
    }

    /** Starts the server, points the app at it and signs Sam in. */
    public static ApiServer signedIn() throws Exception {
        return signedIn(EMAIL);
    }

    /** Starts the server, points the app at it and signs the account of the email in. */
    public static ApiServer signedIn(String email) throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty("app.api.url", server.url());
        server.addAccount(email, "secret", "Sam");
        new o.forTag(RuntimeEnvironment.getApplication()).save(server.tokenFor(email), "Sam");
        return server;
    }

    /** Hosts a fragment as the home screen does: a screen whose root holds the snackbars. */
    public static class Host extends AppCompatActivity implements shouldDestroy {
        FrameLayout root;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
        }

        @Override
        public View onTransact() {
            return root;
        }
    }

    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(host.root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Runs the main looper until the condition holds (the server's answers come back on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
