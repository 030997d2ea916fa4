/*
 * Binds the views of a CurrentUsageTabFragment layout to the fragment's fields and wires three
 * click listeners, then clears those fields again. ˎ resolves each required id through the finder
 * and casts it when the field is a TextView. ˏ nulls the same seven fields that ˎ assigns but
 * leaves the listeners in place.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CurrentUsageTabFragment$$ViewBinder<T extends CurrentUsageTabFragment> implements u632.u2cb {

  @Override
  public final void ˎ(u632.u2ca finder, Object object, KeyEvent.Callback source) {
    CurrentUsageTabFragment target = (CurrentUsageTabFragment) object;
    target.txtPeriod = finder.castView(finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'"), R.id.txt_period, "field 'txtPeriod'");
    // One lookup serves both the btnLastBill field and its click listener, so the description
    // names both the field and the method.
    View view = finder.findRequiredView(source, R.id.btn_last_bill, "field 'btnLastBill' and method 'seeLastBill'");
    target.btnLastBill = finder.castView(view, R.id.btn_last_bill, "field 'btnLastBill'");
    // The listener is handed both this binder and the target fragment.
    view.setOnClickListener(new SeeLastBillClickListener(this, target));
    target.tvRefreshDate = finder.castView(finder.findRequiredView(source, R.id.tv_refresh_date, "field 'tvRefreshDate'"), R.id.tv_refresh_date, "field 'tvRefreshDate'");
    target.tvExtraChargesCost = finder.castView(finder.findRequiredView(source, R.id.tv_extra_charges_cost, "field 'tvExtraChargesCost'"), R.id.tv_extra_charges_cost, "field 'tvExtraChargesCost'");
    target.additionalInfo = finder.castView(finder.findRequiredView(source, R.id.additionalInfo, "field 'additionalInfo'"), R.id.additionalInfo, "field 'additionalInfo'");
    target.txtAllowancesNumber = finder.castView(finder.findRequiredView(source, R.id.txt_allowances_number, "field 'txtAllowancesNumber'"), R.id.txt_allowances_number, "field 'txtAllowancesNumber'");
    view = finder.findRequiredView(source, R.id.btn_see_all_charges, "field 'btnSeeAllCharges' and method 'seeAllCharges'");
    // No castView here, because btnSeeAllCharges is declared as a plain View.
    target.btnSeeAllCharges = view;
    view.setOnClickListener(new SeeAllChargesClickListener(this, target));
    // This view gets only a listener and no field, so ˏ has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_go_to_allowances, "method 'seeAllowances'");
    view.setOnClickListener(new SeeAllowancesClickListener(this, target));
  }

  @Override
  public final void ˏ(BaseFragment fragment) {
    CurrentUsageTabFragment target = (CurrentUsageTabFragment) fragment;
    target.txtPeriod = null;
    target.btnLastBill = null;
    target.tvRefreshDate = null;
    target.tvExtraChargesCost = null;
    target.additionalInfo = null;
    target.txtAllowancesNumber = null;
    target.btnSeeAllCharges = null;
  }
}
