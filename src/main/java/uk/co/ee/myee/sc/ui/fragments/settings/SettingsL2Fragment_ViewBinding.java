/*
 * Wires the second-level settings screen: it finds each required view in the inflated layout,
 * stores some of them on fragment fields, and attaches debounced click listeners that call the
 * fragment's handlers. Views that get a listener are also held here so unbind can detach them.
 * Unbind clears both the fragment's fields and these references, and a second call throws. If a
 * view id is missing from the layout or has the wrong type, the constructor fails with the quoted
 * description in the error message.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ContentLockSettingsView;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

public class SettingsL2Fragment_ViewBinding implements Unbinder {
    private SettingsL2Fragment target;

    /**
     * Private copies of every view given a listener, so unbind can remove each listener even after
     * the fragment's own field is nulled. Notifications and log out have no fragment field, so
     * these are their only references.
     */
    private View notificationsItemView;
    private View logOutItemView;
    private View privacyPolicyView;
    private View termsAndConditionsView;
    private View loggingInItemView;
    private View manageFamilyItemView;
    private View networkPermissionsView;
    private View managingDeviceItemView;

    /**
     * Views are looked up and bound one at a time. A failure stops the constructor partway,
     * leaving the fields bound before it set.
     */
    public SettingsL2Fragment_ViewBinding(final SettingsL2Fragment target, View view) {
        this.target = target;

        // A field-only binding with no click handler, so no private reference is kept for it.
        target.phoneContactsItem = Utils.findRequiredViewAsType(view, R.id.phoneContactsItem,
                "field 'phoneContactsItem'", SettingsUnderlinedSwitchView.class);

        // The description names both the field and the method, so an error for a missing view
        // reports every binding it breaks.
        View source = Utils.findRequiredView(view, R.id.privacyPolicyView,
                "field 'privacyPolicyView' and method 'privacyPolicyClick'");
        target.privacyPolicyView = source;
        privacyPolicyView = source;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls privacyPolicyClick once.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.privacyPolicyClick();
            }
        });

        source = Utils.findRequiredView(view, R.id.termsAndConditionsView,
                "field 'termsAndConditionsView' and method 'termsAndConditionsClick'");
        target.termsAndConditionsView = source;
        termsAndConditionsView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.termsAndConditionsClick();
            }
        });

        target.contentLockItem = Utils.findRequiredViewAsType(view, R.id.contentLockItem,
                "field 'contentLockItem'", ContentLockSettingsView.class);

        target.versionTextView = Utils.findRequiredViewAsType(view, R.id.versionTextView,
                "field 'versionTextView'", TextView.class);

        // Looked up as a plain View first and then cast for the fragment field, while the listener
        // and the private reference use the uncast view.
        source = Utils.findRequiredView(view, R.id.loggingInItem,
                "field 'loggingInItem' and method 'loggingItemClick'");
        target.loggingInItem = Utils.castView(source, R.id.loggingInItem,
                "field 'loggingInItem'", SettingsItemView.class);
        loggingInItemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.loggingItemClick();
            }
        });

        source = Utils.findRequiredView(view, R.id.manageFamilyItem,
                "field 'manageFamilyItem' and method 'manageFamilyOnClick'");
        target.manageFamilyItem = Utils.castView(source, R.id.manageFamilyItem,
                "field 'manageFamilyItem'", SettingsItemView.class);
        manageFamilyItemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.manageFamilyOnClick();
            }
        });

        source = Utils.findRequiredView(view, R.id.networkPermissions,
                "field 'networkPermissionsItem' and method 'networkPermissionsClick'");
        // Assigned without a cast, so the fragment field holds the view as found, with no type
        // check.
        target.networkPermissionsItem = source;
        networkPermissionsView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.networkPermissionsClick();
            }
        });

        source = Utils.findRequiredView(view, R.id.managingDeviceItem,
                "field 'managingDeviceItem' and method 'manageDeviceOnClick'");
        target.managingDeviceItem = Utils.castView(source, R.id.managingDeviceItem,
                "field 'managingDeviceItem'", SettingsItemView.class);
        managingDeviceItemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.manageDeviceOnClick();
            }
        });

        // A method-only binding: the fragment gets no field, and the view is reachable only
        // through notificationsItemView.
        source = Utils.findRequiredView(view, R.id.notificationsItem,
                "method 'notificationsClick'");
        notificationsItemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.notificationsClick();
            }
        });

        source = Utils.findRequiredView(view, R.id.logOutItem,
                "method 'logOutItemClick'");
        logOutItemView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.logOutItemClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // Read into a local first, because this.target is nulled before the fragment's fields are
        // cleared.
        SettingsL2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as spent; the fragment's fields are then
            // cleared through the local.
            this.target = null;
            target.phoneContactsItem = null;
            target.privacyPolicyView = null;
            target.termsAndConditionsView = null;
            target.contentLockItem = null;
            target.versionTextView = null;
            target.loggingInItem = null;
            target.manageFamilyItem = null;
            target.networkPermissionsItem = null;
            target.managingDeviceItem = null;
            // Removing the listeners stops further clicks from calling handlers on a fragment
            // whose bindings have been cleared.
            privacyPolicyView.setOnClickListener(null);
            privacyPolicyView = null;
            termsAndConditionsView.setOnClickListener(null);
            termsAndConditionsView = null;
            loggingInItemView.setOnClickListener(null);
            loggingInItemView = null;
            manageFamilyItemView.setOnClickListener(null);
            manageFamilyItemView = null;
            networkPermissionsView.setOnClickListener(null);
            networkPermissionsView = null;
            managingDeviceItemView.setOnClickListener(null);
            managingDeviceItemView = null;
            notificationsItemView.setOnClickListener(null);
            notificationsItemView = null;
            logOutItemView.setOnClickListener(null);
            logOutItemView = null;
        }
    }
}
