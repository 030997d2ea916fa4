package shared;

import android.content.Context;
import android.util.AttributeSet;

import o.onFragmentPreAttached;

/** The PIN entry under its readable name (the same view as o.onFragmentPreAttached). */
public class PinEntryView extends onFragmentPreAttached {
    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
