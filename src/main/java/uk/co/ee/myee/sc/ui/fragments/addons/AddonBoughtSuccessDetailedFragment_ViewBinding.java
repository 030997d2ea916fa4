/*
 * Wires the add-on purchase success screen to its inflated layout. The constructor resolves every
 * required view by resource id and assigns it to the fragment's fields. Four of those views (OK,
 * help, download and add-reminder) also get debounced click listeners that call back into the
 * fragment. unbind reverses both steps in a fixed order: fragment fields first, then the listeners
 * through the views kept in this object.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManager$4;

import uk.co.ee.myee.R;

/**
 * Connects the fragment's view fields and click handlers to the inflated layout. unbind undoes
 * this and may run only once per binding.
 */
public class AddonBoughtSuccessDetailedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here as its marker that the bindings were already
     * cleared.
     */
    private AddonBoughtSuccessDetailedFragment target;
    /**
     * The clickable views are kept here so unbind can still remove their listeners after it
     * has nulled the fragment's fields.
     */
    private View okCtaView;
    private View helpCtaView;
    private View downloadCtaView;
    private View addReminderCtaView;


    /**
     * Each lookup fails with an exception naming the quoted field if the id is missing from the
     * layout, so the layout must contain all of these views.
     */
    public AddonBoughtSuccessDetailedFragment_ViewBinding(final AddonBoughtSuccessDetailedFragment fragment, View view) {
        this.target = fragment;
        fragment.screenContainer = Utils.findRequiredView(view, R.id.fragment_addon_bought_success_detailed, "field 'screenContainer'");
        fragment.successTitle = Utils.findRequiredViewAsType(view, R.id.success_title, "field 'successTitle'", TextView.class);
        fragment.successInfo = Utils.findRequiredViewAsType(view, R.id.success_info, "field 'successInfo'", TextView.class);
        fragment.addonTitle = Utils.findRequiredViewAsType(view, R.id.addon_title, "field 'addonTitle'", TextView.class);
        fragment.costLabel = Utils.findRequiredViewAsType(view, R.id.cost_label, "field 'costLabel'", TextView.class);
        fragment.costItem = Utils.findRequiredViewAsType(view, R.id.cost_value, "field 'costItem'", TextView.class);
        // Clickable views are first fetched as plain View and then cast, because the same instance
        // is stored for the field, kept for unbind and given a listener.
        View okCta = Utils.findRequiredView(view, R.id.ok_cta, "field 'okCtaButton' and method 'onOkCtaClick'");
        fragment.okCtaButton = Utils.castView(okCta, R.id.ok_cta, "field 'okCtaButton'", Button.class);
        this.okCtaView = okCta;
        // The listener holds the fragment, so unbind must detach it for the fragment to be
        // released.
        okCta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Only the OK handler receives the clicked view; the other three handlers take no
                // argument.
                fragment.onOkCtaClick(view);
            }
        });
        fragment.addonDuration = Utils.findRequiredViewAsType(view, R.id.addon_duration_label, "field 'addonDuration'", TextView.class);
        fragment.vatCaption = Utils.findRequiredViewAsType(view, R.id.vat_caption, "field 'vatCaption'", TextView.class);
        fragment.recurringCost = Utils.findRequiredViewAsType(view, R.id.recurring_cost_label, "field 'recurringCost'", TextView.class);
        View helpCta = Utils.findRequiredView(view, R.id.help_cta, "field 'helpCtaTextView' and method 'onHelpCtaClick'");
        // The help view is cast to the type of the fragment's helpCtaTextView field, not to a
        // plain TextView.
        fragment.helpCtaTextView = Utils.castView(helpCta, R.id.help_cta, "field 'helpCtaTextView'", FragmentManager$4.class);
        this.helpCtaView = helpCta;
        helpCta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onHelpCtaClick();
            }
        });
        fragment.addonDurationGroup = Utils.findRequiredViewAsType(view, R.id.addon_duration_group, "field 'addonDurationGroup'", Group.class);
        fragment.downloadInfo = Utils.findRequiredViewAsType(view, R.id.download_info, "field 'downloadInfo'", TextView.class);
        View downloadCta = Utils.findRequiredView(view, R.id.download_cta, "field 'downloadCta' and method 'onDownloadCtaClick'");
        fragment.downloadCta = Utils.castView(downloadCta, R.id.download_cta, "field 'downloadCta'", Button.class);
        this.downloadCtaView = downloadCta;
        downloadCta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDownloadCtaClick();
            }
        });
        // reminderIcon is bound as a plain View with no cast, unlike the labels around it.
        fragment.reminderIcon = Utils.findRequiredView(view, R.id.reminderIcon, "field 'reminderIcon'");
        fragment.addonReminderLabel = Utils.findRequiredViewAsType(view, R.id.reminderLabel, "field 'addonReminderLabel'", TextView.class);
        View addReminderCta = Utils.findRequiredView(view, R.id.addReminderCta, "field 'addReminderCtaButton' and method 'onAddReminderClick'");
        fragment.addReminderCtaButton = Utils.castView(addReminderCta, R.id.addReminderCta, "field 'addReminderCtaButton'", Button.class);
        this.addReminderCtaView = addReminderCta;
        addReminderCta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onAddReminderClick();
            }
        });
    }


    @Override
    public final void unbind() {
        // The target is read into a local first so the field can be cleared before the fragment's
        // views are released.
        AddonBoughtSuccessDetailedFragment addonBoughtSuccessDetailedFragment = this.target;
        if (addonBoughtSuccessDetailedFragment != null) {
            // Nulling target before anything else makes any later call fall through to the
            // exception below.
            this.target = null;
            addonBoughtSuccessDetailedFragment.screenContainer = null;
            addonBoughtSuccessDetailedFragment.successTitle = null;
            addonBoughtSuccessDetailedFragment.successInfo = null;
            addonBoughtSuccessDetailedFragment.addonTitle = null;
            addonBoughtSuccessDetailedFragment.costLabel = null;
            addonBoughtSuccessDetailedFragment.costItem = null;
            addonBoughtSuccessDetailedFragment.okCtaButton = null;
            addonBoughtSuccessDetailedFragment.addonDuration = null;
            addonBoughtSuccessDetailedFragment.vatCaption = null;
            addonBoughtSuccessDetailedFragment.recurringCost = null;
            addonBoughtSuccessDetailedFragment.helpCtaTextView = null;
            addonBoughtSuccessDetailedFragment.addonDurationGroup = null;
            addonBoughtSuccessDetailedFragment.downloadInfo = null;
            addonBoughtSuccessDetailedFragment.downloadCta = null;
            addonBoughtSuccessDetailedFragment.reminderIcon = null;
            addonBoughtSuccessDetailedFragment.addonReminderLabel = null;
            addonBoughtSuccessDetailedFragment.addReminderCtaButton = null;
            // Each listener is removed before its view reference is dropped; in the reverse order
            // there would be nothing left to call setOnClickListener on.
            this.okCtaView.setOnClickListener(null);
            this.okCtaView = null;
            this.helpCtaView.setOnClickListener(null);
            this.helpCtaView = null;
            this.downloadCtaView.setOnClickListener(null);
            this.downloadCtaView = null;
            this.addReminderCtaView.setOnClickListener(null);
            this.addReminderCtaView = null;
            return;
        }
        // Reached on a second unbind for the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
