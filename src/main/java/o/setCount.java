package o;

import android.view.View;

/** The next pack summary's rollover text (asInterface) and its help button's click (getDefaultImpl). */
public final class setCount {
    public final CharSequence asInterface;
    public final View.OnClickListener getDefaultImpl;

    public setCount(CharSequence text, View.OnClickListener help) {
        this.asInterface = text;
        this.getDefaultImpl = help;
    }
}
