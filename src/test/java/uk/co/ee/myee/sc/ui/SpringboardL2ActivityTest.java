/*
 * Collects the text of every tab_title view in the home screen's view tree and compares that list,
 * in tree order, with the tabs expected for a pay monthly account and for a pay as you go account.
 */
package uk.co.ee.myee.sc.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;

/** The home screen as the launcher opens it for a signed-in person: its tabs follow the account's type. */
@RunWith(RobolectricTestRunner.class)
public class SpringboardL2ActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();

    /**
     * Launches home for the given email, then polls: each try clears the list and walks the whole
     * window again, so a retry can't keep stale or doubled titles, and it returns once at least
     * one title is found.
     */
    private List<String> homeTabs(String email) throws Exception {
        Activity home = EntryScreens.launch(api.server, email);
        List<String> titles = new ArrayList<>();
        EntryScreens.await(() -> {
            titles.clear();
            collect(home.getWindow().getDecorView(), titles);
            return !titles.isEmpty();
        });
        return titles;
    }

    /**
     * Depth-first walk that adds a view's text when its id is tab_title and then descends into
     * every child, so titles come out in layout order.
     */
    private static void collect(View view, List<String> titles) {
        if (view.getId() == R.id.tab_title) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void payMonthlyHomeHasItsTabs() throws Exception {
        assertEquals("[Current usage, Plan and add-ons, Bills and payments]", homeTabs("sam@example.com").toString());
    }

    @Test
    public void payAsYouGoHomeHasItsTabs() throws Exception {
        // The prepay address gets the other account type from the test server, and with it a
        // different set of three tabs.
        assertEquals("[Packs and add-ons, Top up, Boosts]", homeTabs("sam.prepay@example.com").toString());
    }
}
