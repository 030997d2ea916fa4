/*
 * Robolectric tests that launch the app for stub accounts in edge states (closed, without
 * allowances, without lines). They check which fragment home shows, the text colours of the closed
 * view and whether the navigation drawer is locked. Results are polled with EntryScreens.await
 * after the launch returns, since pages appear only once they have loaded.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.fragments.AccountClosedFragment;
import uk.co.ee.myee.sc.ui.fragments.SpringboardL2TabbedFragment;

/** The home screen from the app's start for a closed account and for accounts without data. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatesTest {
    @Rule
    public final SignedInServer api = new SignedInServer();

    private SpringboardL2Activity home(String email) throws Exception {
        SpringboardL2Activity home = EntryScreens.launch(api.server, email);
        // Home is returned once the root_fragment container holds a page; its contents may still
        // be loading.
        EntryScreens.await(() -> page(home) != null);
        return home;
    }

    private static Fragment page(SpringboardL2Activity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.root_fragment);
    }

    private static String allowances(SpringboardL2Activity home) {
        TextView state = home.findViewById(R.id.homeAllowancesState);
        // Returns "" while the allowances state view is not in the hierarchy, so the waits below
        // can poll before it exists.
        return state == null ? "" : state.getText().toString();
    }

    @Test
    public void aClosedAccountsOwnerSeesHomeWithTheClosedView() throws Exception {
        SpringboardL2Activity home = home("sam.closed@example.com");
        // For the owner, the closed view is nested: the tabbed home page holds
        // AccountClosedFragment in its springboardRoot container.
        EntryScreens.await(() -> page(home) instanceof SpringboardL2TabbedFragment
                && page(home).getChildFragmentManager().findFragmentById(R.id.springboardRoot) instanceof AccountClosedFragment);
        ViewGroup closed = home.findViewById(R.id.accountClosedFragmentContainer);
        // home's background is dark aqua here: the closed view's texts and the name above the tabs are white
        assertEquals(Color.WHITE, ((TextView) closed.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.bottomTabsUsername)).getCurrentTextColor());
        // The owner can still open the drawer, unlike the end user in the next test.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, home.drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void aClosedAccountsEndUserSeesOnlyTheClosedViewWithTheDrawerLocked() throws Exception {
        SpringboardL2Activity home = home("sam.closed.enduser@example.com");
        // For an end user, AccountClosedFragment is the root page itself, with no tabbed home
        // around it.
        EntryScreens.await(() -> page(home) instanceof AccountClosedFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, home.drawer.getDrawerLockMode(GravityCompat.START));
        // on its own the closed view is transparent over the white window: its texts keep their dark colour
        ViewGroup closed = home.findViewById(R.id.accountClosedFragmentContainer);
        assertNotEquals(Color.WHITE, ((TextView) closed.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void aLineWithoutAllowancesSaysSo() throws Exception {
        SpringboardL2Activity home = home("sam.noallowances@example.com");
        // The wait is the whole check here. It ends when the state text equals the
        // home_allowances_none string.
        EntryScreens.await(() -> home.getString(R.string.home_allowances_none).equals(allowances(home)));
    }

    @Test
    public void anAccountWithoutLinesOpensHomeWithoutAllowances() throws Exception {
        SpringboardL2Activity home = home("sam.nolines@example.com");
        // An account with no lines still gets the tabbed home, showing the same no-allowances text
        // as a line with none.
        EntryScreens.await(() -> page(home) instanceof SpringboardL2TabbedFragment
                && home.getString(R.string.home_allowances_none).equals(allowances(home)));
    }
}
