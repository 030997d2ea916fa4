/*
 * Sets the fragment's chargesList field from the charges_list view when created, and nulls it on
 * unbind; because the target is cleared on the first unbind, a second unbind throws.
 */
package uk.co.ee.myee.bills.charges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class MonthlyPlanChargesFragment_ViewBinding implements Unbinder {
    private MonthlyPlanChargesFragment target;

    public MonthlyPlanChargesFragment_ViewBinding(MonthlyPlanChargesFragment target, View source) {
        this.target = target;

        // ButterKnife throws here if the layout lacks this id or the view is not a RecyclerView.
        target.chargesList = Utils.findRequiredViewAsType(source, R.id.charges_list, "field 'chargesList'", 
                RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MonthlyPlanChargesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chargesList = null;
    }
}
