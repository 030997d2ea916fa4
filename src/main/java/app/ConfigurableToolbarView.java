package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** A screen's toolbar, set up from its config. */
public class ConfigurableToolbarView extends Toolbar {
    /** The help page of the screen, if it has one. */
    public HelpSection helpSection;

    public ConfigurableToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configure(ToolbarConfig config) {
        setTitle(config.title);
        helpSection = config.helpSection;
    }
}
