/*
 * Sets the four view fields of a BaseChargesActivity from its inflated layout, and clears them
 * again. bind looks up each view by resource id in source through the Finder, casts it to the
 * field's declared type and assigns it, passing a label that names the field. unbind sets the same
 * four fields to null.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import o.AppToolbar;
import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BaseChargesActivity$$ViewBinder<T extends BaseChargesActivity>
        implements ViewBinder.Binder {

    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // If the target is not a BaseChargesActivity, this cast throws ClassCastException before
        // any field is set.
        BaseChargesActivity baseChargesActivity = (BaseChargesActivity) target;

        View view;
        view = (View) finder.findRequiredView(source, 2131624060, "field 'toolbar'");
        baseChargesActivity.toolbar = (AppToolbar) finder.castView(view, 2131624060, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, 2131624083, "field 'titleTextView'");
        baseChargesActivity.titleTextView = (TextView) finder.castView(view, 2131624083, "field 'titleTextView'");
        view = (View) finder.findRequiredView(source, 2131624084,
                "field 'plainTextHeaderStub'");
        baseChargesActivity.plainTextHeaderStub = (ViewStub)
                finder.castView(view, 2131624084, "field 'plainTextHeaderStub'");
        view = (View) finder.findRequiredView(source, 2131624086,
                "field 'userHeaderStub'");
        baseChargesActivity.userHeaderStub = (ViewStub)
                finder.castView(view, 2131624086, "field 'userHeaderStub'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        BaseChargesActivity t = (BaseChargesActivity) (Object) target;

        // This mirrors bind field for field, so adding a bound view means changing both methods.
        t.toolbar = null;
        t.titleTextView = null;
        t.plainTextHeaderStub = null;
        t.userHeaderStub = null;
    }
}
