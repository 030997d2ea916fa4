/*
 * Wires the six views of one IncludedLayoutContainer to IDs looked up inside the given source
 * view, and clears them again on unbind. The six views are the title and user labels, the
 * data-left label, the avatar, the picker button and the progress bar. Because every lookup is
 * scoped to source, the activity can bind two containers to two included copies of the same
 * layout, one for the giver and one for the receiver, without their identical IDs clashing.
 */
package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.AvatarImageView;
import app.ViewBindingUtils;

import uk.co.ee.myee.R;

public class FamilyGiftingDataGiftingActivity$IncludedLayoutContainer_ViewBinding implements Unbinder {
    private FamilyGiftingDataGiftingActivity.IncludedLayoutContainer target;

    public FamilyGiftingDataGiftingActivity$IncludedLayoutContainer_ViewBinding(FamilyGiftingDataGiftingActivity.IncludedLayoutContainer targetIncludedLayoutContainer, View source) {
        // All six lookups search only under source, the included layout's root, not the whole
        // activity window.
        this.target = targetIncludedLayoutContainer;
        targetIncludedLayoutContainer.dataGiftingLabel = ViewBindingUtils.findRequiredViewAsType(source, R.id.label_datagifting, "field 'dataGiftingLabel'", TextView.class);
        targetIncludedLayoutContainer.dataGiftingUserLabel = ViewBindingUtils.findRequiredViewAsType(source, R.id.label_datagifting_user, "field 'dataGiftingUserLabel'", TextView.class);
        targetIncludedLayoutContainer.dataLeftLabel = ViewBindingUtils.findRequiredViewAsType(source, R.id.label_data_left, "field 'dataLeftLabel'", TextView.class);
        targetIncludedLayoutContainer.avatar = ViewBindingUtils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
        targetIncludedLayoutContainer.userPicker = ViewBindingUtils.findRequiredViewAsType(source, R.id.img_user_picker, "field 'userPicker'", ImageButton.class);
        targetIncludedLayoutContainer.dataProgressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.progress_data_left, "field 'dataProgressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        FamilyGiftingDataGiftingActivity.IncludedLayoutContainer includedLayoutContainer = this.target;
        // A cleared target means the bindings were already released, so a repeated call throws
        // rather than nulling fields twice.
        if (includedLayoutContainer != null) {
            this.target = null;
            includedLayoutContainer.dataGiftingLabel = null;
            includedLayoutContainer.dataGiftingUserLabel = null;
            includedLayoutContainer.dataLeftLabel = null;
            includedLayoutContainer.avatar = null;
            includedLayoutContainer.userPicker = null;
            includedLayoutContainer.dataProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
