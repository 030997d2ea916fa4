/*
 * View listener holding the gifting history activity and forwarding each click, with the tapped
 * view, to its onNoHistoryCurrentMonthClick handler.
 */
package app;

import android.view.View;

import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;

/** Passes the tap to the gifting history's onNoHistoryCurrentMonthClick. */
public class SeeOlderGiftsClickListener implements View.OnClickListener {
    private final DataGiftingHistoryActivity activity;

    public SeeOlderGiftsClickListener(DataGiftingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNoHistoryCurrentMonthClick(view);
    }
}
