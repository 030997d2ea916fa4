/*
 * Passes a tap to the delegate's listener as onItemClick with the AddonGroup captured at
 * construction, so each row's listener reports its own group.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.addons.adapters.AddToPlanAddonGroupDelegate;

/** A tap on the accessories row. */
public class GroupClickListener implements View.OnClickListener {
    private final AddToPlanAddonGroupDelegate delegate;
    private final AddonsModel.AddonGroup group;

    public GroupClickListener(AddToPlanAddonGroupDelegate delegate, AddonsModel.AddonGroup group) {
        this.delegate = delegate;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        delegate.listener.onItemClick(group);
    }
}
