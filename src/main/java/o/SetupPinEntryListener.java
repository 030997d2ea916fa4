package o;

import uk.co.ee.myee.pin.SetupPinActivity;

/** PIN typed on the setup screen: the first entry asks for confirmation, the second goes to the presenter. */
public class SetupPinEntryListener implements onFragmentPreAttached.Listener {
    private final SetupPinActivity activity;

    public SetupPinEntryListener(SetupPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinEntered(String pin) {
        if (!activity.confirmingPin) {
            activity.pinLabel = pin;
            activity.confirmingPin = true;
            SetupPinActivity.cancel(activity);
        } else {
            activity.transitionHolder.confirm(activity.pinLabel, pin);
        }
    }
}
