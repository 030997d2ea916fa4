/*
 * Forwards each debounced click on the gifting history chevron to the activity's
 * onGiftingHistoryClick, so rapid repeat taps collapse into one call.
 */
package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FamilyGiftingDataGiftingActivity_ViewBinding$1 extends DebouncingOnClickListener {
  /**
   * Held strongly by the listener, so the view keeps the activity reachable until the binding
   * clears the listener on unbind.
   */
  private final FamilyGiftingDataGiftingActivity target;

  FamilyGiftingDataGiftingActivity_ViewBinding$1(FamilyGiftingDataGiftingActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onGiftingHistoryClick();
  }
}
