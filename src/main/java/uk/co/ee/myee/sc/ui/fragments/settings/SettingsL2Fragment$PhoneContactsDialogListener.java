/*
 * Callbacks for the dialog shown when the phone contacts switch is turned on without the contacts
 * permission: cancel opens the system details page for this app, and C_ unchecks the switch and
 * stores the setting as off.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import o.AppDialogFragment;

final class SettingsL2Fragment$PhoneContactsDialogListener implements AppDialogFragment.asInterface {

    private SettingsL2Fragment fragment;
    private SettingsL2Fragment.PhoneContactsListener listener;

    @Override
    public final void cancel() {
        Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings page starts in a new task and is kept out of recents and out of the history
        // stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(uri);
        fragment.getContext().startActivity(intent);
    }

    // Listener used by confirmation dialog
    @Override
    public final void C_() {
        // Revert the toggle back to previous values
        fragment.phoneContactsItem.setOnCheckedChangeListener(null);
        // With the listener detached, unchecking here does not reach onCheckedChanged, which would
        // otherwise open the turn-off confirmation dialog.
        fragment.phoneContactsItem.setChecked(false);
        fragment.phoneContactsItem.setOnCheckedChangeListener(listener);
        fragment.phoneContactsController.ComponentActivity$1(false);
    }

    SettingsL2Fragment$PhoneContactsDialogListener(SettingsL2Fragment fragment, SettingsL2Fragment.PhoneContactsListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
}
