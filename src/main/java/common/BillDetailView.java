/*
 * Builds one horizontal row per breakdown line in code, with the label filling the spare width and
 * the amount beside it. A row whose line names charges starts the charges screen for those charges
 * and the bill's summary when tapped.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The lines of a bill's breakdown, one row each: label and amount; a line with charges opens them. */
public class BillDetailView extends LinearLayout {
    public BillDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Rows are cleared first, so calling this again with another bill's lines replaces the old
     * rows instead of adding to them; an empty list leaves the view empty.
     */
    public void setDetails(List<BillDetail> details) {
        removeAllViews();
        for (BillDetail detail : details) {
            LinearLayout row = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            label.setText(detail.label);
            TextView value = new TextView(getContext());
            value.setText(detail.value);
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.addView(value);
            if (detail.charges != null) {
                row.setOnClickListener(v -> getContext().startActivity(
                        uk.co.ee.myee.bills.charges.BillCharges.open(getContext(), detail.charges, detail.summary)));
            }
            addView(row);
        }
    }
}
