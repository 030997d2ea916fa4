/*
 * Binds the seven layout, text, progress and list views of PaymentsFragment from a root view by
 * resource id, using ButterKnife's Utils, which fails for a missing view or a wrong type. unbind
 * nulls the same seven fields once and refuses a second call.
 */
package uk.co.ee.myee.billsandpayments.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.onFragmentSaveInstanceState;

import uk.co.ee.myee.R;

public class PaymentsFragment_ViewBinding implements Unbinder {
    private PaymentsFragment target;

    /**
     * Every lookup is required, so a layout without one of these ids, or with a different view
     * type, fails here instead of leaving a null field.
     */
    public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
        this.target = target;


        target.paymentsLayout = Utils.findRequiredViewAsType(source, R.id.paymentsLayout, "field 'paymentsLayout'", LinearLayout.class);
        target.noPaymentsLayout = Utils.findRequiredViewAsType(source, R.id.noPaymentsLayout, "field 'noPaymentsLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", onFragmentSaveInstanceState.class);
        target.txtHelpSnippet = Utils.findRequiredViewAsType(source, R.id.txtHelpSnippet, "field 'txtHelpSnippet'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        target.rvHistoricalPayments = Utils.findRequiredViewAsType(source, R.id.rvHistoricalPayments, "field 'rvHistoricalPayments'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        PaymentsFragment target = this.target;
        // A second unbind reaches this check because the first one cleared the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the fragment is no longer referenced once
        // unbind returns.
        this.target = null;

        target.paymentsLayout = null;
        target.noPaymentsLayout = null;
        target.progressBar = null;
        target.txtHelpSnippet = null;
        target.txtTitle = null;
        target.txtInfo = null;
        target.rvHistoricalPayments = null;
    }
}
