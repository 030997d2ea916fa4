/*
 * Click listener that forwards each tap, with the tapped view, to the gifting activity's from-user
 * picker handler; it keeps a strong reference to that activity.
 */
package app;

import android.view.View;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** Passes the tap to the gifting screen's onFromUserPickerClick. */
public class FromUserPickerClickListener implements View.OnClickListener {
    private final FamilyGiftingDataGiftingActivity activity;

    public FromUserPickerClickListener(FamilyGiftingDataGiftingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFromUserPickerClick(view);
    }
}
