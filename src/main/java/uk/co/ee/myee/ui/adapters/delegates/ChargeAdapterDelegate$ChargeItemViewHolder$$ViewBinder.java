/*
 * Binds the five widgets of a charge row onto a ChargeItemViewHolder and releases them again. bind
 * finds each view by id in the source, casts it to the field's type with castView and assigns it.
 * unbind sets all five fields back to null so the holder keeps no view references.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.View;

import butterknife.ButterKnife;

public class ChargeAdapterDelegate$ChargeItemViewHolder$$ViewBinder<T extends uk.co.ee.myee.ui.adapters.delegates.ChargeAdapterDelegate.ChargeItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the field name string
        // labels that failure.
        view = finder.findRequiredView(source, 2131624452, "field 'helpImage'");
        target.helpImage = finder.castView(view, 2131624452, "field 'helpImage'");
        view = finder.findRequiredView(source, 2131624453, "field 'userImage'");
        target.userImage = finder.castView(view, 2131624453, "field 'userImage'");
        view = finder.findRequiredView(source, 2131624457, "field 'chargeTitle'");
        target.chargeTitle = finder.castView(view, 2131624457, "field 'chargeTitle'");
        view = finder.findRequiredView(source, 2131624455, "field 'chargePrice'");
        target.chargePrice = finder.castView(view, 2131624455, "field 'chargePrice'");
        view = finder.findRequiredView(source, 2131624456, "field 'goImage'");
        target.goImage = finder.castView(view, 2131624456, "field 'goImage'");
    }

    @Override
    public void unbind(T target) {
        // These must stay in step with the fields assigned in bind, so that every reference taken
        // there is released.
        target.helpImage = null;
        target.userImage = null;
        target.chargeTitle = null;
        target.chargePrice = null;
        target.goImage = null;
    }
}
