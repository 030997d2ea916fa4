/*
 * Plain ProgressBar subclass; the two-argument constructor lets layouts inflate it with their XML
 * attributes.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The toolbar's loading spinner. */
public class onFragmentViewDestroyed extends ProgressBar {
    public onFragmentViewDestroyed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
