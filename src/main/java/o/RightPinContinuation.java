package o;

import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinConfirmBaseFragment;

/** After the right PIN: the host goes on to the next step. */
public final class RightPinContinuation implements Runnable {
    private final SettingsPinConfirmBaseFragment.ConfirmCallbacks callbacks;

    public RightPinContinuation(SettingsPinConfirmBaseFragment.ConfirmCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (callbacks.getFragment().getActivity() instanceof LoggingInSettingsHost) {
            ((LoggingInSettingsHost) callbacks.getFragment().getActivity()).onTransact();
        }
    }
}
