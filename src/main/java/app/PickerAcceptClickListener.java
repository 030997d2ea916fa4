/*
 * Handles the picker's OK: it reads the row selected in the activity's pickerAdapter, builds a
 * DataGiftingBundleModel from that PickerUser and applies it to the side the adapter's mode names,
 * storing the number and name on the activity too. With no list or an out-of-range selection, the
 * initial -1 included, it returns without changes.
 */
package app;

import android.content.DialogInterface;

import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/**
 * "OK" of the picker: the chosen member becomes the receiver (or the giver, who keeps the amounts
 * the screen offers), and the screen shows them.
 */
public class PickerAcceptClickListener implements DialogInterface.OnClickListener {
    private final FamilyGiftingDataGiftingActivity activity;

    public PickerAcceptClickListener(FamilyGiftingDataGiftingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserPickerAdapter adapter = activity.pickerAdapter;
        if (adapter.users == null || adapter.selectedPosition < 0 || adapter.selectedPosition >= adapter.users.size()) {
            return;
        }
        PickerUser user = adapter.users.get(adapter.selectedPosition);
        DataGiftingBundleModel model = new DataGiftingBundleModel();
        model.userId = user.userId;
        model.msisdn = user.msisdn;
        model.displayName = user.name;
        model.userName = user.name;
        model.planName = user.planName;
        model.allowanceRemaining = user.allowance;
        // The total is the plan name with everything but digits and dots removed, e.g. "Plan 20GB"
        // gives "20"; the unit is fixed as GB.
        model.allowanceTotal = user.planName.replaceAll("[^0-9.]", "");
        model.allowanceUnit = "GB";
        model.allowanceType = "data";
        if (adapter.mode == IdentityMapper.PickerMode.MODE_TO) {
            model.canReceive = true;
            activity.toUserMsisdn = user.msisdn;
            activity.toName = user.name;
            activity.applyToModel(model, true);
        } else {
            model.isGifter = true;
            // The giver gets a copy of the activity's userIdentities as its data options, and
            // keeps the owner fields of the current giver model when one exists.
            model.dataOptions = new java.util.ArrayList<>(activity.userIdentities);
            if (activity.fromModel != null) {
                model.ownerMsisdn = activity.fromModel.ownerMsisdn;
                model.ownerId = activity.fromModel.ownerId;
            }
            activity.fromUserMsisdn = user.msisdn;
            activity.fromName = user.name;
            activity.applyFromModel(model, true);
        }
    }
}
