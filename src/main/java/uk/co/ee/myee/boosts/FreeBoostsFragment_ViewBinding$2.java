/*
 * Click listener on zeroStampsGetPackButton that passes clicks through ButterKnife's debounce
 * filter to target.onBuyPackClick.
 */
package uk.co.ee.myee.boosts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FreeBoostsFragment_ViewBinding$2 extends DebouncingOnClickListener {
  private FreeBoostsFragment target;

  FreeBoostsFragment_ViewBinding$2(FreeBoostsFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onBuyPackClick();
  }
}
