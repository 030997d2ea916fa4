/*
 * Forwards a click on the view it is attached to into the held fragment's giftDataClick method,
 * once the debouncing base class lets the click through.
 */
package uk.co.ee.myee.bottomtabs.postpay.currentusage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CurrentUsageBottomTabFragment_ViewBinding$5 extends DebouncingOnClickListener {
  private CurrentUsageBottomTabFragment fragment;

  CurrentUsageBottomTabFragment_ViewBinding$5(CurrentUsageBottomTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.giftDataClick();
  }
}
