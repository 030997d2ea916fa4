/*
 * Forwards each click to the not-enough-data activity's onTryAgainClicked, passing the clicked
 * view; the listener keeps a reference to that activity for as long as it lives.
 */
package common;

import android.view.View;

import uk.co.ee.myee.familygifting.FamilyGiftingNotEnoughDataActivity;

/** The refresh bar's try-again action of the not-enough-data screen. */
public final class TryAgainClickListener implements View.OnClickListener {
    private final FamilyGiftingNotEnoughDataActivity activity;

    public TryAgainClickListener(FamilyGiftingNotEnoughDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTryAgainClicked(view);
    }
}
