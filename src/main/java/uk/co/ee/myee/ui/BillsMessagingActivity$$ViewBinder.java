/*
 * Sets the toolbar and recyclerView fields of a BillsMessagingActivity from its layout. Each view
 * is looked up by resource id through the Finder and cast to its field's type; unbind sets both
 * fields back to null.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import o.AppToolbar;
import o.RecyclerView;
import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BillsMessagingActivity$$ViewBinder<T extends BillsMessagingActivity>
        implements ViewBinder.Binder {

    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // Any other target type makes this cast throw ClassCastException.
        BillsMessagingActivity activity = (BillsMessagingActivity) target;

        View view;
        view = (View) finder.findRequiredView(source, 2131624060, "field 'toolbar'");
        activity.toolbar = (AppToolbar) finder.castView(view, 2131624060, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, 2131624069, "field 'recyclerView'");
        activity.recyclerView = (RecyclerView) finder.castView(view, 2131624069, "field 'recyclerView'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        BillsMessagingActivity t = (BillsMessagingActivity) (Object) target;

        // This clears exactly the fields that bind set, which keeps the two methods in step.
        t.toolbar = null;
        t.recyclerView = null;
    }
}
