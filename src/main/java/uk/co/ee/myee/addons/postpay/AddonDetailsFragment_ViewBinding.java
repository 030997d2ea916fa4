/*
 * Binds a details fragment's views into its fields and sends six clicks to its handler methods, in
 * the usual ButterKnife shape. The constructor looks up every view by id, keeps the six clickable
 * ones in clicked and gives each of them a debounced listener. unbind may be called once. It
 * detaches those listeners first and then nulls every bound field, so the fragment no longer
 * refers to the view tree.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import common.ActionButton;
import common.LinkTextView;

import uk.co.ee.myee.R;

/** Binds AddonDetailsFragment's views and its six click handlers; unbind clears them once. */
public class AddonDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbound; this field is what makes a second unbind throw.
     */
    private AddonDetailsFragment target;
    /**
     * The six views that get listeners, kept apart from the fragment's fields so unbind can still
     * reach exactly these views.
     */
    private View[] clicked;

    /**
     * The source must contain every id below. A missing one throws part way through, leaving the
     * fields before it set and the rest unset.
     */
    public AddonDetailsFragment_ViewBinding(AddonDetailsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view isn't of the given class.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.addon_details_collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.headerBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.addon_details_header, "field 'headerBackgroundImageView'", ImageView.class);
        target.appBarcontainer = Utils.findRequiredViewAsType(source, R.id.addon_details_app_bar, "field 'appBarcontainer'", AppBarLayout.class);
        target.addonLogo = Utils.findRequiredViewAsType(source, R.id.addon_details_logo, "field 'addonLogo'", ImageView.class);
        target.addonTitle = Utils.findRequiredViewAsType(source, R.id.addon_details_title, "field 'addonTitle'", TextView.class);
        // LinkTextView fields are checked against that type, so a plain TextView at these ids
        // fails the lookup.
        target.addonDescription = Utils.findRequiredViewAsType(source, R.id.addon_details_description, "field 'addonDescription'", LinkTextView.class);
        target.addonCostDescription = Utils.findRequiredViewAsType(source, R.id.addon_details_cost_description, "field 'addonCostDescription'", TextView.class);
        target.addonPrice = Utils.findRequiredViewAsType(source, R.id.addon_details_price, "field 'addonPrice'", TextView.class);
        target.addonPeriod = Utils.findRequiredViewAsType(source, R.id.addon_details_period, "field 'addonPeriod'", TextView.class);
        target.amountOfData = Utils.findRequiredViewAsType(source, R.id.addon_details_amount_of_data, "field 'amountOfData'", TextView.class);
        // freeDataUsage and reminderContainer are typed as ConstraintLayout, so those views in the
        // layout must stay ConstraintLayouts.
        target.freeDataUsage = Utils.findRequiredViewAsType(source, R.id.addon_details_free_data, "field 'freeDataUsage'", ConstraintLayout.class);
        target.vatCaption = Utils.findRequiredViewAsType(source, R.id.addon_details_vat_caption, "field 'vatCaption'", TextView.class);
        target.trialExpiresWarningLabel = Utils.findRequiredViewAsType(source, R.id.addon_details_trial_label, "field 'trialExpiresWarningLabel'", TextView.class);
        target.expiresWarningDate = Utils.findRequiredViewAsType(source, R.id.addon_details_expiry_date, "field 'expiresWarningDate'", TextView.class);
        target.trialExpiresWarningIcon = Utils.findRequiredViewAsType(source, R.id.addon_details_trial_icon, "field 'trialExpiresWarningIcon'", ImageView.class);
        target.getAddonButton = Utils.findRequiredViewAsType(source, R.id.addon_details_get_addon, "field 'getAddonButton'", ActionButton.class);
        target.removeAddonButton = Utils.findRequiredViewAsType(source, R.id.addon_details_remove_addon, "field 'removeAddonButton'", ActionButton.class);
        target.alreadyMadeClaimLink = Utils.findRequiredViewAsType(source, R.id.addon_details_already_claimed, "field 'alreadyMadeClaimLink'", LinkTextView.class);
        target.policyDocumentLink = Utils.findRequiredViewAsType(source, R.id.addon_details_policy_document, "field 'policyDocumentLink'", LinkTextView.class);
        target.reminderContainer = Utils.findRequiredViewAsType(source, R.id.addon_details_reminder, "field 'reminderContainer'", ConstraintLayout.class);
        target.reminderLabel = Utils.findRequiredViewAsType(source, R.id.addon_details_reminder_label, "field 'reminderLabel'", TextView.class);
        target.reminderRemovalNotification = Utils.findRequiredViewAsType(source, R.id.addon_details_reminder_removed, "field 'reminderRemovalNotification'", TextView.class);
        target.specialOffer = Utils.findRequiredViewAsType(source, R.id.addon_details_special_offer, "field 'specialOffer'", TextView.class);
        target.warningLabel = Utils.findRequiredViewAsType(source, R.id.addon_details_warning, "field 'warningLabel'", TextView.class);
        target.descriptionPoints = Utils.findRequiredViewAsType(source, R.id.addon_details_description_points, "field 'descriptionPoints'", TextView.class);
        target.claimAddonButton = Utils.findRequiredViewAsType(source, R.id.addon_details_claim, "field 'claimAddonButton'", LinkTextView.class);
        // Filled after all the lookups, so every entry is non-null; the order of the views here
        // has no effect on clicks.
        clicked = new View[]{target.claimAddonButton, target.reminderContainer, target.policyDocumentLink, target.alreadyMadeClaimLink, target.getAddonButton, target.removeAddonButton};
        // ButterKnife's debouncing listeners share one enabled flag, so two quick taps on any two
        // of these views run only the first handler.
        target.claimAddonButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Here target is the constructor's parameter, not the field, so the handler would
                // still reach the fragment after unbind; detaching the listeners in unbind is what
                // stops that.
                target.onClaimAddonClick();
            }
        });
        target.reminderContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddonReminderClick();
            }
        });
        target.policyDocumentLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPolicyDocumentLinkClick();
            }
        });
        target.alreadyMadeClaimLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlreadyMadeClaimLinkClick();
            }
        });
        target.getAddonButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetAddonClick();
            }
        });
        target.removeAddonButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveAddonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local once, so the check and the clearing below act on the same
        // reference.
        AddonDetailsFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails the check above even if the rest
        // of this method throws.
        this.target = null;
        // Listeners are removed through clicked rather than through the fragment's fields, which
        // are nulled just after.
        for (View view : clicked) {
            view.setOnClickListener(null);
        }
        // Every bound field is nulled so the fragment, which can outlive its view, no longer keeps
        // those views alive; code that reads these fields after this gets null.
        target.collapsingToolbar = null;
        target.headerBackgroundImageView = null;
        target.appBarcontainer = null;
        target.addonLogo = null;
        target.addonTitle = null;
        target.addonDescription = null;
        target.addonCostDescription = null;
        target.addonPrice = null;
        target.addonPeriod = null;
        target.amountOfData = null;
        target.freeDataUsage = null;
        target.vatCaption = null;
        target.trialExpiresWarningLabel = null;
        target.expiresWarningDate = null;
        target.trialExpiresWarningIcon = null;
        target.getAddonButton = null;
        target.removeAddonButton = null;
        target.alreadyMadeClaimLink = null;
        target.policyDocumentLink = null;
        target.reminderContainer = null;
        target.reminderLabel = null;
        target.reminderRemovalNotification = null;
        target.specialOffer = null;
        target.warningLabel = null;
        target.descriptionPoints = null;
        target.claimAddonButton = null;
    }
}
