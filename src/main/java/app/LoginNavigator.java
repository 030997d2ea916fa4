package app;

import android.app.Activity;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** Sends a signed-out user to log in; the screen hears the result through its callbacks. */
public class LoginNavigator {
    public LoginSuccessCallback success;
    public LoginFailureCallback failure;

    public void requestLogin(Activity activity, int requestCode, LoginSuccessCallback success, LoginFailureCallback failure) {
        this.success = success;
        this.failure = failure;
        activity.startActivityForResult(new android.content.Intent(activity, LoginViaEmailActivity.class), requestCode);
    }
}
