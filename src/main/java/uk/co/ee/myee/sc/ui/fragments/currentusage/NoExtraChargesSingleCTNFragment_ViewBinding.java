/*
 * Finds three required text views in a fragment's inflated layout and assigns them to the
 * fragment's fields, then nulls those fields on unbind. The constructor must run before the
 * fragment reads the fields, and unbind may run only once per binding.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public final class NoExtraChargesSingleCTNFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as spent.
     */
    private NoExtraChargesSingleCTNFragment target;

    public NoExtraChargesSingleCTNFragment_ViewBinding(NoExtraChargesSingleCTNFragment fragment, View view) {
        this.target = fragment;
        // Each lookup throws if the id is absent or the view is not a TextView, and the quoted
        // text names the field in the error.
        fragment.tvTitle            = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'tvTitle'", TextView.class);
        fragment.tvAmountZero       = Utils.findRequiredViewAsType(view, R.id.txt_amount_zero, "field 'tvAmountZero'", TextView.class);
        fragment.tvAdditionalInfo   = Utils.findRequiredViewAsType(view, R.id.txt_additional_info, "field 'tvAdditionalInfo'", TextView.class);
    }

    @Override
    public final void unbind() {
        NoExtraChargesSingleCTNFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.tvTitle            = null;
            fragment.tvAmountZero       = null;
            fragment.tvAdditionalInfo   = null;
        }
    }
}
