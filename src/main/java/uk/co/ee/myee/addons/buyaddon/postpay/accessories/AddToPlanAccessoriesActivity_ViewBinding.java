/*
 * Binds the accessories activity's title, message and toolbar fields, and wires the shop button to
 * onGoToShopCtaClicked. unbind reverses every step, and a second unbind throws.
 */
package uk.co.ee.myee.addons.buyaddon.postpay.accessories;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class AddToPlanAccessoriesActivity_ViewBinding implements Unbinder {
    private AddToPlanAccessoriesActivity target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View shopCta;

    public AddToPlanAccessoriesActivity_ViewBinding(final AddToPlanAccessoriesActivity addToPlanAccessoriesActivity, View view) {
        this.target = addToPlanAccessoriesActivity;
        addToPlanAccessoriesActivity.addonTitle = Utils.findRequiredViewAsType(view, R.id.addon_title, "field 'addonTitle'", TextView.class);
        addToPlanAccessoriesActivity.addonMessage = Utils.findRequiredViewAsType(view, R.id.addon_message, "field 'addonMessage'", TextView.class);
        addToPlanAccessoriesActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        // The description string only appears in the exception thrown when the layout has no
        // shop_cta view.
        View shopCtaView = Utils.findRequiredView(view, R.id.shop_cta, "method 'onGoToShopCtaClicked'");
        this.shopCta = shopCtaView;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled,
        // so a fast double tap starts a single handover.
        shopCtaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addToPlanAccessoriesActivity.onGoToShopCtaClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AddToPlanAccessoriesActivity addToPlanAccessoriesActivity = this.target;
        if (addToPlanAccessoriesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addToPlanAccessoriesActivity.addonTitle = null;
        addToPlanAccessoriesActivity.addonMessage = null;
        addToPlanAccessoriesActivity.toolbar = null;
        // Removing the listener stops the view from holding the anonymous class, which captures
        // the activity.
        this.shopCta.setOnClickListener(null);
        this.shopCta = null;
    }
}
