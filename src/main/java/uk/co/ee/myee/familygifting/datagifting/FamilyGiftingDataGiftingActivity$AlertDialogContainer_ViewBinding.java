/*
 * Wires an AlertDialogContainer's picker list and state layout to views looked up by ID inside the
 * given picker content view, and clears both fields again on unbind.
 */
package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.StateLayout;
import app.ViewBindingUtils;

import uk.co.ee.myee.R;

public class FamilyGiftingDataGiftingActivity$AlertDialogContainer_ViewBinding implements Unbinder {
    private FamilyGiftingDataGiftingActivity.AlertDialogContainer target;

    public FamilyGiftingDataGiftingActivity$AlertDialogContainer_ViewBinding(FamilyGiftingDataGiftingActivity.AlertDialogContainer targetAlertDialogContainer, View source) {
        this.target = targetAlertDialogContainer;
        targetAlertDialogContainer.pickerRecyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.giftee_gifter_recycler_list, "field 'pickerRecyclerView'", RecyclerView.class);
        targetAlertDialogContainer.pickerStateLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.giftee_gifter_state_layout, "field 'pickerStateLayout'", StateLayout.class);
    }

    @Override
    public final void unbind() {
        // The target is nulled before the fields, so a second unbind finds no target and throws
        // IllegalStateException instead of silently succeeding.
        FamilyGiftingDataGiftingActivity.AlertDialogContainer alertDialogContainer = this.target;
        if (alertDialogContainer != null) {
            this.target = null;
            alertDialogContainer.pickerRecyclerView = null;
            alertDialogContainer.pickerStateLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
