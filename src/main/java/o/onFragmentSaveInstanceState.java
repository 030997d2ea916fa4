package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's loading spinner. */
public class onFragmentSaveInstanceState extends ProgressBar {
    public onFragmentSaveInstanceState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
