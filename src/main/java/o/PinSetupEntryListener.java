package o;

import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinSetupFragment;

/** PIN setup entry: the first PIN is kept and asked again; the second goes to the PIN presenter. */
public final class PinSetupEntryListener implements onFragmentPreAttached.Listener {
    private final SettingsPinSetupFragment fragment;

    public PinSetupEntryListener(SettingsPinSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPinEntered(String pin) {
        if (!fragment.confirmingPin) {
            fragment.enteredPin = pin;
            fragment.confirmingPin = true;
            fragment.updatePinStep();
        } else {
            fragment.pinSetupPresenter.confirm(fragment.enteredPin, pin);
        }
    }
}
