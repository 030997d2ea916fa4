/*
 * Click listener that asks the bills fragment to start the download. Each tap starts a new call,
 * since nothing here filters repeated taps.
 */
package common;

import android.view.View;

import uk.co.ee.myee.bills.BillsFragment;

/** "Download your bill": downloads the chosen bill's PDF. */
public class DownloadBillClickListener implements View.OnClickListener {
    private final BillsFragment fragment;

    public DownloadBillClickListener(BillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startBillDownload();
    }
}
