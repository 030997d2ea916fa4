package o;

import android.content.Context;
import android.util.AttributeSet;

/** The help screen's content-or-spinner layout (makeFragmentName under its readable name). */
public class HelpStateLayout extends makeFragmentName {
    public HelpStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
