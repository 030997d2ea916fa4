package o;

import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinConfirmBaseFragment;

/** After a wrong PIN: empties the PIN entry for the next try. */
public final class WrongPinEntryClearer implements Runnable {
    private final SettingsPinConfirmBaseFragment.ConfirmCallbacks callbacks;

    public WrongPinEntryClearer(SettingsPinConfirmBaseFragment.ConfirmCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        SettingsPinConfirmBaseFragment fragment = callbacks.getFragment();
        if (fragment.pinView != null) {
            fragment.pinView.getDefaultImpl.clear();
        }
    }
}
