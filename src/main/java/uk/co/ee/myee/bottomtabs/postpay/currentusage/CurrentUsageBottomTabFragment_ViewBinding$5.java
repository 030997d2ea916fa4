package uk.co.ee.myee.bottomtabs.postpay.currentusage;

import android.view.View;

import o.asInterface;

/**
 * Forwards a click to giftDataClick and ignores the view. It holds the fragment strongly.
 */
final class CurrentUsageBottomTabFragment_ViewBinding$5 extends asInterface {
  private CurrentUsageBottomTabFragment fragment;

  CurrentUsageBottomTabFragment_ViewBinding$5(CurrentUsageBottomTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void asInterface(View view) {
    fragment.giftDataClick();
  }
}
