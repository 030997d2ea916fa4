package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A loyalty stamp card (the free boosts page's name for it): setStamps(earned, total). */
public abstract class StampCardView extends LinearLayout {
    public StampCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setStamps(int earned, int total);
}
