/*
 * Click listener on get_pack_button that passes clicks through ButterKnife's debounce filter to
 * target.onGetPackClick.
 */
package uk.co.ee.myee.boosts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FreeBoostsFragment_ViewBinding$5 extends DebouncingOnClickListener {
  private FreeBoostsFragment target;

  FreeBoostsFragment_ViewBinding$5(FreeBoostsFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onGetPackClick();
  }
}
