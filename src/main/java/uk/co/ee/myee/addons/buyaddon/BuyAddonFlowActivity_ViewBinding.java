/*
 * Connects the flow activity's root layout and toolbar fields to views taken from an inflated
 * hierarchy, and clears them again on unbind. The constructor fills both fields, and unbind may
 * run only once after it.
 */
package uk.co.ee.myee.addons.buyaddon;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Binds the root layout and toolbar of BuyAddonFlowActivity from the given view. unbind undoes
 * the binding.
 */
public class BuyAddonFlowActivity_ViewBinding implements Unbinder {
    private BuyAddonFlowActivity target;

    public BuyAddonFlowActivity_ViewBinding(BuyAddonFlowActivity buyAddonFlowActivity, View view) {
        this.target = buyAddonFlowActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without rootLayout fails at bind time instead of later.
        buyAddonFlowActivity.rootView = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootView'", CoordinatorLayout.class);
        buyAddonFlowActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.configurableToolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    }

    @Override
    public final void unbind() {
        BuyAddonFlowActivity buyAddonFlowActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (buyAddonFlowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        buyAddonFlowActivity.rootView = null;
        buyAddonFlowActivity.toolbar = null;
    }
}
