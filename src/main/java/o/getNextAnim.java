/*
 * A Toolbar that draws its own title and subtitle text views and fills them, along with an
 * optional help section, from a ToolbarContent.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import uk.co.ee.myee.R;

/** A screen's toolbar, set up from its config (getDefaultImpl(config)); the field getDefaultImpl is its help section. */
public class getNextAnim extends Toolbar {
    /**
     * Holds null until a config is applied, so Cancellable() on it is false; a config without a
     * help section keeps it absent.
     */
    public addTransition<Object> getDefaultImpl = addTransition.onTransact(null);

    private final TextView title;
    private final TextView subtitle;

    public getNextAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        // The id lets code find this title view by R.id.toolbar_title.
        title.setId(R.id.toolbar_title);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        titles.addView(title);
        subtitle = new TextView(context);
        subtitle.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle);
        titles.addView(subtitle);
        addView(titles);
    }

    public void getDefaultImpl(ToolbarContent config) {
        title.setText(config.title);
        subtitle.setText(config.subtitle);
        // A null subtitle hides the line, so getSubtitle() then returns null.
        subtitle.setVisibility(config.subtitle == null ? GONE : VISIBLE);
        getDefaultImpl = addTransition.onTransact(config.helpSection);
    }

    /** The subtitle the config gave, shown under the title. */
    @Override
    public CharSequence getSubtitle() {
        // Reads this class's own view, so text given through Toolbar's setSubtitle() is not
        // returned here.
        return subtitle.getVisibility() == VISIBLE ? subtitle.getText() : null;
    }
}
