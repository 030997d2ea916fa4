/*
 * Finds the required logging-in container in the source and stores it on the activity as a plain
 * View, so no cast is needed; unbinding sets the field back to null.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class LoggingInSettingActivity$$ViewBinder<T extends uk.co.ee.myee.ui.LoggingInSettingActivity> implements ViewBinder.Binder {
    @Override
    public final void bindViews(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        View view;
        view = finder.findRequiredView(source, 2131624153, "field 'loggingInContainer'");
        ((LoggingInSettingActivity) target).loggingInContainer = view;
    }

    @Override
    public final void unbindViews(BaseFragment target) {
        ((LoggingInSettingActivity) (Object) target).loggingInContainer = null;
    }
}
