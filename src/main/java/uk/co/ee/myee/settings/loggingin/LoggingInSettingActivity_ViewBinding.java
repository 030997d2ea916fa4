/*
 * Looks up the activity's toolbar and logging-in container by id and assigns them to its fields.
 * ButterKnife's Utils fails if either view is missing or has the wrong type. Cancellable clears
 * both fields once and throws if it is called again.
 */
package uk.co.ee.myee.settings.loggingin;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getNextAnim;

import uk.co.ee.myee.R;

public class LoggingInSettingActivity_ViewBinding implements Unbinder {
    private LoggingInSettingActivity target;

    public LoggingInSettingActivity_ViewBinding(LoggingInSettingActivity loggingInSettingActivity, View view) {
        this.target = loggingInSettingActivity;
        loggingInSettingActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", getNextAnim.class);
        loggingInSettingActivity.loggingInContainer = Utils.findRequiredViewAsType(view, R.id.loggingInContainer, "field 'loggingInContainer'", ViewGroup.class);
    }

    public final void Cancellable() {
        LoggingInSettingActivity loggingInSettingActivity = this.target;
        if (loggingInSettingActivity != null) {
            // Clearing target first makes a repeated call reach the IllegalStateException below.
            this.target = null;
            loggingInSettingActivity.toolbar = null;
            loggingInSettingActivity.loggingInContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
