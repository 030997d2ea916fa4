/*
 * Sets and clears the two view fields of FamilyGiftingActivity. The constructor looks each one up
 * by id and fails if it is missing or of the wrong type. The unbind method clears both fields and
 * the target.
 */
package uk.co.ee.myee.familygifting;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class FamilyGiftingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private FamilyGiftingActivity target;

    public FamilyGiftingActivity_ViewBinding(FamilyGiftingActivity familyGiftingActivity, View view) {
        this.target = familyGiftingActivity;
        familyGiftingActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.configurableToolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        familyGiftingActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root, "field 'rootLayout'", CoordinatorLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        FamilyGiftingActivity familyGiftingActivity = this.target;
        // A second unbind finds no target and throws instead of clearing the fields again.
        if (familyGiftingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        familyGiftingActivity.toolbar = null;
        familyGiftingActivity.rootLayout = null;
    }
}
