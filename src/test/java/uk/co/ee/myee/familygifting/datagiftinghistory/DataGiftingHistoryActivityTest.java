/*
 * Opens DataGiftingHistoryActivity against the stub server's gifting state and checks the list it
 * shows, its picker dialogs and what survives recreation. Each test reads the UsageGiftingRoutes
 * state to pick a line, and may add gifts to it. It then opens the screen through
 * DataGiftingHistoryActivity.createIntent and waits for the list's adapter before reading rows or
 * driving a picker. rows() and choose() force layout and drain the main looper, so what they read
 * reflects the latest click.
 */
package uk.co.ee.myee.familygifting.datagiftinghistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.UserType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UsageGiftingRoutes;

@RunWith(RobolectricTestRunner.class)
public class DataGiftingHistoryActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    /**
     * Builds the screen from the activity's own createIntent with a null last argument, and runs
     * setup() so it is resumed.
     */
    private static DataGiftingHistoryActivity open(String msisdn, UserType type) {
        return Robolectric.buildActivity(DataGiftingHistoryActivity.class, DataGiftingHistoryActivity.createIntent(
                RuntimeEnvironment.getApplication(), msisdn, type, null)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows as "to amount", in order. */
    private static String rows(RecyclerView list) {
        // Robolectric does not draw the list, so it is measured and laid out by hand within 1000
        // by 3000 bounds; only rows that fit become children and get counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Puts ", " before every row but the first; each row is its name-or-number text, a
            // space, then its amount, so two rows give for example "A 1 GB, A 500 MB".
            rows.append(rows.length() == 0 ? "" : ", ").append(text(row, R.id.collapsed_name_msisdn_text_view))
                    .append(' ').append(text(row, R.id.collapsed_data_amount_text_view));
        }
        return rows.toString();
    }

    private static void choose(DataGiftingHistoryActivity activity, String tag, int position) {
        // Clicking the picker is expected to show a dialog under the given tag once the looper has
        // run.
        activity.findViewById(R.id.picker_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void endUserSortsTheGifts() throws Exception {
        UsageGiftingRoutes.State account = UsageGiftingRoutes.state(api.server, UsageBillsTesting.EMAIL);
        // The second line is the recipient in every expected row, so each row's text starts with
        // it.
        String to = account.lines.get(1);
        // The added gift shows as the third row, "3 GB", in the unsorted order, after two gifts
        // the state already holds.
        account.gifts.add(new Object[]{account.lines.get(0), to, 3000, 20});
        DataGiftingHistoryActivity activity = open(account.lines.get(0), UserType.END_USER);
        RecyclerView list = activity.findViewById(R.id.data_gifts_recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals(to + " 1 GB, " + to + " 500 MB, " + to + " 3 GB", rows(list));

        // The fourth sort option is expected to order the gifts largest first and to label the
        // picker "Largest amount".
        choose(activity, "DataGiftingHistorySortDialog", 3);
        assertEquals(to + " 3 GB, " + to + " 1 GB, " + to + " 500 MB", rows(list));
        assertEquals("Largest amount", text(activity.getWindow().getDecorView(), R.id.gift_history_filter_text));
    }

    @Test
    public void filterDialogGoesWhenTheScreenIsRecreated() throws Exception {
        String msisdn = UsageGiftingRoutes.state(api.server, UsageBillsTesting.EMAIL).lines.get(0);
        // Keeps the ActivityController rather than using open(), so the same screen can be
        // recreated later.
        ActivityController<DataGiftingHistoryActivity> screen = Robolectric.buildActivity(DataGiftingHistoryActivity.class,
                DataGiftingHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), msisdn, UserType.LEGAL_OWNER, null)).setup();
        RecyclerView list = screen.get().findViewById(R.id.data_gifts_recyclerView);
        await(() -> list.getAdapter() != null);
        // For a legal owner the picker opens the filter dialog, while for the end user in the test
        // above it opened the sort dialog.
        screen.get().findViewById(R.id.picker_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("DataGiftingHistoryFilterDialog"));

        // recreate() destroys and rebuilds the activity; the new instance is expected to come up
        // without the filter dialog fragment.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("DataGiftingHistoryFilterDialog"));
    }
}
