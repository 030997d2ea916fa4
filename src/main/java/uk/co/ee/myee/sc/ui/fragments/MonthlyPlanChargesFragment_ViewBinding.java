/*
 * Binds the fragment's chargesList RecyclerView from the inflated view on construction and clears
 * it in onTransact, which MonthlyPlanChargesFragment calls from onDestroyView.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class MonthlyPlanChargesFragment_ViewBinding implements Unbinder {
  private MonthlyPlanChargesFragment target;

  public MonthlyPlanChargesFragment_ViewBinding(MonthlyPlanChargesFragment target,
      View source) {
    this.target = target;

    target.chargesList = Utils.findRequiredViewAsType(source, R.id.charges_list, "field 'chargesList'", RecyclerView.class);
  }

  @Override
  public final void onTransact() {
    MonthlyPlanChargesFragment target = this.target;
    // Because target is cleared on the first call, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargesList = null;
  }
}
