package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;

import o.asInterface;

/**
 * Click listener for the data picker image button. It forwards to onDataPickerButtonClicked.
 */
final class FamilyGiftingDataGiftingActivity_ViewBinding$5 extends asInterface {
  private final FamilyGiftingDataGiftingActivity target;

  FamilyGiftingDataGiftingActivity_ViewBinding$5(FamilyGiftingDataGiftingActivity target) {
    this.target = target;
  }

  @Override
  public final void asInterface(View view) {
    target.onDataPickerButtonClicked();
  }
}
