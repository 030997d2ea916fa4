package o;

import android.content.Context;
import android.util.AttributeSet;

/** The stamps still to collect on a card (Cancellable(earned, total)): one open dot a stamp to go. */
public class RemainingStampsView extends StampsView {
    public RemainingStampsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void Cancellable(int earned, int total) {
        setStamps(0, Math.max(0, total - earned));
    }
}
