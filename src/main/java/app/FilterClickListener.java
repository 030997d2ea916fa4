/*
 * Click listener that forwards each tap, with the tapped view, to the history activity's filter
 * handler; it holds the activity strongly.
 */
package app;

import android.view.View;

import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;

/** Passes the tap to the gifting history's onFilterClick. */
public class FilterClickListener implements View.OnClickListener {
    private final DataGiftingHistoryActivity activity;

    public FilterClickListener(DataGiftingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFilterClick(view);
    }
}
