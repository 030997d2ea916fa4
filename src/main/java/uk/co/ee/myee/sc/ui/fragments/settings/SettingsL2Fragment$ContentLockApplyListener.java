/*
 * Callbacks for the content lock dialog built by the option listener: C_ only records an analytics
 * call with the two modes it was built with, while cancel applies selectedLockMode through the
 * fragment's content lock presenter and then records a second analytics call.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import o.AppDialogFragment;
import o.safeContainsKey;
import o.setTag;

final class SettingsL2Fragment$ContentLockApplyListener implements AppDialogFragment.asInterface {

    private SettingsL2Fragment fragment;
    private int lockMode;
    private int selectedLockMode;

    SettingsL2Fragment$ContentLockApplyListener(SettingsL2Fragment fragment, int lockMode, int selectedLockMode) {
        this.fragment = fragment;
        this.lockMode = lockMode;
        this.selectedLockMode = selectedLockMode;
    }

    @Override
    public final void C_() {
        fragment.analytics.onTransact(lockMode, selectedLockMode);
    }

    @Override
    public final void cancel() {
        safeContainsKey model = SettingsL2Fragment.getSettingsModel(fragment);
        setTag<String> entitlement = model.getDefaultImpl;

        // The change is applied and logged only when entitlement.onTransact() returns true;
        // otherwise cancel does nothing.
        if (entitlement.onTransact()) {
            // Apply the selected content lock
            fragment.contentLockMonitor.getDefaultImpl(entitlement.Cancellable(), selectedLockMode);
            fragment.analytics.getDefaultImpl(lockMode, selectedLockMode);
        }
    }
}
