/*
 * Looks up the launcher's progress bar and features text view in the source through the finder,
 * casts each to its field type and stores it on the activity; unbinding sets both fields back to
 * null.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class LauncherActivity$$ViewBinder<T extends uk.co.ee.myee.ui.LauncherActivity> implements ViewBinder.Binder {
    @Override
    public final void bindViews(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        LauncherActivity activity = (LauncherActivity) target;
        View view;
        // findRequiredView insists that the view exists; the label names the field it is meant
        // for.
        view = finder.findRequiredView(source, 2131624133, "field 'progressBar'");
        activity.progressBar = finder.castView(view, 2131624133, "field 'progressBar'");
        view = finder.findRequiredView(source, 2131624135, "field 'featuresTextView'");
        activity.featuresTextView = finder.castView(view, 2131624135, "field 'featuresTextView'");
    }

    @Override
    public final void unbindViews(BaseFragment target) {
        LauncherActivity activity = (LauncherActivity) (Object) target;
        activity.progressBar = null;
        activity.featuresTextView = null;
    }
}
