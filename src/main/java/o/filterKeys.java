package o;

import uk.co.ee.myee.R;

/** "Incorrect PIN" dialog of the PIN check. */
public class filterKeys extends TwoButtonConfirmationDialog {
    public static filterKeys Cancellable() {
        filterKeys dialog = new filterKeys();
        dialog.setArguments(arguments(R.string.login_incorrectPinEntered_header, R.string.login_incorrectPinEntered_info1,
                R.string.login_incorrectPinEntered_cta1, 0));
        return dialog;
    }
}
