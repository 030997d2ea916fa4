/*
 * Connects FinalBillView's ten view fields to the views in an inflated layout, and later
 * disconnects them. The constructor records the target and assigns every field by resource id.
 * onTransact then nulls the fields, and because it clears the stored target first, it can run only
 * once per binding.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class FinalBillView_ViewBinding implements Unbinder {
  private FinalBillView target;

  public FinalBillView_ViewBinding(FinalBillView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
    // missing or the view has another type. A layout change therefore fails here, not later as a
    // null field.
    target.billLabel = Utils.findRequiredViewAsType(source, R.id.final_bill_view_label, "field 'billLabel'", TextView.class);
    target.billIssueDate = Utils.findRequiredViewAsType(source, R.id.final_bill_view_issue_date, "field 'billIssueDate'", TextView.class);
    target.billAmount = Utils.findRequiredViewAsType(source, R.id.final_bill_view_amount, "field 'billAmount'", TextView.class);
    target.billPaymentMessage = Utils.findRequiredViewAsType(source, R.id.final_bill_view_payment_message, "field 'billPaymentMessage'", TextView.class);
    target.billSeeBill = Utils.findRequiredViewAsType(source, R.id.final_bill_view_see_bill, "field 'billSeeBill'", Button.class);
    target.billMakePayment = Utils.findRequiredViewAsType(source, R.id.final_bill_view_make_a_payment, "field 'billMakePayment'", Button.class);
    target.billCurrentUsage = Utils.findRequiredViewAsType(source, R.id.final_bill_view_current_usage, "field 'billCurrentUsage'", Button.class);
    target.creditsContainer = Utils.findRequiredViewAsType(source, R.id.final_bill_view_credits_container, "field 'creditsContainer'", ConstraintLayout.class);
    target.billIssueDayTextView = Utils.findRequiredViewAsType(source, R.id.billIssueDayTextView, "field 'billIssueDayTextView'", TextView.class);
    target.finalBillImageView = Utils.findRequiredViewAsType(source, R.id.final_bill_view_icon, "field 'finalBillImageView'", ImageView.class);
  }

  @Override
  public final void onTransact() {
    FinalBillView target = this.target;
    // A second call finds the target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so any use of them by the view after this
    // point dereferences null.
    target.billLabel = null;
    target.billIssueDate = null;
    target.billAmount = null;
    target.billPaymentMessage = null;
    target.billSeeBill = null;
    target.billMakePayment = null;
    target.billCurrentUsage = null;
    target.creditsContainer = null;
    target.billIssueDayTextView = null;
    target.finalBillImageView = null;
  }
}
