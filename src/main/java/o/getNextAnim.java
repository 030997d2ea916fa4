package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import uk.co.ee.myee.R;

/** A screen's toolbar, set up from its config (getDefaultImpl(config)); the field getDefaultImpl is its help section. */
public class getNextAnim extends Toolbar {
    public addTransition<Object> getDefaultImpl = addTransition.onTransact(null);

    private final TextView title;

    public getNextAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setId(R.id.toolbar_title);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        addView(title);
    }

    public void getDefaultImpl(setShowsDialog config) {
        title.setText(config.title);
        setSubtitle(config.subtitle);
        getDefaultImpl = addTransition.onTransact(config.helpSection);
    }
}
