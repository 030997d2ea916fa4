/*
 * Builds the incorrect PIN dialog from login string resources.
 */
package o;

import uk.co.ee.myee.R;

/** "Incorrect PIN" dialog of the PIN check. */
public class IncorrectPinDialog extends TwoButtonConfirmationDialog {
    /**
     * Each call returns a new dialog with its arguments already set.
     */
    public static IncorrectPinDialog Cancellable() {
        IncorrectPinDialog dialog = new IncorrectPinDialog();
        dialog.setArguments(arguments(R.string.login_incorrectPinEntered_header, R.string.login_incorrectPinEntered_info1,
                R.string.login_incorrectPinEntered_cta1, 0));
        return dialog;
    }
}
