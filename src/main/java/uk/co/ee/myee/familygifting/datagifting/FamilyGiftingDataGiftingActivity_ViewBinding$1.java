package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;

import o.asInterface;

/**
 * Click listener for the gifting history chevron. It forwards to onGiftingHistoryClick.
 */
final class FamilyGiftingDataGiftingActivity_ViewBinding$1 extends asInterface {
  private final FamilyGiftingDataGiftingActivity target;

  FamilyGiftingDataGiftingActivity_ViewBinding$1(FamilyGiftingDataGiftingActivity target) {
    this.target = target;
  }

  @Override
  public final void asInterface(View view) {
    target.onGiftingHistoryClick();
  }
}
