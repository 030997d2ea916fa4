package app;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import uk.co.ee.myee.R;

/** A screen's toolbar, set up from its config. */
public class ConfigurableToolbarView extends Toolbar {
    /** The help page of the screen, if it has one. */
    public HelpSection helpSection;

    private final TextView title;

    public ConfigurableToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setId(R.id.toolbar_title);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        addView(title);
    }

    public void configure(ToolbarConfig config) {
        title.setText(config.title);
        helpSection = config.helpSection;
    }
}
