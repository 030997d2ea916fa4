/*
 * Looks up eight views by resource id in the given root and stores them in the fragment's fields,
 * then clears those same fields on unbind. The constructor has to run against the inflated layout
 * before the fragment reads any of these fields. Unbind works once: it drops the held fragment, so
 * a second call throws.
 */
package uk.co.ee.myee.addons;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.onFragmentViewCreated;

import uk.co.ee.myee.R;

public class AddonGroupItemsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment so unbind can reach its fields; set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private AddonGroupItemsFragment target;

    public AddonGroupItemsFragment_ViewBinding(AddonGroupItemsFragment target, View source) {
        this.target = target;

        // Each required lookup throws instead of leaving a field null when the id is missing from
        // the layout or the view has another type, so all eight ids must be in the inflated
        // layout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_addon_group_items, "field 'rootLayout'", ViewGroup.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        target.inlineHelpView = Utils.findRequiredViewAsType(source, R.id.inlineHelpView, "field 'inlineHelpView'", onFragmentViewCreated.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.vatCaptionTextView = Utils.findRequiredViewAsType(source, R.id.vatCaptionTextView, "field 'vatCaptionTextView'", TextView.class);
        target.premiumAddonsViewStub = Utils.findRequiredViewAsType(source, R.id.premium_addon_view, "field 'premiumAddonsViewStub'", ViewStub.class);
        target.addonsLayout = Utils.findRequiredViewAsType(source, R.id.available_addons_layout, "field 'addonsLayout'", LinearLayout.class);
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        AddonGroupItemsFragment target = this.target;
        // A second unbind fails loudly here rather than silently nulling fields on a fragment that
        // may already have a new view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the fragment from keeping views alive after its view is
        // destroyed.
        target.rootLayout = null;
        target.categoryName = null;
        target.inlineHelpView = null;
        target.recyclerView = null;
        target.vatCaptionTextView = null;
        target.premiumAddonsViewStub = null;
        target.addonsLayout = null;
        target.itemContainer = null;
    }
}
