/*
 * Text view whose helper asInterface just sets its text; the two-argument constructor lets layouts
 * inflate it from XML.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The add-on's description, shown in full. */
public class onFragmentStarted extends AppCompatTextView {
    public onFragmentStarted(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void asInterface(CharSequence text) {
        setText(text);
    }
}
