/*
 * Shows a bill's message title and text above a fixed "make a payment" button. A click on the
 * button goes to the listener passed with each message.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.ee.myee.R;

/** A bill's message (e.g. a payment due) with its call to pay. */
public class BillSummaryMessageView extends LinearLayout {
    private final TextView title;
    private final TextView message;
    private final Button action;

    public BillSummaryMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        action = new Button(context);
        action.setId(R.id.billSummaryAction);
        action.setText(R.string.payments_ctaMakeAPayment);
        addView(title);
        addView(message);
        addView(action);
    }

    /**
     * Each call replaces the button's listener, so only the latest message's listener gets taps;
     * passing null leaves the button with no action.
     */
    public void showMessage(String title, String message, SummaryMessageListener listener) {
        this.title.setText(title);
        this.message.setText(message);
        action.setOnClickListener(listener);
    }
}
