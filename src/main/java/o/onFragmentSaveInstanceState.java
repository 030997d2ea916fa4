package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's loading spinner. */
public class onFragmentSaveInstanceState extends ProgressBar {
    public onFragmentSaveInstanceState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar's track: a drawable resource. */
    public void setBackgroundResourceId(int id) {
        setBackgroundResource(id);
    }
}
