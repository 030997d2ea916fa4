/*
 * Handles the contacts permission flow that the usage fragment starts. A grant refreshes the
 * fragment's screen config, and a rationale request shows an accept/decline dialog whose listeners
 * are this object and the fragment. A denial is recorded so the fragment stops asking, and a
 * request goes to the platform with code 1.
 */
package uk.co.ee.myee.familygifting;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import o.ActionDialog;
import o.NotificationDialog;
import o.PermissionCallback;

import uk.co.ee.myee.R;

final class ContactsPermissionCallback implements PermissionCallback, ActionDialog.Listener {

    private FamilyUsageFragment fragment;

    ContactsPermissionCallback(FamilyUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionGranted() {
        FamilyUsageFragment.refreshViewStateOf(fragment);
    }

    @Override
    public final void onShowRationale() {
        NotificationDialog dialog = NotificationDialog.newInstance(fragment.getString(R.string.notifications_addressBook_title), fragment.getString(R.string.notifications_addressBook_info), fragment.getString(R.string.notifications_addressBook_ctaAccept), fragment.getString(R.string.notifications_addressBook_ctaDecline));
        dialog.actionListener = this;
        dialog.dialogListener = fragment.new DialogKeyListener(dialog);
        FragmentManager fm = this.fragment.getFragmentManager();
        if (fm != null) {
            dialog.show(fm, "notification_dialog");
        }
    }

    @Override
    public final void onPermissionDenied() {
        fragment.permissionHelper.setContactsDeclined(true);
    }

    @Override
    public final void requestPermission() {
        // Runtime permission requests exist only from API 23, and code 1 must match the check in
        // the fragment's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }
}
