/*
 * A row showing the chosen bill's title across the width, with a down-arrow chevron at its end.
 * The owner sets the title and hides the chevron when there is nothing else to choose.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the chosen bill; tapping it offers the others (when there are others). */
public class BillSelectorView extends LinearLayout {
    private final TextView label;
    private final TextView chevron;

    public BillSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        chevron = new TextView(context);
        chevron.setText("\u25BE");
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(chevron);
    }

    public void setSelectedBill(String title) {
        label.setText(title);
    }

    public void setChevronVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the label takes over the freed width.
        chevron.setVisibility(visible ? VISIBLE : GONE);
    }
}
