package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A call to action drawn as a link-like text. */
public class CallToActionView extends AppCompatTextView {
    public CallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
