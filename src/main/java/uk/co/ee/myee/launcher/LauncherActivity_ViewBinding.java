/*
 * Fills the two @BindView fields of LauncherActivity from the given root view and clears them
 * again on unbind.
 */
package uk.co.ee.myee.launcher;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    /**
     * findRequiredViewAsType throws if either id is missing from the layout or has the wrong type,
     * so a layout change can surface here.
     */
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        this.target = launcherActivity;
        launcherActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        launcherActivity.greetingTextView = Utils.findRequiredViewAsType(view, R.id.greeting, "field 'greetingTextView'", TextView.class);
    }

    /**
     * Clearing target first means a second unbind reaches the IllegalStateException.
     */
    public final void unbind() {
        LauncherActivity launcherActivity = this.target;
        if (launcherActivity != null) {
            this.target = null;
            launcherActivity.progressBar = null;
            launcherActivity.greetingTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
