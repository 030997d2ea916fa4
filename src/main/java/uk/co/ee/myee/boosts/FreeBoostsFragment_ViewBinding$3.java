/*
 * Click listener on addThisBoostCta that passes clicks through ButterKnife's debounce filter to
 * target.onClaimingFreeBoost.
 */
package uk.co.ee.myee.boosts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FreeBoostsFragment_ViewBinding$3 extends DebouncingOnClickListener {
  private FreeBoostsFragment target;

  FreeBoostsFragment_ViewBinding$3(FreeBoostsFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClaimingFreeBoost();
  }
}
