package o;

import android.content.DialogInterface;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** After the temporarily-locked dialog: clear the password and focus the field. */
public class LockedDialogDismissListener implements DialogInterface.OnDismissListener {
    private final LoginViaEmailActivity activity;

    public LockedDialogDismissListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.Cancellable(true);
    }
}
