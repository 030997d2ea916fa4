/*
 * Forwards a click on the view it is attached to into the held fragment's onRoamingButtonClicked
 * method, once the debouncing base class lets the click through.
 */
package uk.co.ee.myee.bottomtabs.postpay.planaddons;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlanAndAddonsBottomTabFragment_ViewBinding$4 extends DebouncingOnClickListener {
  private PlanAndAddonsBottomTabFragment fragment;

  PlanAndAddonsBottomTabFragment_ViewBinding$4(PlanAndAddonsBottomTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onRoamingButtonClicked();
  }
}
