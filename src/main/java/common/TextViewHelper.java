package common;

import android.widget.TextView;

/** Makes a text view lay out its new text. */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static void refresh(TextView view) {
        view.requestLayout();
    }
}
