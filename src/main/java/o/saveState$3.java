package o;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/** Shrinks a tab title that does not fit its tab on one line, before it is drawn. */
public final class saveState$3 implements ViewTreeObserver.OnPreDrawListener {
    private final saveState tabs;
    private final TextView title;

    public saveState$3(saveState tabs, TextView title) {
        this.tabs = tabs;
        this.title = title;
    }

    @Override
    public boolean onPreDraw() {
        if (title.getLineCount() > 1 && title.getTextSize() > 1) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() * 0.9f);
            return false;
        }
        title.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
