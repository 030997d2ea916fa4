package common;

import android.app.Activity;

/** Applies a screen's toolbar config to its activity's title. */
public class ToolbarController {
    private final Activity activity;

    public ToolbarController(Activity activity) {
        this.activity = activity;
    }

    public void apply(ToolbarConfig config) {
        if (config.title != null) {
            activity.setTitle(config.title);
        }
    }
}
