package o;

import android.app.Activity;
import android.content.Intent;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** Login by PIN: the PIN screen is not in this build, so the user logs in by email without PIN setup. */
public final class checkExpiration {
    private checkExpiration() {
    }

    public static Intent Cancellable(Activity activity) {
        return LoginViaEmailActivity.Cancellable(activity, true, false);
    }
}
