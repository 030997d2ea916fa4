package o;

import android.view.View;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** Leaving the email field with a malformed address shows the invalid-email dialog. */
public class EmailFocusListener implements View.OnFocusChangeListener {
    private final LoginViaEmailActivity activity;

    public EmailFocusListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && activity.emailEditText.getText().length() > 0 && !activity.Cancellable()) {
            activity.onTransact();
        }
    }
}
