/*
 * Looks up chargesList by R.id.charges_list for VatChargesFragment and sets it back to null when
 * the bindings are cleared.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class VatChargesFragment_ViewBinding implements Unbinder {
    private VatChargesFragment target;
    @UiThread
    public VatChargesFragment_ViewBinding(final VatChargesFragment target, final View source) {
        this.target = target;
        // ButterKnife fails if the layout has no charges_list view or it is not a RecyclerView.
        target.chargesList = Utils.findRequiredViewAsType(source, R.id.charges_list, "field 'chargesList'", RecyclerView
                .class);
    }

    @Override
    @CallSuper
    public final void onTransact() {
        VatChargesFragment target = this.target;
        // Clearing twice throws, since the first call drops the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.chargesList = null;
    }
}
