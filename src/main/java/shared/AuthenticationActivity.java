package shared;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** The authentication screen: the app's log-in by email, asked to log in again with the email and the reason. */
public final class AuthenticationActivity {
    private AuthenticationActivity() {
    }

    public static Intent createIntent(Context context, String email, AuthenticationType type) {
        return LoginViaEmailActivity.createIntent(context, false).putExtra("email", email).putExtra("authentication-type", type);
    }
}
