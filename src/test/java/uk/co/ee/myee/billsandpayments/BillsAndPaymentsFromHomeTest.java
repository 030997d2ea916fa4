/*
 * Drives the bills and payments tab end to end from app start. FromHome signs an account in on the
 * stub server, opens home and switches tabs, while EntryScreens clicks and polls stand in for the
 * user. Some tests change what the server serves before home opens, through the bills and account
 * routes, and several check the requests the server recorded. The test finishes the PDF download
 * in place of the system, and the last test holds the server's bills answer until home is
 * destroyed to check that the late answer is dropped.
 */
package uk.co.ee.myee.billsandpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;
import uk.co.ee.myee.stubserver.UsageGiftingRoutes;

/** The home screen's bills and payments tab: a bill and another one picked, its PDF, no bill yet, the payments and paying. */
@RunWith(RobolectricTestRunner.class)
public class BillsAndPaymentsFromHomeTest {
    /**
     * The rule starts without this account; FromHome adds the account of EMAIL to the server when
     * home is opened.
     */
    @Rule
    public final SignedInServer api = new SignedInServer();
    private static final String EMAIL = "sam@example.com";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home, then its bills and payments tab, once the latest bill shows. */
    private Activity bills() throws Exception {
        // Tab 2 is the bills and payments tab. Nothing here waits for the bill itself, so each
        // caller awaits the total before reading the page.
        Activity home = FromHome.open(api.server, EMAIL);
        FromHome.tab(home, 2);
        return home;
    }

    @Test
    public void showsTheLatestBillAndAnotherOneWhenPicked() throws Exception {
        Activity home = bills();
        await(() -> text(home, R.id.total).equals("£39.50"));
        assertEquals("£39.50", text(home, R.id.bill_amount));
        assertEquals("1 to 31 December 2026", text(home, R.id.billPeriod));
        assertEquals("Due on 15 January 2027", text(home, R.id.billDueDate));

        // The bills view opens a picker dialog. Item 1 is the second bill in the list, and its
        // total 35.00 replaces 39.50 once it has loaded.
        EntryScreens.click(home.findViewById(R.id.billsView));
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView bills = pick.getListView();
        bills.performItemClick(null, 1, 1);
        await(() -> text(home, R.id.total).equals("£35.00"));
        assertEquals("£35.00", text(home, R.id.bill_amount));
    }

    /** The app asks the system's download manager for the PDF; the test does the system's part and checks the saved file. */
    @Test
    public void downloadsTheBillAsPdf() throws Exception {
        Activity home = bills();
        await(() -> text(home, R.id.total).equals("£39.50"));

        EntryScreens.click(home.findViewById(R.id.downloadBill));
        // The shadow download manager records requests without fetching anything, so the test
        // plays the system's part.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request enqueued = null;
        // The test is not handed the request's id, so it probes ids 0 to 9 until one returns the
        // single recorded request.
        for (long id = 0; enqueued == null && id < 10; id++) {
            enqueued = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(enqueued);
        // The request's own URI and headers are replayed, so the server sees the same call the
        // system would make.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        File saved = new File(request.getDestination().getPath());
        // Files.copy without options throws if the destination already exists, so the file must
        // not be there beforehand.
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, saved.toPath());
        }
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The content doubles as the failure message. A PDF starts with the %PDF- marker, and the
        // file name carries the bill id.
        assertTrue(pdf, pdf.startsWith("%PDF-"));
        assertTrue(pdf, pdf.contains("December 2026 bill, total £39.50"));
        assertEquals("bill-B202612.pdf", saved.getName());
    }

    @Test
    public void noBillYetShowsNoAmountAndOffersNoOtherBill() throws Exception {
        // Clearing the account's bills before home opens makes the served bills list empty.
        UsageBillsRoutes.of(api.server, EMAIL).bills.clear();
        Activity home = bills();

        await(() -> api.server.requests().contains("GET /bills"));
        // With nothing to pick, the bill picker is disabled and the amount stays empty.
        await(() -> !home.findViewById(R.id.billsView).isEnabled());
        assertEquals("", text(home, R.id.bill_amount));
        // Requests for a single bill start with GET /bills/. The list request has no trailing
        // slash and does not match, so this asserts that no single bill was fetched.
        assertFalse(api.server.requests().stream().anyMatch(r -> r.startsWith("GET /bills/")));
    }

    @Test
    public void thePaymentsPageShowsTheHistoryAndMakeAPaymentOpensTheWebAfterAsking() throws Exception {
        // Adds one card payment to the served history; it shows as item 1 of the two.
        UsageBillsRoutes.of(api.server, EMAIL).payment("2026-12-02", "£41.50", "Card");
        Activity home = bills();
        FromHome.tap(home, "Payments");

        // The payments layout may not exist until the page switches, so it is looked up again on
        // each poll.
        await(() -> home.findViewById(R.id.paymentsLayout) != null && home.findViewById(R.id.paymentsLayout).isShown());
        RecyclerView list = home.findViewById(R.id.rvHistoricalPayments);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("£41.50", ((TextView) list.getChildAt(1).findViewById(R.id.paymentAmount)).getText().toString());

        EntryScreens.click(home.findViewById(R.id.ctaMakeAPayment));
        // Make a payment asks for confirmation first, and only the positive button goes on to the
        // web.
        EntryScreens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent web = null;
        // Drains every started screen and keeps the last view intent, so any other screen started
        // on the way is ignored.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            web = Intent.ACTION_VIEW.equals(next.getAction()) ? next : web;
        }
        assertEquals(home.getString(R.string.global_urls_breakToMyEEWeb), web.getDataString());
    }

    /** A bill's extra charges: the toolbar's subtitle (whose bill) reads whole under its title. */
    @Test
    public void theExtraChargesToolbarShowsItsSubtitleUnderItsTitle() throws Exception {
        Activity home = bills();
        await(() -> text(home, R.id.total).equals("£39.50"));
        FromHome.tap(home, "Extra charges");
        Activity charges = FromHome.next(home);

        View toolbar = charges.findViewById(R.id.toolbar);
        // The subtitle comes with the bill's details, so it is polled for; idle() then lets layout
        // settle before positions are read.
        await(() -> FromHome.withText(toolbar, "Sam, December 2026") != null);
        EntryScreens.idle();
        TextView subtitle = (TextView) FromHome.withText(toolbar, "Sam, December 2026");
        View title = charges.findViewById(R.id.toolbar_title);
        int[] at = new int[2];
        int[] titleAt = new int[2];
        subtitle.getLocationOnScreen(at);
        title.getLocationOnScreen(titleAt);
        // The subtitle's top must be at or below the title's bottom, which puts it on its own line
        // under the title.
        assertTrue(at[1] >= titleAt[1] + title.getHeight());
        // getEllipsisCount(0) counts the characters cut from the first line. Comparing against
        // null gives a readable failure message.
        assertEquals(null, subtitle.getLayout().getEllipsisCount(0) > 0 ? "cut short" : null);
    }

    /** The user leaves home while its bills page waits for the bills: their late answer is dropped (no crash, no error screen). */
    @Test
    public void leavingBeforeTheBillsArriveDropsTheirAnswer() throws Exception {
        // The controller is kept so the test can take home through pause, stop and destroy later.
        ActivityController<Activity> controller = FromHome.home(api.server, EMAIL);
        Activity home = controller.get();
        UsageGiftingRoutes.State account = UsageGiftingRoutes.state(api.server, EMAIL);
        // A count of 1 holds the server's answer to the bills request until countDown is called.
        account.billsHeld = new CountDownLatch(1);
        FromHome.drawer(home, "Bills and payments");
        // Waiting until the bills request has reached the server makes sure it is still pending
        // when home is destroyed.
        await(() -> api.server.requests().contains("GET /bills"));
        controller.pause().stop().destroy();
        // Drains the screens opened so far.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        // Releasing the held answer only after home is gone makes it arrive late.
        account.billsHeld.countDown();

        // The app's next answer comes after the late one.
        boolean[] answered = {false};
        ((uk.co.ee.myee.sc.http.OkHttpApplication) home.getApplication()).api.get("/config", null, new o.ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                answered[0] = true;
            }

            @Override
            public void onError(Throwable error) {
                answered[0] = true;
            }
        });
        // Either callback sets the flag, so success and failure both end the wait. The one-element
        // array lets the anonymous class change the flag, since captured locals must be
        // effectively final.
        await(() -> answered[0]);
        // Any screen started after the drain, such as an error screen, fails this check.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
