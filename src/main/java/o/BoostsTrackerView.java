package o;

import android.content.Context;
import android.util.AttributeSet;

/** The boosts tracker as the free boosts page's layout names it. */
public class BoostsTrackerView extends BoostsTrackerBar {
    public BoostsTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
