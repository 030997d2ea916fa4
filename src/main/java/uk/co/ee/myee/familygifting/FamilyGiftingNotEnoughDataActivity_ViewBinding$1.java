/*
 * A debounced click listener that forwards clicks on the get-more-data button to the activity's
 * tryGetMoreData.
 */
package uk.co.ee.myee.familygifting;

import android.view.View;

import common.DebouncedClickListener;

final class FamilyGiftingNotEnoughDataActivity_ViewBinding$1 extends DebouncedClickListener {
  private FamilyGiftingNotEnoughDataActivity target;

  FamilyGiftingNotEnoughDataActivity_ViewBinding$1(FamilyGiftingNotEnoughDataActivity activity) {
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.tryGetMoreData();
  }
}
