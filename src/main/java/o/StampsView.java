/*
 * Draws a stamp card as a horizontal row of square views, one for each stamp of the total, with
 * the first earned ones marked.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import uk.co.ee.myee.R;

/** A loyalty stamp card: one dot a stamp of the card, the earned ones filled. */
public class StampsView extends StampCardView {
    public StampsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setStamps(int earned, int total) {
        // Clears the previous dots so that repeated calls do not pile them up.
        removeAllViews();
        // Converts 24dp to pixels, for example 72 px at density 3; the end margin is a third of
        // that, 24 px in this case.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < total; i++) {
            View stamp = new View(getContext());
            // Earned above total fills every dot, and a total of zero or less leaves the card
            // empty.
            stamp.setBackgroundResource(i < earned ? R.color.boosts_stamp_earned : R.color.boosts_stamp_empty);
            stamp.setSelected(i < earned);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(size / 3);
            addView(stamp, params);
        }
    }
}
