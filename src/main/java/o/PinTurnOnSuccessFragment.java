package o;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/** The PIN was turned on: a message and OK, which goes back to the logging-in settings. */
public class PinTurnOnSuccessFragment extends PinSuccessFragment {
    public static Fragment newInstance() {
        return new PinTurnOnSuccessFragment();
    }

    @Override
    public int Cancellable() {
        return R.string.settings_loggingInPinOnSuccess_navBarTitle;
    }

    @Override
    protected int messageRes() {
        return R.string.settings_loggingInPinOnSuccess_info;
    }
}
