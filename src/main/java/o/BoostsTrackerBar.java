/*
 * Draws a horizontal row of equal-width segments, one per boost, and fills the first active ones
 * with the active colour.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import uk.co.ee.myee.R;

/** The boosts tracker: a bar of the line's boosts, one segment a boost, the active ones filled. */
public class BoostsTrackerBar extends LinearLayout {
    public BoostsTrackerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBoostsTrackingData(int active, int total) {
        // The row is rebuilt from scratch, so repeated calls don't pile up segments.
        removeAllViews();
        // 8dp in pixels: at density 2.0, segments are 16px high with an 8px end margin.
        int height = Math.round(8 * getResources().getDisplayMetrics().density);
        // A total of zero or less leaves the bar empty; an active count above total fills every
        // segment.
        for (int i = 0; i < total; i++) {
            View segment = new View(getContext());
            segment.setBackgroundResource(i < active ? R.color.boosts_status_active : R.color.boosts_stamp_empty);
            LayoutParams params = new LayoutParams(0, height, 1f);
            params.setMarginEnd(height / 2);
            addView(segment, params);
        }
    }
}
