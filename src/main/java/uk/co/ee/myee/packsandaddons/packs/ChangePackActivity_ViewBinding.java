/*
 * Connects ChangePackActivity's toolbar, fragmentLayout and rootLayout fields to views found under
 * a source view, and clears them again on unbind.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import core.LoadingFrameLayout;
import shared.ViewUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class ChangePackActivity_ViewBinding implements Unbinder {
    private ChangePackActivity activity;

    /**
     * The target's fields are filled here, so they are set as soon as the binding is created.
     */
    public ChangePackActivity_ViewBinding(ChangePackActivity target, View source) {
        this.activity = target;
        target.toolbar = ViewUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.fragmentLayout = ViewUtils.findRequiredViewAsType(source, R.id.fragmentLayout, "field 'fragmentLayout'", LoadingFrameLayout.class);
        target.rootLayout = ViewUtils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    }

    @Override
    public final void unbind() {
        ChangePackActivity target = this.activity;
        // A second unbind throws, because the first one nulls the activity reference that marks
        // the binding as live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.activity = null;
            target.toolbar = null;
            target.fragmentLayout = null;
            target.rootLayout = null;

        }
    }
}
