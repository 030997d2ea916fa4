/*
 * Forwards a tap on the forgotten-email link to the login activity's first link handler, passing
 * the tapped view unchanged.
 */
package o;

import android.view.View;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** First link of the forgotten-login text: forgotten email. */
public class ForgottenEmailLinkListener implements View.OnClickListener {
    private final LoginViaEmailActivity activity;

    public ForgottenEmailLinkListener(LoginViaEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listener holds no state of its own; the activity's method does all the work for this
        // tap.
        activity._lambda$setForgotLoginCtaTextView$0$LoginViaEmailActivity(view);
    }
}
