/*
 * Handles the picker's Cancel by dismissing the dialog, leaving the adapter's selection and both
 * sides of the gift untouched.
 */
package app;

import android.content.DialogInterface;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** "Cancel" of the picker: closes it, nothing changes. */
public class PickerDeclineClickListener implements DialogInterface.OnClickListener {
    public PickerDeclineClickListener(FamilyGiftingDataGiftingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
