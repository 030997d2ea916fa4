package uk.co.ee.myee.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.billsandpayments.UsageBillsTesting.await;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.stubserver.ApiServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class BillsFragmentTest {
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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLatestBillAndAnotherOneWhenPicked() throws Exception {
        BillsFragment fragment = BillsFragment.newInstance();
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        View view = fragment.requireView();

        await(() -> text(view, R.id.total).equals("£41.50"));
        assertEquals("£41.50", text(view, R.id.bill_amount));
        assertEquals("Due on 15 December 2026", text(view, R.id.billDueDate));

        view.findViewById(R.id.billsView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pick = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("BillSelectDialog");
        AlertDialog dialog = (AlertDialog) pick.getDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        await(() -> text(view, R.id.total).equals("£35.00"));
        assertEquals("£35.00", text(view, R.id.bill_amount));
    }

    /** The app asks the system's download manager for the PDF; the test does the system's part and checks the saved file. */
    @Test
    public void downloadsTheChosenBillAsPdf() throws Exception {
        BillsFragment fragment = BillsFragment.newInstance();
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        View view = fragment.requireView();
        await(() -> text(view, R.id.total).equals("£41.50"));

        view.findViewById(R.id.downloadBill).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request enqueued = null;
        for (long id = 0; enqueued == null && id < 10; id++) {
            enqueued = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(enqueued);

        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        File saved = new File(request.getDestination().getPath());
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, saved.toPath());
        }
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(pdf, pdf.startsWith("%PDF-"));
        assertTrue(pdf, pdf.contains("December 2026 bill, total £41.50"));
        assertEquals("bill-B202612.pdf", saved.getName());
    }

    @Test
    public void noBillYetShowsNoAmountAndOffersNoOtherBill() throws Exception {
        UsageBillsRoutes.of(server, UsageBillsTesting.EMAIL).bills.clear();
        BillsFragment fragment = BillsFragment.newInstance();
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();

        await(() -> server.requests().contains("GET /bills"));
        await(() -> !view.findViewById(R.id.billsView).isEnabled());
        assertEquals("", text(view, R.id.bill_amount));
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /bills/")));
    }
}
