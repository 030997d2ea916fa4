/*
 * Forwards a tap on the forgotten-password link to the login activity's third link handler,
 * passing the tapped view unchanged.
 */
package o;

import android.view.View;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** Only link of the forgotten-password text. */
public class ForgottenPasswordOnlyLinkListener implements View.OnClickListener {
    private final LoginViaEmailActivity activity;

    public ForgottenPasswordOnlyLinkListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listener holds no state of its own; the activity's method does all the work for this
        // tap.
        activity._lambda$setForgotLoginCtaTextView$2$LoginViaEmailActivity(view);
    }
}
