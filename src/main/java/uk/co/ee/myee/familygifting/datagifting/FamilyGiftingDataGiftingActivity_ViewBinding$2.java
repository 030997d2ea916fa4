package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;

import o.asInterface;

/**
 * Click listener for the gifting history label. It forwards to onGiftingHistoryClick, like the
 * chevron.
 */
final class FamilyGiftingDataGiftingActivity_ViewBinding$2 extends asInterface {
  private final FamilyGiftingDataGiftingActivity target;

  FamilyGiftingDataGiftingActivity_ViewBinding$2(FamilyGiftingDataGiftingActivity target) {
    this.target = target;
  }

  @Override
  public final void asInterface(View view) {
    target.onGiftingHistoryClick();
  }
}
