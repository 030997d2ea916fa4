/*
 * Callbacks for the dialog shown when the contacts switch is turned on without READ_CONTACTS
 * granted. The getDefaultImpl path opens the system app-details page for this package, where the
 * permission can be granted. The cancel path turns the switch back off and stores false.
 */
package uk.co.ee.myee.settings;

import android.content.Intent;
import android.net.Uri;

import o.DefaultSpecialEffectsController$SpecialEffectsInfo;

final class SettingsL2Fragment$onTransact$2 implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {
    private SettingsL2Fragment.onTransact listener;

    SettingsL2Fragment$onTransact$2(final SettingsL2Fragment.onTransact listener) {
        this.listener = listener;
    }

    @Override
    public final void getDefaultImpl() {
        final Uri fromParts = Uri.fromParts("package", this.listener.fragment.getActivity().getPackageName(), null);
        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // These values are Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, FLAG_ACTIVITY_NO_HISTORY and
        // FLAG_ACTIVITY_NEW_TASK, so the settings page runs in its own task and leaves no entry
        // behind.
        intent.addFlags(8388608);
        intent.addFlags(1073741824);
        intent.addFlags(268435456);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(fromParts);
        this.listener.fragment.getContext().startActivity(intent);
    }

    @Override
    public final void cancel() {
        // The listener is removed around setChecked so that this programmatic uncheck does not
        // re-enter onCheckedChanged and open the turn-off dialog.
        this.listener.fragment.phoneContactsItem.setOnCheckedChangeListener(null);
        this.listener.fragment.phoneContactsItem.setChecked(false);
        this.listener.fragment.phoneContactsItem.setOnCheckedChangeListener(this.listener);
        this.listener.fragment.getViewModelStore.getOnBackPressedDispatcher(false);
    }
}
