/*
 * Binds the toolbar and container views of LoggingInSettingActivity from a root view, and nulls
 * them again on unbind. findRequiredViewAsType fails if either view is missing or of the wrong
 * type.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class LoggingInSettingActivity_ViewBinding implements Unbinder {
    private LoggingInSettingActivity target;

    public LoggingInSettingActivity_ViewBinding(LoggingInSettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.loggingInContainer = Utils.findRequiredViewAsType(source, R.id.loggingInContainer, "field 'loggingInContainer'", ViewGroup.class);
    }

    @Override
    public final void unbind() {
        LoggingInSettingActivity target = this.target;
        // Unbinding works once only: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loggingInContainer = null;
    }
}
