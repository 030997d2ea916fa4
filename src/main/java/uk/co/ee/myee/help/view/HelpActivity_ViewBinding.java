/*
 * Binds a HelpActivity's toolbar and help state layout fields to views found under a given root
 * view, and clears them again on unbind.
 */
package uk.co.ee.myee.help.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.HelpStateLayout;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity helpActivity, View view) {
        this.target = helpActivity;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both of these views.
        helpActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        helpActivity.helpStateLayout = Utils.findRequiredViewAsType(view, R.id.help_state_layout, "field 'helpStateLayout'", HelpStateLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        HelpActivity helpActivity = this.target;
        if (helpActivity == null) {
            // Unbinding works once per binding: target is nulled below, so a second call arrives
            // here and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        helpActivity.toolbar = null;
        helpActivity.helpStateLayout = null;
    }
}
