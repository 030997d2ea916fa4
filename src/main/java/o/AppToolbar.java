/*
 * A Toolbar that adds its own TextView, styled as the AppCompat action bar title, in the
 * constructor; setup later copies the config's title into that view.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import uk.co.ee.myee.R;

/** A screen's toolbar with its own title. */
public class AppToolbar extends Toolbar {
    private final TextView title;

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setId(R.id.toolbar_title);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        addView(title);
    }

    public void setup(InsidePlanToolbarConfig config) {
        // Sets only this TextView, not the Toolbar's own title.
        title.setText(config.title);
    }
}
