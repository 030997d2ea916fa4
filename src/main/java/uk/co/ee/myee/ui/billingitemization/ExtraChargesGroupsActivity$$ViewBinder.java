/*
 * Copies the views of the extra charges screen's inflated layout into the activity's view fields,
 * and clears those fields again. bind looks up each view by its resource id through the finder,
 * casts it to the field's type and stores it. unbind sets the same seven fields back to null. bind
 * only works once the activity's layout has been set, because every lookup searches source for an
 * id from that layout.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

/**
 * The extra charges activity view binder.
 *
 * @param <T> the type parameter
 */
public class ExtraChargesGroupsActivity$$ViewBinder<T extends ExtraChargesGroupsActivity>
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
        // target arrives as a plain Object, so it is cast once here; a target of any other type
        // throws ClassCastException before any field is set.
        ExtraChargesGroupsActivity activity = (ExtraChargesGroupsActivity) target;
        View view;
        // Each field takes two calls: findRequiredView fetches the view with that id from source,
        // then castView converts it to the field's declared type. The string passed with each call
        // names the field being filled.
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        activity.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_default, "field 'toolbar'");
        activity.toolbar = finder.castView(view, R.id.toolbar_default, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.txt_page_title, "field 'txtTitle'");
        activity.txtTitle = finder.castView(view, R.id.txt_page_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_subtitle, "field 'txtSubtitle'");
        activity.txtSubtitle = finder.castView(view, R.id.txt_subtitle, "field 'txtSubtitle'");
        // The stored view is the ViewStub itself, not the layout it will inflate; the activity
        // inflates it later, only for the single-line header.
        view = finder.findRequiredView(source, R.id.stub_single_ctn, "field 'singleCtnView'");
        activity.singleCtnView = finder.castView(view, R.id.stub_single_ctn, "field 'singleCtnView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        activity.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_extra_charges, "field 'extraChargesLayout'");
        activity.extraChargesLayout = finder.castView(view, R.id.layout_extra_charges, "field 'extraChargesLayout'");
    }

    /**
     * Unbind.
     *
     * @param target the target
     */
    @Override
    public final void unbind(BaseFragment target) {
        // The cast goes through Object because the compiler treats BaseFragment and this activity
        // as unrelated types. At run time it succeeds only if target really is this activity.
        ExtraChargesGroupsActivity activity = (ExtraChargesGroupsActivity) (Object) target;
        // After these assignments the activity must not use any of these view fields until bind
        // runs again.
        activity.rootLayout = null;
        activity.toolbar = null;
        activity.txtTitle = null;
        activity.txtSubtitle = null;
        activity.singleCtnView = null;
        activity.recyclerView = null;
        activity.extraChargesLayout = null;
    }
}
