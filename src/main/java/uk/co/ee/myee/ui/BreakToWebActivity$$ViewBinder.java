/*
 * Sets the web view, toolbar and progress bar fields of a BreakToWebActivity from its layout. Each
 * view is looked up by resource id through the Finder and cast to the field's type; unbind sets
 * all three fields to null.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import o.AppToolbar;
import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BreakToWebActivity$$ViewBinder<T extends BreakToWebActivity>
        implements ViewBinder.Binder {

    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // Any other target type makes this cast throw ClassCastException.
        BreakToWebActivity activity = (BreakToWebActivity) target;

        View view;
        view = (View) finder.findRequiredView(source, 2131624070, "field 'webContent'");
        activity.webContent = (WebView) finder.castView(view, 2131624070, "field 'webContent'");
        view = (View) finder.findRequiredView(source, 2131624060, "field 'toolbar'");
        activity.toolbar = (AppToolbar) finder.castView(view, 2131624060, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, 2131624071, "field 'webProgressBar'");
        activity.webProgressBar = (ProgressBar) finder.castView(view, 2131624071, "field 'webProgressBar'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        BreakToWebActivity t = (BreakToWebActivity) (Object) target;

        // Sets to null the same three fields that bind assigned, so the activity keeps no view
        // references afterwards.
        t.webContent = null;
        t.toolbar = null;
        t.webProgressBar = null;
    }
}
