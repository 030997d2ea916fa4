/*
 * Looks up the four text views of a counter row by id in the given root view and stores each one
 * on the holder, then sets them back to null on unbind. If a view is missing or is of another
 * type, the lookup fails with an error that names the field.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SmartBenefitCounterDelegate$SmartBenefitCounterViewHolder_ViewBinding implements Unbinder {
    private SmartBenefitCounterDelegate.SmartBenefitCounterViewHolder target;

    public SmartBenefitCounterDelegate$SmartBenefitCounterViewHolder_ViewBinding(SmartBenefitCounterDelegate.SmartBenefitCounterViewHolder target, View source) {
        this.target = target;

        target.selectedCount = Utils.findRequiredViewAsType(source, R.id.selected_benefit_count, "field 'selectedCount'", TextView.class);
        target.preposition = Utils.findRequiredViewAsType(source, R.id.preposition, "field 'preposition'", TextView.class);
        target.eligibleCount = Utils.findRequiredViewAsType(source, R.id.eligible_benefit_count, "field 'eligibleCount'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Copying target into a local and clearing the field first means a second unbind sees null
        // and throws, instead of clearing the holder twice.
        SmartBenefitCounterDelegate.SmartBenefitCounterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedCount = null;
        target.preposition = null;
        target.eligibleCount = null;
        target.description = null;
    }
}
