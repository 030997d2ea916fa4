package common;

import android.content.Context;
import android.util.AttributeSet;

/** A call to action drawn as a link-like text (the top-up tab's name for o.FragmentManagerState). */
public class CallToActionView extends o.FragmentManagerState {
    public CallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
