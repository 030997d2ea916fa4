/*
 * Builds DownloadManager requests for a bill's PDF. The caller enqueues each request through the
 * public downloadManager field, which the constructor takes from the context's system services.
 */
package common;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import o.SignedInUserSession;
import uk.co.ee.myee.R;

/** Downloads a bill's PDF from the API with the system's download manager, into the app's Downloads folder. */
public class BillDownloader {
    public final DownloadManager downloadManager;
    private final Context context;
    private final SignedInUserSession session;

    public BillDownloader(Context context, SignedInUserSession session) {
        this.context = context;
        this.session = session;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DownloadManager.Request createRequest(String billId, String accountId) {
        // The system property app.api.url, when set, overrides the base URL resource. Trailing
        // slashes are stripped so that joining with "/bills/" gives a single slash; for example, a
        // base ending in "api//" becomes one ending in "api".
        String base = System.getProperty("app.api.url", context.getString(R.string.api_base_url)).replaceAll("/+$", "");
        // Only the account id is URL-encoded; the bill id goes into the path as given.
        Uri uri = Uri.parse(base + "/bills/" + billId + "/pdf?account=" + Uri.encode(accountId));
        // The download runs in the system's download service, so the value session.onTransact()
        // returns is sent as the Bearer Authorization header. The file is saved as bill-<id>.pdf
        // in the app's external Downloads folder.
        return new DownloadManager.Request(uri)
                .addRequestHeader("Authorization", "Bearer " + session.onTransact())
                .setTitle(context.getString(R.string.notifications_downloadBillStarted_title))
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "bill-" + billId + ".pdf");
    }
}
