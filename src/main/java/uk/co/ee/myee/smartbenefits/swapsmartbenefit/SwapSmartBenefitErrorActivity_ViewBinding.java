/*
 * Attaches the OK button's click listener for the error activity and keeps the button so unbind
 * can remove it; no fields are bound.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SwapSmartBenefitErrorActivity_ViewBinding implements Unbinder {
    private SwapSmartBenefitErrorActivity target;

    private View view2131297475;

    public SwapSmartBenefitErrorActivity_ViewBinding(final SwapSmartBenefitErrorActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails with a message naming onOkCtaClick if the layout has no ok_button.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkCtaClick'");
        view2131297475 = view;
        view.setOnClickListener(new SwapSmartBenefitErrorActivity_ViewBinding$5(target));
    }

    @Override
    public void unbind() {
        SwapSmartBenefitErrorActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
