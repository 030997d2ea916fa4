/*
 * Resolves twelve views of the in-use add-on detail layout from a root view and stores each in a
 * field of the fragment, then clears those fields again on unbind. The constructor does all
 * lookups in one pass, so the fragment can use every field as soon as construction returns. unbind
 * resets the target and all twelve fields, and it may run only once per instance.
 */
package uk.co.ee.myee.addons.prepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.ExpandableView;
import o.onFragmentStarted;

import uk.co.ee.myee.R;

/**
 * Binds the in-use add-on detail screen's views into the fragment's fields, each looked up by id
 * in the given root view. One instance serves one bind, and unbind undoes it.
 */
public class PrepayAddonInUseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its null value is what marks the bindings
     * as cleared.
     */
    private PrepayAddonInUseDetailFragment target;

    public PrepayAddonInUseDetailFragment_ViewBinding(PrepayAddonInUseDetailFragment prepayAddonInUseDetailFragment, View view) {
        this.target = prepayAddonInUseDetailFragment;
        // Each lookup is required. If the id is absent from the root, or the view is not of the
        // given class, the call fails with an exception whose message includes the quoted field
        // description, so a layout change surfaces here rather than as a later null.
        prepayAddonInUseDetailFragment.addonTitleTextView = Utils.findRequiredViewAsType(view, R.id.addon_title_text_view, "field 'addonTitleTextView'", TextView.class);
        prepayAddonInUseDetailFragment.addonExpandableView = Utils.findRequiredViewAsType(view, R.id.addon_expandable_view, "field 'addonExpandableView'", ExpandableView.class);
        prepayAddonInUseDetailFragment.addonDurationTextView = Utils.findRequiredViewAsType(view, R.id.addon_duration_text_view, "field 'addonDurationTextView'", TextView.class);
        prepayAddonInUseDetailFragment.costLabelTextView = Utils.findRequiredViewAsType(view, R.id.cost_label_text_view, "field 'costLabelTextView'", TextView.class);
        prepayAddonInUseDetailFragment.vatLabelTextView = Utils.findRequiredViewAsType(view, R.id.vat_label_text_view, "field 'vatLabelTextView'", TextView.class);
        prepayAddonInUseDetailFragment.addonCostTextView = Utils.findRequiredViewAsType(view, R.id.addon_cost_text_view, "field 'addonCostTextView'", TextView.class);
        prepayAddonInUseDetailFragment.addonExpiryInfoTextView = Utils.findRequiredViewAsType(view, R.id.addon_expiry_info_text_view, "field 'addonExpiryInfoTextView'", TextView.class);
        // The three Group fields are ConstraintLayout groups, so setting visibility on one shows
        // or hides all the views it references together.
        prepayAddonInUseDetailFragment.durationGroup = Utils.findRequiredViewAsType(view, R.id.addon_duration_group, "field 'durationGroup'", Group.class);
        prepayAddonInUseDetailFragment.expiryInfoGroup = Utils.findRequiredViewAsType(view, R.id.addon_expiry_info_group, "field 'expiryInfoGroup'", Group.class);
        prepayAddonInUseDetailFragment.costGroup = Utils.findRequiredViewAsType(view, R.id.cost_group, "field 'costGroup'", Group.class);
        prepayAddonInUseDetailFragment.cardType = Utils.findRequiredViewAsType(view, R.id.card_type, "field 'cardType'", ImageView.class);
        prepayAddonInUseDetailFragment.paymentInfo = Utils.findRequiredViewAsType(view, R.id.payment_info, "field 'paymentInfo'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        PrepayAddonInUseDetailFragment prepayAddonInUseDetailFragment = this.target;
        if (prepayAddonInUseDetailFragment != null) {
            // The target is cleared before the fields, so a repeated call finds null and reaches
            // the exception below.
            this.target = null;
            prepayAddonInUseDetailFragment.addonTitleTextView = null;
            prepayAddonInUseDetailFragment.addonExpandableView = null;
            prepayAddonInUseDetailFragment.addonDurationTextView = null;
            prepayAddonInUseDetailFragment.costLabelTextView = null;
            prepayAddonInUseDetailFragment.vatLabelTextView = null;
            prepayAddonInUseDetailFragment.addonCostTextView = null;
            prepayAddonInUseDetailFragment.addonExpiryInfoTextView = null;
            prepayAddonInUseDetailFragment.durationGroup = null;
            prepayAddonInUseDetailFragment.expiryInfoGroup = null;
            prepayAddonInUseDetailFragment.costGroup = null;
            prepayAddonInUseDetailFragment.cardType = null;
            prepayAddonInUseDetailFragment.paymentInfo = null;
            return;
        }
        // Reached on a second unbind of the same instance; the fragment's fields are left
        // untouched then.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
