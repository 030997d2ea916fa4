/*
 * Check before the PIN is turned off. It is a SettingsPinConfirmBaseFragment that only supplies
 * its two strings, with all other behaviour coming from the base class.
 */
package o;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsPinConfirmBaseFragment;

/** Turning the PIN off: the PIN is checked first. */
public class PinOffCheckFragment extends SettingsPinConfirmBaseFragment {
    public static Fragment newInstance() {
        return new PinOffCheckFragment();
    }

    @Override
    protected int getTitleResId() {
        return R.string.settings_loggingInDisablePin_title;
    }

    /**
     * Cancellable gives the navigation bar title, whereas getTitleResId gives the title shown on
     * the screen.
     */
    @Override
    public int Cancellable() {
        return R.string.settings_loggingInDisablePin_navBarTitle;
    }
}
