/*
 * Applies a picked amount to the gifting activity: the option at that position becomes the gift,
 * its label replaces the prompt, and the gift button is enabled only once both sides are chosen.
 */
package app;

import android.view.View;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** An amount picked: it becomes the gift, and the gift button is enabled. */
public class DataAmountSelectedListener {
    private final FamilyGiftingDataGiftingActivity activity;

    public DataAmountSelectedListener(FamilyGiftingDataGiftingActivity activity) {
        this.activity = activity;
    }

    public void onAmountSelected(int position) {
        activity.giftTarget = activity.userIdentities.get(position);
        activity.dataAmountTextView.setText(activity.giftTarget.label);
        activity.dataAmountTextView.setVisibility(View.VISIBLE);
        activity.dataToGiftLabel.setVisibility(View.GONE);
        activity.giftDataButton.setEnabled(activity.toModel != null && activity.fromModel != null);
    }
}
