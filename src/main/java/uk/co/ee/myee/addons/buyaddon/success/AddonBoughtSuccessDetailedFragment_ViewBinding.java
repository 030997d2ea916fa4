/*
 * Wires the views of AddonBoughtSuccessDetailedFragment: text labels for the success message,
 * addon title, cost, duration, VAT, recurring cost, download info and reminder, plus four
 * clickable controls. Clicks on the OK, help, download and add-reminder controls go through
 * DebouncingOnClickListener to the fragment's handler methods. The binding keeps its own reference
 * to each of those four views, so Cancellable() can detach their listeners after it has nulled the
 * fragment's fields. The constructor runs once with the inflated root, and Cancellable() may
 * follow only once.
 */
package uk.co.ee.myee.addons.buyaddon.success;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.getLoaderManager;

import uk.co.ee.myee.R;

public class AddonBoughtSuccessDetailedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until Cancellable(); its null value is what marks the bindings as
     * cleared.
     */
    private AddonBoughtSuccessDetailedFragment target;
    /**
     * The four clickable views are held here as well as on the fragment, because the fragment
     * fields are nulled before the listeners are removed.
     */
    private View downloadCtaView;
    private View addReminderCtaView;
    private View okCtaView;
    private View helpCtaView;

    public AddonBoughtSuccessDetailedFragment_ViewBinding(final AddonBoughtSuccessDetailedFragment target, View source) {
        this.target = target;

        target.screenContainer = Utils.findRequiredView(source, R.id.fragment_addon_bought_success_detailed, "field 'screenContainer'");
        target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
        target.successInfo = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'successInfo'", TextView.class);
        target.addonTitle = Utils.findRequiredViewAsType(source, R.id.addon_title, "field 'addonTitle'", TextView.class);
        target.costLabel = Utils.findRequiredViewAsType(source, R.id.cost_label, "field 'costLabel'", TextView.class);
        target.costItem = Utils.findRequiredViewAsType(source, R.id.cost_value, "field 'costItem'", TextView.class);
        View view;
        // The description string only feeds the exception message thrown when ok_cta is absent
        // from source.
        view = Utils.findRequiredView(source, R.id.ok_cta, "field 'okCtaButton' and method 'onOkCtaClick'");
        // castView throws if the view found for ok_cta is not a Button.
        target.okCtaButton = Utils.castView(view, R.id.ok_cta, "field 'okCtaButton'", Button.class);
        okCtaView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap runs onOkCtaClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only the OK handler receives the clicked view; the other three handlers take no
                // argument.
                target.onOkCtaClick(p0);
            }
        });
        target.addonDuration = Utils.findRequiredViewAsType(source, R.id.addon_duration_label, "field 'addonDuration'", TextView.class);
        target.vatCaption = Utils.findRequiredViewAsType(source, R.id.vat_caption, "field 'vatCaption'", TextView.class);
        target.recurringCost = Utils.findRequiredViewAsType(source, R.id.recurring_cost_label, "field 'recurringCost'", TextView.class);
        
        View view2;
        view2 = Utils.findRequiredView(source, R.id.help_cta, "field 'helpCtaTextView' and method 'onHelpCtaClick'");
        // The help control must be an instance of getLoaderManager, not just any View, or castView
        // throws.
        target.helpCtaTextView = Utils.castView(view2, R.id.help_cta, "field 'helpCtaTextView'", getLoaderManager.class);
        helpCtaView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHelpCtaClick();
            }
        });
        // addonDurationGroup must be a constraint-layout Group, which can show or hide its
        // referenced views together.
        target.addonDurationGroup = Utils.findRequiredViewAsType(source, R.id.addon_duration_group, "field 'addonDurationGroup'", Group.class);

        target.downloadInfo = Utils.findRequiredViewAsType(source, R.id.download_info, "field 'downloadInfo'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.download_cta, "field 'downloadCta' and method 'onDownloadCtaClick'");
        target.downloadCta = Utils.castView(view3, R.id.download_cta, "field 'downloadCta'", Button.class);
        downloadCtaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onDownloadCtaClick();
            }
        });

        target.reminderIcon = Utils.findRequiredView(source, R.id.reminderIcon, "field 'reminderIcon'");
        target.addonReminderLabel = Utils.findRequiredViewAsType(source, R.id.reminderLabel, "field 'addonReminderLabel'", TextView.class);
        // Reusing the local view is fine: okCtaView already holds the earlier OK view, so
        // reassigning view here loses nothing.
        view = Utils.findRequiredView(source, R.id.addReminderCta, "field 'addReminderCtaButton' and method 'onAddReminderClick'");
        target.addReminderCtaButton = Utils.castView(view, R.id.addReminderCta, "field 'addReminderCtaButton'", Button.class);
        addReminderCtaView = view;
        // As with the other controls, the anonymous listener captures the final target parameter,
        // so it keeps a reference to the fragment while it is attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddReminderClick();
            }
        });
    }

    @Override
    public final void Cancellable() {
        AddonBoughtSuccessDetailedFragment target = this.target;
        // A second call throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of these fields was set in the constructor, so after this point the fragment must
        // not read them until a new binding is made.
        target.screenContainer = null;
        target.successTitle = null;
        target.successInfo = null;
        target.addonTitle = null;
        target.costLabel = null;
        target.costItem = null;
        target.okCtaButton = null;
        target.addonDuration = null;
        target.vatCaption = null;
        target.recurringCost = null;
        target.helpCtaTextView = null;
        target.addonDurationGroup = null;

        target.downloadInfo = null;
        target.downloadCta = null;

        target.reminderIcon = null;
        target.addonReminderLabel = null;
        target.addReminderCtaButton = null;

        // Removing the listeners breaks the path from each view back to the fragment that the
        // captured target would otherwise keep alive.
        okCtaView.setOnClickListener(null);
        okCtaView = null;
        helpCtaView.setOnClickListener(null);
        helpCtaView = null;

        downloadCtaView.setOnClickListener(null);
        downloadCtaView = null;

        addReminderCtaView.setOnClickListener(null);
        addReminderCtaView = null;
    }
}
