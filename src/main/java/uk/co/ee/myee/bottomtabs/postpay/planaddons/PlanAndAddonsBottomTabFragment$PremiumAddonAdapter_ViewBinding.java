/*
 * Butter Knife binding that fills the three view fields of PremiumAddonAdapter from a page's root
 * view and clears them again. Calling unbind a second time throws IllegalStateException, because
 * the first call sets target to null.
 */
package uk.co.ee.myee.bottomtabs.postpay.planaddons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class PlanAndAddonsBottomTabFragment$PremiumAddonAdapter_ViewBinding implements Unbinder {
    private PlanAndAddonsBottomTabFragment.PremiumAddonAdapter target;

    public PlanAndAddonsBottomTabFragment$PremiumAddonAdapter_ViewBinding(PlanAndAddonsBottomTabFragment.PremiumAddonAdapter premiumAddonAdapter, View source) {
        this.target = premiumAddonAdapter;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that exception's message.
        premiumAddonAdapter.addonImage = Utils.findRequiredViewAsType(source, R.id.addon_image, "field 'addonImage'", ImageView.class);
        premiumAddonAdapter.notificationImage = Utils.findRequiredViewAsType(source, R.id.addon_notification_image, "field 'notificationImage'", ImageView.class);
        premiumAddonAdapter.infoText = Utils.findRequiredViewAsType(source, R.id.addon_info, "field 'infoText'", TextView.class);
    }

    @Override
    public final void unbind() {
        PlanAndAddonsBottomTabFragment.PremiumAddonAdapter premiumAddonAdapter = this.target;
        if (premiumAddonAdapter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        premiumAddonAdapter.addonImage = null;
        premiumAddonAdapter.notificationImage = null;
        premiumAddonAdapter.infoText = null;
    }
}
