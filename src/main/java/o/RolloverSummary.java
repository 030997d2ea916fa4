package o;

import android.view.View;

/** The next pack summary's rollover text (asInterface) and its help button's click (getDefaultImpl). */
public final class RolloverSummary {
    public final CharSequence asInterface;
    public final View.OnClickListener getDefaultImpl;

    public RolloverSummary(CharSequence text, View.OnClickListener help) {
        this.asInterface = text;
        this.getDefaultImpl = help;
    }
}
