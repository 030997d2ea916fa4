/*
 * Callbacks for the log-out confirmation dialog: C_ only dismisses it, while cancel dismisses it,
 * runs the session manager's calls, switches the stored phone contacts setting off and starts the
 * email login screen from the app context.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import o.AppDialogFragment;
import o.TwoButtonConfirmationDialog;
import o.UserLogout;

import uk.co.ee.myee.login.LoginViaEmailActivity;

final class SettingsL2Fragment$LogOutListener implements AppDialogFragment.asInterface {

    private SettingsL2Fragment fragment;
    private TwoButtonConfirmationDialog dialog;

    SettingsL2Fragment$LogOutListener(SettingsL2Fragment fragment, TwoButtonConfirmationDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void C_() {
        dialog.dismiss();
    }

    @Override
    public final void cancel() {
        dialog.dismiss();
        UserLogout sessionManager = fragment.sessionManager;
        // The four session manager calls run in this fixed order, before the contacts setting is
        // cleared and the login screen opens.
        sessionManager.Cancellable();
        sessionManager.cancel();
        sessionManager.onTransact();
        sessionManager.Cancellable.cancel();
        fragment.phoneContactsController.getLastCustomNonConfigurationInstance(false);
        fragment.phoneContactsController.getLifecycle();
        fragment.appContext.onTransact_3.startActivity(LoginViaEmailActivity.Cancellable(fragment.appContext.onTransact_3, false, true));
    }
}
