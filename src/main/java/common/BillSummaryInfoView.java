/*
 * Two stacked text views, built in code with fixed ids, show a bill's period and its due date. The
 * due date is formatted through the billing_dueDate string.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.ee.myee.R;

/** A bill's period and due date. */
public class BillSummaryInfoView extends LinearLayout {
    /** Taps on the info's links. */
    public interface InfoViewClickListener {
        void onUrlClicked(String url);

        void onAccountClicked(AccountModel account);
    }

    private final TextView period;
    private final TextView dueDate;
    private InfoViewClickListener listener;

    public BillSummaryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        period = new TextView(context);
        period.setId(R.id.billPeriod);
        dueDate = new TextView(context);
        dueDate.setId(R.id.billDueDate);
        addView(period);
        addView(dueDate);
    }

    public void setInfoViewClickListener(InfoViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both texts are set straight from the BillInfo; a null period leaves that text empty.
     */
    public void showBillInfo(BillInfo info) {
        period.setText(info.period);
        // billing_dueDate is used as a format string with the due date as its argument, so the
        // API's date text appears inside it.
        dueDate.setText(getContext().getString(R.string.billing_dueDate, info.dueDate));
    }
}
