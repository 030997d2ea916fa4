package uk.co.ee.myee.billsandpayments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import o.FragmentHostScreen;
import uk.co.ee.myee.R;

/** Test helpers: the signed-in user (SignedInServer signs them in), and a host for the fragments. */
public final class UsageBillsTesting {
    public static final String EMAIL = "sam@example.com";

    private UsageBillsTesting() {
    }

    /** Hosts a fragment as the home screen does: a screen whose root holds the snackbars. */
    public static class Host extends AppCompatActivity implements FragmentHostScreen {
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
}
