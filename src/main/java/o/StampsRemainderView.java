package o;

import android.content.Context;
import android.util.AttributeSet;

/** The stamps still to collect as the free boosts page's layout names it. */
public class StampsRemainderView extends RemainingStampsView {
    public StampsRemainderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
