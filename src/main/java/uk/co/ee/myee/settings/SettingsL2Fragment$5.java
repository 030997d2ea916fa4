/*
 * Handles the logout confirmation dialog opened by SettingsL2Fragment.logOutItemClick. The cancel
 * path only dismisses it. The getDefaultImpl path dismisses it, runs four calls on the fragment's
 * injected session object in a fixed order, makes two calls on getViewModelStore, and then starts
 * the email login screen from the fragment's context.
 */
package uk.co.ee.myee.settings;

import android.content.Context;

import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.AcceptDeclineNoticeDialog;
import o.isAttachedToTransitionOverlay;

import uk.co.ee.myee.login.LoginViaEmailActivity;

final class SettingsL2Fragment$5 implements DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {
    private SettingsL2Fragment fragment;
    private AcceptDeclineNoticeDialog dialog;

    SettingsL2Fragment$5(final SettingsL2Fragment fragment, final AcceptDeclineNoticeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void cancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void getDefaultImpl() {
        this.dialog.dismiss();
        final isAttachedToTransitionOverlay session = this.fragment.getLastCustomNonConfigurationInstance;
        session.asInterface();
        session.getDefaultImpl();
        session.onTransact();
        session.Cancellable.getDefaultImpl();
        this.fragment.getViewModelStore._access$001_3(false);
        this.fragment.getViewModelStore.addOnContextAvailableListener();
        final Context context = this.fragment.getLifecycle.cancel;
        // The login screen is started last, after every call above has run.
        context.startActivity(LoginViaEmailActivity.getDefaultImpl(context, false, true));
    }
}
