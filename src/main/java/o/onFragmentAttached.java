package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The usage tab's pager of trial add-ons. */
public class onFragmentAttached extends ViewPager {
    public onFragmentAttached(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
