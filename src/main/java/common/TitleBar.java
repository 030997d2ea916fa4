package common;

import android.app.Activity;

/** The title of the screen's host activity. */
public class TitleBar {
    private final Activity activity;
    public String title;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
        activity.setTitle(title);
    }
}
