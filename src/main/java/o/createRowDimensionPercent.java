package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The page dots under the new phones' list. */
public class createRowDimensionPercent extends LinearLayout {
    public createRowDimensionPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
