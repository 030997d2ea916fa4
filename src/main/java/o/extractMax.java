package o;

import android.app.Activity;
import android.content.Intent;

import uk.co.ee.myee.login.LoginViaEmailActivity;

/** Login by fingerprint: the fingerprint screen is not in this build, so the user logs in by email without PIN setup. */
public final class extractMax {
    private extractMax() {
    }

    public static Intent asInterface(Activity activity) {
        return LoginViaEmailActivity.Cancellable(activity, true, false);
    }
}
