package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import uk.co.ee.myee.bills.charges.insideplan.InsidePlanActivity;

/** What you used: the summaries at the link it is opened with; the header shows while there are any. */
public class nextStart extends InsidePlanActivity {
    private static final String EXTRA_URL = "EXTRA_INSIDE_ALLOWANCE_URL";

    public static Intent newIntent(Context context, String insideAllowanceUrl) {
        return new Intent(context, nextStart.class).putExtra(EXTRA_URL, insideAllowanceUrl);
    }

    /** What the picked number of the bill used of its plan. */
    public static Intent getDefaultImpl(Context context, DetailedBillSummary billSummary, int detailsIndex) {
        return newIntent(context, "/usage/" + android.net.Uri.encode(billSummary.cancel.asInterface.get(detailsIndex).Cancellable)
                + "/allowances");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        insideAllowanceUrl = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void onStateChanged(int state) {
        headerLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }
}
