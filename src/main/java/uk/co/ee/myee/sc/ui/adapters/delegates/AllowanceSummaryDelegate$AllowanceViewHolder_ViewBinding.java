/*
 * Butter Knife view binding for AllowanceSummaryDelegate's row holder. The constructor pulls six
 * views from the inflated item_current_allowance row into the holder. unbind clears them and drops
 * the holder reference, so any later unbind fails.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.FragmentManager$4;

import uk.co.ee.myee.R;

public class AllowanceSummaryDelegate$AllowanceViewHolder_ViewBinding implements Unbinder {
    private AllowanceSummaryDelegate.AllowanceViewHolder target;

    public AllowanceSummaryDelegate$AllowanceViewHolder_ViewBinding(AllowanceSummaryDelegate.AllowanceViewHolder target, View source)
    {
        this.target = target;
        // The container is looked up without a type check because the holder uses it only as a
        // plain View for its click listener.
        target.itemContainer = Utils.findRequiredView(source, R.id.extra_charge_items_container, "field 'itemContainer'");
        target.allowanceIcon = Utils.findRequiredViewAsType(source, R.id.allowance_icon, "field 'allowanceIcon'", ImageView.class);
        target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.allowance_category_label, "field 'categoryLabel'", TextView.class);
        target.categorySummary = Utils.findRequiredViewAsType(source, R.id.allowance_category_summary, "field 'categorySummary'", TextView.class);
        // The total cost view must be a FragmentManager$4 or the lookup fails; bind later calls
        // setText on it.
        target.allowanceTotalCost = Utils.findRequiredViewAsType(source, R.id.allowance_total_cost, "field 'allowanceTotalCost'", FragmentManager$4.class);
        target.itemImageGo = Utils.findRequiredViewAsType(source, R.id.item_image_go, "field 'itemImageGo'", ImageView.class);
    }

    @Override
    public final void unbind()
    {
        AllowanceSummaryDelegate.AllowanceViewHolder target = this.target;
        // The holder reference is cleared before its fields, and a second unbind finds target null
        // and throws IllegalStateException.
        if (target != null) {
            this.target = null;
            target.itemContainer = null;
            target.allowanceIcon = null;
            target.categoryLabel = null;
            target.categorySummary = null;
            target.allowanceTotalCost = null;
            target.itemImageGo = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
