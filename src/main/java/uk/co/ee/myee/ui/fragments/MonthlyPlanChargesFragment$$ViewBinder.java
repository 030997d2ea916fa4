/*
 * Binds the required list view into a MonthlyPlanChargesFragment's chargesList field as a
 * RecyclerView, and unbind sets it back to null. The fragment sets the layout manager and adapter
 * on that field right after binding.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import common.RecyclerView;
import common.ViewBinder.Binder;
import common.ViewBinder.Finder;

public class MonthlyPlanChargesFragment$$ViewBinder<T extends MonthlyPlanChargesFragment> implements Binder
{
  @Override
  public final void bind(Finder finder, Object target, KeyEvent.Callback source)
  {
    View view;
    view = (View)finder.findRequiredView(source, 0x7f0e0163, "field 'chargesList'");
    ((MonthlyPlanChargesFragment) target).chargesList = (RecyclerView) finder.castView(view, 0x7f0e0163, "field 'chargesList'");
  }

  @Override
  public final void unbind(BaseFragment target)
  {
    ((MonthlyPlanChargesFragment) target).chargesList = null;
  }
}
