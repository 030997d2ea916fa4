/*
 * Copies the inside plan screen's five views from its inflated layout into the activity's fields,
 * and clears them again. bind looks each view up by resource id through the finder and stores it;
 * unbind sets the five fields back to null. bind must run after the activity's layout is set,
 * because the ids are searched in that layout.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

/**
 * The inside plan activity view binder.
 *
 * @param <T> the type parameter
 */
public class InsidePlanActivity$$ViewBinder<T extends InsidePlanActivity>
        implements ViewBinder.Binder {

    /**
     * Bind.
     *
     * @param finder the finder
     * @param target the target
     * @param source the source
     */
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // target is cast once here; any object that is not an InsidePlanActivity throws
        // ClassCastException before any field is set.
        InsidePlanActivity activity = (InsidePlanActivity) target;
        View view;
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        activity.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_default, "field 'toolbar'");
        activity.toolbar = finder.castView(view, R.id.toolbar_default, "field 'toolbar'");
        // headerLayout is declared as a plain View, so the found view is stored as it is, with no
        // castView step.
        view = finder.findRequiredView(source, R.id.header_multi_ctn, "field 'headerLayout'");
        activity.headerLayout = view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        activity.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_inside_allowances, "field 'insideAllowancesLayout'");
        activity.insideAllowancesLayout = finder.castView(view, R.id.layout_inside_allowances, "field 'insideAllowancesLayout'");
    }

    /**
     * Unbind.
     *
     * @param target the target
     */
    @Override
    public final void unbind(BaseFragment target) {
        // The cast goes through Object because BaseFragment and the activity are unrelated to the
        // compiler; it succeeds at run time only if target is this activity.
        InsidePlanActivity activity = (InsidePlanActivity) (Object) target;
        // All five bound fields are cleared, so the activity must not use them until the next
        // bind.
        activity.rootLayout = null;
        activity.toolbar = null;
        activity.headerLayout = null;
        activity.recyclerView = null;
        activity.insideAllowancesLayout = null;
    }
}
