/*
 * Records a tapped row as the picker selection: it stores the position in the activity's
 * pickerAdapter and rebinds all rows so only that row's checkbox shows checked;
 * PickerAcceptClickListener reads it later.
 */
package app;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** A member tapped in the picker becomes its choice. */
public class PickerItemClickListener {
    private final FamilyGiftingDataGiftingActivity activity;

    public PickerItemClickListener(FamilyGiftingDataGiftingActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        UserPickerAdapter adapter = activity.pickerAdapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
