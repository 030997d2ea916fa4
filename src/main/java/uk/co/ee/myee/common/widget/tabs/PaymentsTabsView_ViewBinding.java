/*
 * Assigns PaymentsTabsView's six view fields from the inflated layout by id, and nulls them again
 * in onTransact.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class PaymentsTabsView_ViewBinding implements Unbinder {
  private PaymentsTabsView target;

  public PaymentsTabsView_ViewBinding(PaymentsTabsView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails at once with an exception that names the
    // quoted field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgPaymentIcon, "field 'imgIcon'", ImageView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txtHeading'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.devicePaymentMessageTextView = Utils.findRequiredViewAsType(source, R.id.devicePaymentMessageTextView, "field 'devicePaymentMessageTextView'", TextView.class);
    target.btnPaymentHistory = Utils.findRequiredViewAsType(source, R.id.btnPaymentHistory, "field 'btnPaymentHistory'", Button.class);
    target.btnDirectDebit = Utils.findRequiredViewAsType(source, R.id.btnDirectDebit, "field 'btnDirectDebit'", Button.class);
  }

  @Override
  public final void onTransact() {
    PaymentsTabsView target = this.target;
    // Clearing the stored target before the fields makes a second call throw, so the binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setViewModel on the view would dereference these null fields.
    target.imgIcon = null;
    target.txtHeading = null;
    target.txtMessage = null;
    target.devicePaymentMessageTextView = null;
    target.btnPaymentHistory = null;
    target.btnDirectDebit = null;
  }
}
