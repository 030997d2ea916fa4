package uk.co.ee.myee.familygifting;

import android.view.View;

import common.DebouncedClickListener;

/**
 * Debounced click listener that sends taps on the gifting-history button to the activity's
 * showGiftingHistory.
 */
final class FamilyGiftingNotEnoughDataActivity_ViewBinding$5 extends DebouncedClickListener {
  private FamilyGiftingNotEnoughDataActivity target;

  FamilyGiftingNotEnoughDataActivity_ViewBinding$5(FamilyGiftingNotEnoughDataActivity activity) {
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.showGiftingHistory();
  }
}
