/*
 * View listener holding the gifting activity and forwarding each click, with the tapped view, to
 * its onToUserPickerClick handler.
 */
package app;

import android.view.View;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** Passes the tap to the gifting screen's onToUserPickerClick. */
public class ToUserPickerClickListener implements View.OnClickListener {
    private final FamilyGiftingDataGiftingActivity activity;

    public ToUserPickerClickListener(FamilyGiftingDataGiftingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onToUserPickerClick(view);
    }
}
