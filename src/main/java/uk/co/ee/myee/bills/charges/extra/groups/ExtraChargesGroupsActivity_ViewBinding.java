/*
 * Binder that fills the screen's five view fields from a root view and clears them again. The
 * constructor looks up each field by its layout id and casts it to the field's type; unbind sets
 * every field to null.
 */
package uk.co.ee.myee.bills.charges.extra.groups;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getNextAnim;
import o.readShort;

import uk.co.ee.myee.R;

public class ExtraChargesGroupsActivity_ViewBinding implements Unbinder {
    private ExtraChargesGroupsActivity target;

    public ExtraChargesGroupsActivity_ViewBinding(ExtraChargesGroupsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that failure message.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", getNextAnim.class);
        target.singleCtnView = Utils.findRequiredViewAsType(source, R.id.singleCtnView, "field 'singleCtnView'", ViewStub.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.extraChargesLayout = Utils.findRequiredViewAsType(source, R.id.extra_charges_layout, "field 'extraChargesLayout'", readShort.class);
    }

    @Override
    public final void unbind() {
        ExtraChargesGroupsActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.singleCtnView = null;
        target.recyclerView = null;
        target.extraChargesLayout = null;
    }
}
