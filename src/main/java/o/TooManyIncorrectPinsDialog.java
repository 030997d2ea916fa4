package o;

import uk.co.ee.myee.R;

/** "Too many incorrect PINs" dialog of the PIN check: its button leads to logging in by email. */
public class TooManyIncorrectPinsDialog extends TwoButtonConfirmationDialog {
    public static TooManyIncorrectPinsDialog getDefaultImpl() {
        TooManyIncorrectPinsDialog dialog = new TooManyIncorrectPinsDialog();
        dialog.setArguments(arguments(R.string.settings_pinLocked_title, R.string.settings_pinLocked_info,
                R.string.settings_pinLocked_ctaLogIn, 0));
        dialog.setCancelable(false);
        return dialog;
    }
}
