/*
 * Dialog callback for the log-in-as-different-user prompt. C_() only calls the activity's
 * ComponentActivity tracker; cancel() calls it too, then runs logOutAndReset, which ends the
 * session and reopens the email field.
 */
package uk.co.ee.myee.login;

import o.AppDialogFragment;

final class LoginAsDifferentUserListener implements AppDialogFragment.asInterface {

    private LoginViaEmailActivity activity;

    LoginAsDifferentUserListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void C_() {
        activity.ComponentActivity.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void cancel() {
        activity.ComponentActivity.ComponentActivity();
        LoginViaEmailActivity.logOutAndReset(activity);
    }

}
