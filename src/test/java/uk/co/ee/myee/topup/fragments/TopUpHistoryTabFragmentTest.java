/*
 * Tests the top-up history tab against a stub server. It loads the balance and the list of top-ups
 * from the history URL it is given, shows them in a RecyclerView, and switches to an empty-history
 * layout when no top-ups are seeded.
 */
package uk.co.ee.myee.topup.fragments;

import static org.junit.Assert.assertEquals;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

@RunWith(RobolectricTestRunner.class)
public class TopUpHistoryTabFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");

    private View show(String historyUrl) {
        // The fragment is created with the history URL and the number and committed synchronously,
        // so its view exists when this method returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopUpHistoryTabFragment fragment = TopUpHistoryTabFragment.newInstance(historyUrl, "07700900123");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void showsTheBalanceAndEachTopUp() throws Exception {
        PacksTopupRoutes.State state = PacksTopupRoutes.state(account.server);
        // Balance is given in pence: 1234 becomes "£12.34".
        state.setBalance("sam@example.com", 1234);
        state.addTopUp("sam@example.com", "3 Jan 2027", 1000, "Visa 4242");
        state.addTopUp("sam@example.com", "9 Jan 2027", 500, "Voucher");
        View root = show("/prepay/top-ups");

        RecyclerView list = root.findViewById(R.id.recycler);
        // Loading is asynchronous, so this waits until both the list adapter and the balance text
        // are filled before reading either.
        await(() -> list.getAdapter() != null && ((TextView) root.findViewById(R.id.currentBalanceTextView)).length() > 0);
        assertEquals("£12.34", ((TextView) root.findViewById(R.id.currentBalanceTextView)).getText().toString());
        // Two top-ups were seeded, so there are two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.noHistoryLayout).getVisibility());
    }

    @Test
    public void noTopUpsShowsTheEmptyHistory() throws Exception {
        // Nothing is seeded for this account, so the empty-history layout is expected and the
        // history layout hidden.
        View root = show("/prepay/top-ups");

        await(() -> root.findViewById(R.id.noHistoryLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.topUpHistoryLayout).getVisibility());
    }
}
