/*
 * Binds the root layout, toolbar, single-user header stub, charges list and loading layout of
 * ExtraChargesGroupsActivity to its fields, and clears them. The constructor fills all five fields
 * from the source view. ButterKnife.bind in the activity's onCreate is expected to reach it once
 * setContentView has built the layout. unbind() nulls the fields and throws if it runs twice on
 * one binding.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import shared.LoadingStateLayout;
import shared.ViewUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class ExtraChargesGroupsActivity_ViewBinding implements Unbinder {
    private ExtraChargesGroupsActivity target;

    public ExtraChargesGroupsActivity_ViewBinding(ExtraChargesGroupsActivity target, View source) {
        this.target = target;

        // Each field comes from ViewUtils.findViewAsType using the view's resource id and expected
        // class; the quoted label names the field being bound.
        target.rootLayout = ViewUtils.findViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.toolbar = ViewUtils.findViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.singleCtnView = ViewUtils.findViewAsType(source, R.id.singleCtnView, "field 'singleCtnView'", ViewStub.class);
        target.recyclerView = ViewUtils.findViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.extraChargesLayout = ViewUtils.findViewAsType(source, R.id.extra_charges_layout, "field 'extraChargesLayout'", LoadingStateLayout.class);
    }

    /**
     * The target is read and cleared first, so a repeated call finds null and throws before any
     * field is touched.
     */
    @Override
    public final void unbind() {
        ExtraChargesGroupsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.singleCtnView = null;
        target.recyclerView = null;
        target.extraChargesLayout = null;
    }
}
