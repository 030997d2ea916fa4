/*
 * A plain ProgressBar; its only constructor takes XML attributes, so it is created by layout
 * inflation.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A card's loading spinner. */
public class ProgressView extends ProgressBar {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
