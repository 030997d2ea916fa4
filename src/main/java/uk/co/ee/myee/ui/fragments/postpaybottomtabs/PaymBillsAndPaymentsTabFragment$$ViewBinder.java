/*
 * Binds the four views of a PaymBillsAndPaymentsTabFragment layout to its fields, and clears them
 * again. ˎ looks up each required id through the finder and casts it to the field's type. ˏ nulls
 * exactly those four fields. No click listeners are wired here, because the fragment attaches them
 * after a bills response arrives.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.view.KeyEvent;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class PaymBillsAndPaymentsTabFragment$$ViewBinder<T extends PaymBillsAndPaymentsTabFragment> implements u632.u2cb {

  @Override
  public final void ˎ(u632.u2ca finder, Object object, KeyEvent.Callback source) {
    PaymBillsAndPaymentsTabFragment target = (PaymBillsAndPaymentsTabFragment) object;
    target.billIssueDayLabel = finder.castView(finder.findRequiredView(source, R.id.bill_issue_day, "field 'billIssueDayLabel'"), R.id.bill_issue_day, "field 'billIssueDayLabel'");
    target.finalBillView = finder.castView(finder.findRequiredView(source, R.id.final_bill, "field 'finalBillView'"), R.id.final_bill, "field 'finalBillView'");
    target.preFirstBillView = finder.castView(finder.findRequiredView(source, R.id.prefirstbill, "field 'preFirstBillView'"), R.id.prefirstbill, "field 'preFirstBillView'");
    // The id paymentsTabMain is cast to the PaymentsTabsView field type.
    target.paymentsTabsView = finder.castView(finder.findRequiredView(source, R.id.paymentsTabMain, "field 'paymentsTabsView'"), R.id.paymentsTabMain, "field 'paymentsTabsView'");
  }

  @Override
  public final void ˏ(BaseFragment fragment) {
    PaymBillsAndPaymentsTabFragment target = (PaymBillsAndPaymentsTabFragment) fragment;
    target.billIssueDayLabel = null;
    target.finalBillView = null;
    target.preFirstBillView = null;
    target.paymentsTabsView = null;
  }
}
