package core;

import android.content.Context;
import android.util.AttributeSet;

/** A layout with a loading spinner over its content (the change-pack screen's name for common.StateLayout). */
public class LoadingFrameLayout extends common.StateLayout {
    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
