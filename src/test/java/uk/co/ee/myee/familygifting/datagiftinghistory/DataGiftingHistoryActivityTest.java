package uk.co.ee.myee.familygifting.datagiftinghistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.UserType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.stubserver.ApiServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class DataGiftingHistoryActivityTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = UsageBillsTesting.signedIn();
    }

    @After
    public void stop() {
        System.clearProperty("myee.api.url");
        server.close();
    }

    private static DataGiftingHistoryActivity open(UserType type) {
        return Robolectric.buildActivity(DataGiftingHistoryActivity.class, DataGiftingHistoryActivity.createIntent(
                RuntimeEnvironment.getApplication(), "07700900001", type, null)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows as "to amount", in order. */
    private static String rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(rows.length() == 0 ? "" : ", ").append(text(row, R.id.collapsed_name_msisdn_text_view))
                    .append(' ').append(text(row, R.id.collapsed_data_amount_text_view));
        }
        return rows.toString();
    }

    private static void choose(DataGiftingHistoryActivity activity, String tag, int position) {
        activity.findViewById(R.id.picker_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void legalOwnerSeesThisMonthsGiftsAndFiltersByRecipient() throws Exception {
        DataGiftingHistoryActivity activity = open(UserType.LEGAL_OWNER);
        RecyclerView list = activity.findViewById(R.id.data_gifts_recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals("Alex 1 GB, Jo 500 MB", rows(list));
        assertEquals("Everyone", text(activity.getWindow().getDecorView(), R.id.gift_history_filter_text));

        choose(activity, "DataGiftingHistoryFilterDialog", 3);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Jo 500 MB", rows(list));
        assertEquals("Jo", text(activity.getWindow().getDecorView(), R.id.gift_history_filter_text));
    }

    @Test
    public void endUserSortsTheGifts() throws Exception {
        UsageBillsRoutes.of(server, UsageBillsTesting.EMAIL).gifts.add(new Object[]{"07700900001", "07700900003", 3000, 20});
        DataGiftingHistoryActivity activity = open(UserType.END_USER);
        RecyclerView list = activity.findViewById(R.id.data_gifts_recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals("Alex 1 GB, Jo 500 MB, Jo 3 GB", rows(list));

        choose(activity, "DataGiftingHistorySortDialog", 3);
        assertEquals("Jo 3 GB, Alex 1 GB, Jo 500 MB", rows(list));
        assertEquals("Largest amount", text(activity.getWindow().getDecorView(), R.id.gift_history_filter_text));
    }

    @Test
    public void noGiftsThisMonthOffersOlderOnesThenSaysThereAreNone() throws Exception {
        UsageBillsRoutes.of(server, UsageBillsTesting.EMAIL).gifts.clear();
        DataGiftingHistoryActivity activity = open(UserType.LEGAL_OWNER);
        await(() -> activity.findViewById(R.id.no_history_title) != null
                && text(activity.getWindow().getDecorView(), R.id.no_history_title).length() > 0);
        View screen = activity.getWindow().getDecorView();
        assertEquals("No gifts this month", text(screen, R.id.no_history_title));

        screen.findViewById(R.id.see_older_gifts_button).performClick();
        await(() -> text(screen, R.id.no_history_title).equals("No gifts in the last 90 days"));
        assertEquals(View.GONE, screen.findViewById(R.id.see_older_gifts_button).getVisibility());
    }
}
