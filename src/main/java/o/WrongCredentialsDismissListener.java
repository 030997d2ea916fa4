package o;

import android.content.DialogInterface;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** After the wrong-credentials dialog: clear the password and focus the field to retry. */
public class WrongCredentialsDismissListener implements DialogInterface.OnDismissListener {
    private final LoginViaEmailActivity activity;

    public WrongCredentialsDismissListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.Cancellable(true);
    }
}
