/*
 * First step of changing the PIN. It is a SettingsPinConfirmBaseFragment that only supplies two
 * strings, with everything else taken from that base class.
 */
package o;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinConfirmBaseFragment;

/** Change PIN, first step: the current PIN is checked. */
public class PinConfirmFragment extends SettingsPinConfirmBaseFragment {
    public static Fragment newInstance() {
        return new PinConfirmFragment();
    }

    @Override
    protected int getTitleResId() {
        return R.string.settings_loggingInChangePin_title;
    }

    /**
     * Cancellable gives the navigation bar title, whereas getTitleResId gives the title shown on
     * the screen.
     */
    @Override
    public int Cancellable() {
        return R.string.settings_loggingInChangePin_navBarTitle;
    }
}
