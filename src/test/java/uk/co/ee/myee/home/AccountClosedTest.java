/*
 * Hosts AccountClosedFragment in a small activity that implements ScreenToolbarHost, so the
 * toolbar state the fragment passes up can be checked. show() builds the host, adds the fragment
 * at once and drains the main looper. Each test then checks the values recorded in the host's
 * toolbar field, once with the fragment's flag true and once with it false.
 */
package uk.co.ee.myee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.Multimaps$TransformedEntriesMultimap$3;
import o.ScreenToolbarHost;
import o.ScreenToolbarState;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.AccountClosedFragment;

/** The closed-account page: it says so, and asks the home screen for the toolbar it needs. */
@RunWith(RobolectricTestRunner.class)
public class AccountClosedTest {
    /** The home screen's part: it shows the toolbar state its pages ask for. */
    public static class Host extends AppCompatActivity implements ScreenToolbarHost {
        /**
         * Has a generated id, so the fragment can be added to it without a layout file.
         */
        FrameLayout root;
        /**
         * Holds the last state passed to asInterface, and stays null until the fragment calls it.
         */
        ScreenToolbarState toolbar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies when the AppCompat window
            // is set up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
        }

        @Override
        public void asInterface(ScreenToolbarState toolbar) {
            this.toolbar = toolbar;
        }
    }

    private static Host show(AccountClosedFragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment before show() returns, and the idle then runs any work
        // it posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(host.root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void withTheSwitcherTheToolbarShowsAndHelpOpensOnTheHomeIndex() {
        AccountClosedFragment fragment = AccountClosedFragment.newInstance(true);
        Host host = show(fragment);
        View container = fragment.requireView().findViewById(R.id.accountClosedFragmentContainer);
        // With true, the container's background is expected to be a plain ColorDrawable in the
        // aqua colour; the cast fails for any other drawable.
        assertEquals(ContextCompat.getColor(host, R.color.ee_aqua), ((ColorDrawable) container.getBackground()).getColor());
        // With true, onTransact is expected to hold the help index constant and
        // getDefaultViewModelProviderFactory to be false.
        assertEquals(Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX, host.toolbar.onTransact);
        assertFalse(host.toolbar.getDefaultViewModelProviderFactory);
    }

    @Test
    public void onItsOwnTheToolbarHides() {
        Host host = show(AccountClosedFragment.newInstance(false));
        // With false both change: getDefaultViewModelProviderFactory is true and onTransact stays
        // null.
        assertTrue(host.toolbar.getDefaultViewModelProviderFactory);
        assertNull(host.toolbar.onTransact);
    }
}
