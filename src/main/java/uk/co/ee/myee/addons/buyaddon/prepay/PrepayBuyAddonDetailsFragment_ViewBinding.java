/*
 * Fills the prepay add-on details fragment's view fields from an inflated hierarchy: the icon,
 * title, expandable view, duration, cost and VAT labels, the get button, layouts and a loading
 * layout. unbind sets each of them back to null. Every lookup is required, so the layout must hold
 * all eleven ids with matching types or the constructor throws.
 */
package uk.co.ee.myee.addons.buyaddon.prepay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;
import o.onFragmentStarted;

import uk.co.ee.myee.R;

public class PrepayBuyAddonDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It is null once unbind has run.
     */
    private PrepayBuyAddonDetailsFragment target;

    public PrepayBuyAddonDetailsFragment_ViewBinding(PrepayBuyAddonDetailsFragment prepayBuyAddonDetailsFragment, View view) {
        this.target = prepayBuyAddonDetailsFragment;
        prepayBuyAddonDetailsFragment.iconImageView = Utils.findRequiredViewAsType(view, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        prepayBuyAddonDetailsFragment.addonTitleTextView = Utils.findRequiredViewAsType(view, R.id.addon_title_text_view, "field 'addonTitleTextView'", TextView.class);
        // addonExpandableView and loadingLayout are looked up as the custom classes passed here. A
        // view of any other class makes the type check throw.
        prepayBuyAddonDetailsFragment.addonExpandableView = Utils.findRequiredViewAsType(view, R.id.addon_expandable_view, "field 'addonExpandableView'", onFragmentStarted.class);
        prepayBuyAddonDetailsFragment.addonDurationTextView = Utils.findRequiredViewAsType(view, R.id.addon_duration_text_view, "field 'addonDurationTextView'", TextView.class);
        prepayBuyAddonDetailsFragment.costLabelTextView = Utils.findRequiredViewAsType(view, R.id.cost_label_text_view, "field 'costLabelTextView'", TextView.class);
        prepayBuyAddonDetailsFragment.vatLabelTextView = Utils.findRequiredViewAsType(view, R.id.vat_label_text_view, "field 'vatLabelTextView'", TextView.class);
        prepayBuyAddonDetailsFragment.addonCostTextView = Utils.findRequiredViewAsType(view, R.id.addon_cost_text_view, "field 'addonCostTextView'", TextView.class);
        prepayBuyAddonDetailsFragment.getAddonButton = Utils.findRequiredViewAsType(view, R.id.get_addon_button, "field 'getAddonButton'", Button.class);
        prepayBuyAddonDetailsFragment.durationLayout = Utils.findRequiredViewAsType(view, R.id.duration_layout, "field 'durationLayout'", LinearLayout.class);
        prepayBuyAddonDetailsFragment.costLayout = Utils.findRequiredViewAsType(view, R.id.cost_layout, "field 'costLayout'", RelativeLayout.class);
        // The layout id progress_bar_layout feeds the field loadingLayout, so renaming either one
        // means updating this line.
        prepayBuyAddonDetailsFragment.loadingLayout = Utils.findRequiredViewAsType(view, R.id.progress_bar_layout, "field 'loadingLayout'", makeFragmentName.class);
    }

    @Override
    public final void unbind() {
        PrepayBuyAddonDetailsFragment prepayBuyAddonDetailsFragment = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind fails
        // loudly.
        if (prepayBuyAddonDetailsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call reaches the check above.
        this.target = null;
        // These lines null the same eleven fields the constructor set. A field added to the
        // constructor must also be cleared here, or the fragment keeps a reference to its old
        // view.
        prepayBuyAddonDetailsFragment.iconImageView = null;
        prepayBuyAddonDetailsFragment.addonTitleTextView = null;
        prepayBuyAddonDetailsFragment.addonExpandableView = null;
        prepayBuyAddonDetailsFragment.addonDurationTextView = null;
        prepayBuyAddonDetailsFragment.costLabelTextView = null;
        prepayBuyAddonDetailsFragment.vatLabelTextView = null;
        prepayBuyAddonDetailsFragment.addonCostTextView = null;
        prepayBuyAddonDetailsFragment.getAddonButton = null;
        prepayBuyAddonDetailsFragment.durationLayout = null;
        prepayBuyAddonDetailsFragment.costLayout = null;
        prepayBuyAddonDetailsFragment.loadingLayout = null;
    }
}
