/*
 * Looks up the add-on groups list, the state layout and the title view by id and assigns them to
 * the fragment, then clears them on unbind. Unbind works once; a second call throws because the
 * held fragment is already gone.
 */
package uk.co.ee.myee.addons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class AddonGroupsFragment_ViewBinding implements Unbinder {
    private AddonGroupsFragment target;

    public AddonGroupsFragment_ViewBinding(AddonGroupsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addonGroupsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws if the state layout id is missing or is not a makeFragmentName, so the layout
        // must provide that view type.
        target.addonGroupsState = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'addonGroupsState'", makeFragmentName.class);
        target.availableAddonsTitleTv = Utils.findRequiredViewAsType(source, R.id.availableAddonsTitleTv, "field 'availableAddonsTitleTv'", TextView.class);
    }

    @Override
    public final void unbind() {
        AddonGroupsFragment target = this.target;
        // Blocks a repeated unbind after the fragment reference has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.addonGroupsState = null;
        target.availableAddonsTitleTv = null;
    }
}
