/*
 * A text view drawn underlined so that it reads as a link; the underline flag is ORed into the
 * existing paint flags, so other flags stay set.
 */
package o;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Underlined text that acts as a link. */
public class FragmentManagerState extends AppCompatTextView {
    public FragmentManagerState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
