/*
 * Passes setDetails text straight to the inherited asInterface method; the constructor only
 * forwards context and attributes to the superclass.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

/** The add-on's description, shown in full. */
public class ExpandableView extends onFragmentStarted {
    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetails(CharSequence text) {
        asInterface(text);
    }
}
